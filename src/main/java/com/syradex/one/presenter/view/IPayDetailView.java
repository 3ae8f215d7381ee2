package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;

/**
 * 支付详情页
 */

public interface IPayDetailView extends BaseView{

    void setIcon(String url);

    /**
     * Prices are passed as Strings, so any formatting happens before these calls.
     */
    void setPrice(String price);

    void setDetailTitle(String title);

    void setSumPrice(String sumPrice);

    /**
     * Both values are set in one call.
     */
    void setQuan(String p,String q);

    void setLePrice(String lePrice);

    void setSfSum(String sum);

    void setSubmit(String price);

    void killMyself();

    void showContent();

    void showLoading();

    void hideLoading();

    void showError();

    void goToAct(Class cls, Bundle bundle);

    Context getContext();

    /**
     * The presenter reads a remark back from the view.
     */
    String getRemark();
}
