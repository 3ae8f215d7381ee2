/*
 * Shows a RechargeEntity list and a price string, handles loading and error states, and can close
 * itself or navigate by target class and Bundle.
 */
package com.syradex.one.presenter.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.RechargeEntity;

import java.util.List;

public interface IRechargeView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void setData(List<RechargeEntity> list);

    void setPrice(String price);
    void killMyself();
    Context getContext();
    /**
     * Exposes the Activity as well as the Context, for calls that need an Activity rather than a
     * plain Context.
     */
    Activity getActivity();

    void goToAct(Class clas, Bundle bundle);
}
