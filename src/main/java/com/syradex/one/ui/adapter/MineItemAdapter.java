/*
 * Binds menu entries to rows showing an icon resource and a name, always using the item_mine
 * layout.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.MineItem;

import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {

    public MineItemAdapter(Context context, @Nullable List<MineItem> data) {
        super(R.layout.item_mine, data);
        // No field is declared in this class, so this assigns the context field inherited from
        // BaseQuickAdapter.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineItem item) {
        helper.setImageResource(R.id.iv_icon, item.getResIcon());
        helper.setText(R.id.tv_name, item.getName());
    }


}
