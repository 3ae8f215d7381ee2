/*
 * Lists recharge options as a single-choice grid in which one position is highlighted. mSelect
 * holds that adapter position. convert compares each row's position with it to paint white text on
 * a red fill, or dark text on a transparent fill. setmSelect only stores the value, so rows
 * repaint only after the adapter is told to rebind them.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.RechargeEntity;
import com.syradex.one.ui.widget.RoundRelative;
import com.syradex.one.utils.StringUtils;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeEntity,BaseViewHolder> {
    /**
     * Starts at 0, so the first option is highlighted before any choice is made. A value outside
     * the list range highlights nothing.
     */
    private int mSelect=0;

    public RechargeAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<RechargeEntity>
            data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    public int getmSelect() {
        return mSelect;
    }

    public void setmSelect(int mSelect) {
        this.mSelect = mSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeEntity item) {
        TextView tv_title =  helper.getView(R.id.tv_title);
        TextView tv_price =(TextView)helper.getView(R.id.tv_price);
        RoundRelative rl_price =(RoundRelative)helper.getView(R.id.rl_price);
        // With mSelect = 2, only the third row gets the red fill, and every other row is reset to
        // transparent, because holders are recycled.
        if (mSelect ==helper.getAdapterPosition()){
            tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_price.setTextColor(mContext.getResources().getColor(R.color.white));
            rl_price.setSolidColor(mContext.getResources().getColor(R.color.color_C21F32));
        }else{
            tv_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            rl_price.setSolidColor(Color.TRANSPARENT);
        }
        tv_title.setText(item.title);
        // The price goes through StringUtils.numberFormat and is prefixed with a yuan sign.
        tv_price.setText("￥"+StringUtils.numberFormat(item.price));

    }
}
