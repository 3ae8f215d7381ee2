/*
 * Binds redeemed courses to rows showing the title, the redemption time, a rounded cover and a
 * clickable row root.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MyCourseEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<MyCourseEntity, BaseViewHolder> {

    private Context mContext;

    public MyCourseListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MyCourseEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseEntity item) {
        helper.setText(R.id.tv_title, item.course_title)
                .setText(R.id.tv_time, "兑换时间：" + item.add_time);
        // The corner radius of 6 is the same as in MineTabMyCourseAdapter.
        GlideUtils.loadRoundCorner(mContext, item.course_img, 6, (ImageView) helper.getView(R.id.iv_img));
        // Taps on ll_root reach the owner's OnItemChildClickListener together with the row
        // position.
        helper.addOnClickListener(R.id.ll_root);
    }
}
