/*
 * Receives redeem list data as one DataBeanX, with onError for failures and onRedeemSuc after a
 * redeem.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.response.RedeemListResponse;

public interface IRedeemListView extends BaseView {
    void onError();
    void setRedeemListData(RedeemListResponse.DataBeanX entity);
    void onRedeemSuc();
}
