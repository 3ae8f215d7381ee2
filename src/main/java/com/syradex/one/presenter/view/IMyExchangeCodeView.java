/*
 * Shows a MyExchangeCodeEntity list, and takes onError for failures and onRedeemSucc after a
 * successful redeem.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MyExchangeCodeEntity;

import java.util.List;

/**
 * 我的兑换券
 */

public interface IMyExchangeCodeView extends BaseView {
    void setExchangeCodeListData(List<MyExchangeCodeEntity> list);
    void onError();
    void onRedeemSucc();
}
