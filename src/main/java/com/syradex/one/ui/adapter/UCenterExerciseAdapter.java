/*
 * Fills user-center exercise rows, with a top divider visible only on the first row. Each card
 * image loads through GlideUtils with a transparent placeholder. The text line joins the category
 * and difficulty names with no separator, followed by the end time.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.UCenterExerciseEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

/**
 * @ClassName: UCenterExerciseAdapter
 * @Description: 个人中心——习题
 */
public class UCenterExerciseAdapter extends BaseQuickAdapter<UCenterExerciseEntity,BaseViewHolder> {

    public UCenterExerciseAdapter(Context mContext, @Nullable List<UCenterExerciseEntity> data) {
        super(R.layout.item_ucenter_exercise, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UCenterExerciseEntity item) {
        // Visibility is set in both branches because holders are recycled. A holder that once
        // showed position 0 would otherwise keep its divider.
        if(helper.getAdapterPosition() == 0)
        {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        else
        {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }
        GlideUtils.load(mContext, (item.img_card), (ImageView) helper.getView(R.id.iv_bg), R.mipmap.transparent_img);
        // The names are joined directly with no space between them.
        helper.setText(R.id.tv_text, item.category_name + item.difficulty_name)
                .setText(R.id.tv_time, item.end_time);
    }
}
