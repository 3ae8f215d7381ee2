/*
 * Fills a payment detail screen through one string setter per field: icon URL, prices, title,
 * coupon, sum and submit text. It handles loading, content and error states, and can close itself
 * or navigate. getRemark reads user text back.
 */
package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;

/**
 * 支付详情页
 */

public interface IPayDetailView extends BaseView{

    void setIcon(String url);

    void setPrice(String price);

    void setDetailTitle(String title);

    void setSumPrice(String sumPrice);

    /**
     * The label and the vip text arrive together in one call.
     */
    void setQuan(String label,String vip);

    void setLePrice(String lePrice);

    void setSfSum(String sum);

    void setSubmit(String title);

    void killMyself();

    void showContent();

    void showLoading();

    void hideLoading();

    void showError();

    void goToAct(Class cls, Bundle bundle);

    Context getContext();

    String getRemark();
}
