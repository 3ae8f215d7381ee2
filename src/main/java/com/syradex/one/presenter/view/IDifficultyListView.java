/*
 * Shows a list of DifficultyBean items with loading, hiding and error states, supplies a Context,
 * and accepts navigation requests through goToAct.
 */
package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.DifficultyBean;

import java.util.List;

public interface IDifficultyListView extends BaseView {
    Context getContext();

    void showLoading();

    void hideLoading();

    void showError();

    /**
     * Takes the target class and a Bundle of extras, leaving the navigation itself to the
     * implementer.
     */
    void goToAct(Class clas, Bundle bundle);

    void setData(List<DifficultyBean> list);
}
