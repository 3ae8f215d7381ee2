/*
 * Fills each difficulty card with an image, three texts, a lock marker and a VIP tag, and tints
 * the first three cards with distinct backgrounds by position. Only the whole card (rl_parent) is
 * registered for clicks; the host decides what a tap on a locked or VIP card does.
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
import com.syradex.one.model.entity.DifficultyBean;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class DifficultyListAdapter extends BaseQuickAdapter<DifficultyBean, BaseViewHolder> {

    public DifficultyListAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<DifficultyBean> data) {
        super(layoutResId, data);
        // Assigns the inherited mContext field of the base adapter, which the Glide call in
        // convert needs.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DifficultyBean item) {
        GlideUtils.load(mContext, item.img, (ImageView) helper.getView(R.id.iv_bg), R.mipmap.transparent_img);
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_content, item.desc)
                .setText(R.id.tv_title1, item.title);
        helper.addOnClickListener(R.id.rl_parent);
        // The lock is shown only when lock_flag is exactly 1. setVisible keeps the view's space
        // when it is hidden, unlike the GONE used for tv_vip below.
        helper.setVisible(R.id.iv_lock, item.lock_flag == 1);
        // Only positions 0, 1 and 2 get a specific background. A card at position 3 or beyond
        // keeps whatever background rl_bg already had, either from the layout or from the row this
        // view was last used for.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_difficulty_item_1);
                break;
            case 1:
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_difficulty_item_2);
                break;
            case 2:
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.bg_difficulty_item_3);
                break;
        }
        helper.getView(R.id.tv_vip).setVisibility(item.is_vip == 0 ? View.GONE : View.VISIBLE);
    }
}
