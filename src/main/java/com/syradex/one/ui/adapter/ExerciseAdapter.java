/*
 * Fills each exercise category card with an image, a name, a description and three badges: lock,
 * hot and VIP. Only the whole card is registered for clicks, which reach the host through the
 * adapter's child-click listener.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.CategoryBean;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class ExerciseAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public ExerciseAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<CategoryBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        GlideUtils.load(mContext, item.img, (ImageView) helper.getView(R.id.iv_bg), R.mipmap.transparent_img);
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_content, item.desc);
        helper.addOnClickListener(R.id.rl_parent);
        // The lock needs lock_flag exactly 1. The hot and VIP badges below show for any nonzero
        // value, so is_hot 2 still shows the hot badge.
        helper.getView(R.id.iv_lock).setVisibility(item.lock_flag == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_hot).setVisibility(item.is_hot == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_vip).setVisibility(item.is_vip == 0 ? View.GONE : View.VISIBLE);
    }
}
