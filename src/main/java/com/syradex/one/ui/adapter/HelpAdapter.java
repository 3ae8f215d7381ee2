/*
 * Shows help entries as expandable rows. Each row's isOpen flag decides whether the description
 * and the down arrow are shown. The adapter never changes isOpen itself: the host must toggle it
 * on a tap of ll_content, which is registered for child clicks, and then refresh the row.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.HelpConBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpConBean, BaseViewHolder> {

    public HelpAdapter(Context mContext, @Nullable List<HelpConBean> data) {
        super(R.layout.item_help, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpConBean item) {
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_desc, item.desc);
        if (item.isOpen) {
            helper.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_help_down);
        } else {
            helper.getView(R.id.tv_desc).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_help_more);
        }
        // setGone with true shows the view, so the top spacer appears only above the first entry.
        helper.setGone(R.id.view_top, helper.getAdapterPosition() == 0);
        helper.addOnClickListener(R.id.ll_content);
    }
}
