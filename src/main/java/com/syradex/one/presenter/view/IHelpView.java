/*
 * Shows a list of HelpConBean items and a title, and handles loading and error states. It also
 * supplies a Context and accepts navigation by target class and Bundle.
 */
package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.HelpConBean;

import java.util.List;

public interface IHelpView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void setData(List<HelpConBean> list);

    void setTvTitle(String title);

    void goToAct(Class clas, Bundle bundle);

    Context getContext();
}
