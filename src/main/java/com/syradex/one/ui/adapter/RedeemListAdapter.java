/*
 * Fills a card per redeemable goods entry with its image, price, title and a fixed subscribe
 * button. The button's background is reset on every bind. Both the image and the button are
 * child-click targets, so a tap on either reaches the adapter's child-click listener.
 */
package com.syradex.one.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syradex.one.R;
import com.syradex.one.model.response.RedeemListResponse;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class RedeemListAdapter extends BaseQuickAdapter<RedeemListResponse.DataBeanX.DataBean,BaseViewHolder> {
    private Context mContext;
    public RedeemListAdapter(Context mContext, @LayoutRes int layoutResId,
                             @Nullable List<RedeemListResponse.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedeemListResponse.DataBeanX.DataBean item) {
        // No load is issued when goods_img is null or empty, so the ImageView keeps whatever
        // drawable it already holds.
        if(!TextUtils.isEmpty(item.goods_img)) {
            GlideUtils.loadRoundCorner(mContext,item.goods_img, 12,(ImageView)helper.getView(R.id.iv_redeem_bg));
        }
        helper.setBackgroundRes(R.id.btn_action,R.drawable.btn_exchange_bg);
        helper.setText(R.id.btn_action,"订阅");
        helper.addOnClickListener(R.id.iv_redeem_bg).addOnClickListener(R.id.btn_action);
        // Concatenating with an empty string turns goods_price into text before it is passed to
        // setText.
        helper.setText(R.id.tv_price,""+item.goods_price)
                .setText(R.id.tv_title,item.goods_title);
    }
}
