/*
 * Binds each exam entry to a row that shows only its image with rounded corners. Taps on the row
 * root are reported through the child-click listener.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MusicExamEntity;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MainRecommendAdapter extends BaseQuickAdapter<MusicExamEntity, BaseViewHolder> {

    private Context mContext;

    public MainRecommendAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MusicExamEntity> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MusicExamEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_recommend_item);
        // The corner radius of 12 matches the album and course adapters on the home page.
        GlideUtils.loadRoundCorner(mContext, item.getExam_img(), 12, imageView);
        // The whole row, via ll_root, is the click target, so the owner gets the position from
        // onItemChildClick.
        helper.addOnClickListener(R.id.ll_root);
    }
}
