/*
 * Fills one transaction-detail row per LkcoinBean record. Every row gets the same accent-line
 * color and the same fixed success label. Only the time, type title, amount and order number come
 * from the item. The amount is shown twice, once as the price and once after the paid-amount
 * label.
 */
package com.syradex.one.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.entity.LkcoinBean;
import com.syradex.one.utils.StringUtils;

import java.util.List;

public class RechargeDetailAdapter extends BaseQuickAdapter<LkcoinBean, BaseViewHolder> {

    public RechargeDetailAdapter(Context mContext, @LayoutRes int layoutResId,
                                 @Nullable List<LkcoinBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Suppresses the lint check about passing color resource IDs where colors are expected. The
     * colors below are resolved through getResources().getColor before use.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, LkcoinBean item) {
        View ivLeftLine = helper.getView(R.id.iv_left_line);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvOrderNo = helper.getView(R.id.tv_order_no);
        TextView tvPriceSf = helper.getView(R.id.tv_price_sf);

        ivLeftLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_EE8A18));
        // The state text is constant and is not read from the item.
        tvState.setText("交易成功");
        tvTime.setText(item.create_time);
        tvTitle.setText(item.type_title);
        tvPrice.setText("￥" + StringUtils.numberFormat(item.amount));
        // Unlike the other fields, order_no passes through StringUtils.getNotNullString before it
        // is joined to the label.
        tvOrderNo.setText("订单号：" + StringUtils.getNotNullString(item.order_no));
        tvPriceSf.setText("实付金额：" + StringUtils.numberFormat(item.amount));


    }
}
