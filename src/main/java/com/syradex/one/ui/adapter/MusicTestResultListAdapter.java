/*
 * Binds exam result dimensions to rows that show the dimension with its level title, the level's
 * result text, and a rotated image.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.UserExamInfoBean;

import java.util.List;

public class MusicTestResultListAdapter extends BaseQuickAdapter<UserExamInfoBean.LatitudeBean, BaseViewHolder> {

    private Context mContext;

    public MusicTestResultListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<UserExamInfoBean.LatitudeBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserExamInfoBean.LatitudeBean item) {
        helper
                .setText(R.id.tv_content, item.level_result_content)
                .setText(R.id.tv_content_title, item.latitude + " " + item.level_title);
        // Each row turns iv_img2 by -60 degrees per layout position. Position 0 stays at 0
        // degrees, and position 3 sits at -180 degrees.
        helper.getView(R.id.iv_img2).setRotation(helper.getLayoutPosition() * -60);
    }
}
