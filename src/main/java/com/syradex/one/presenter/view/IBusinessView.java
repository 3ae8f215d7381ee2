package com.syradex.one.presenter.view;

/**
 * 商务合作
 */

public interface IBusinessView {
    void showLoading();

    void hideLoading();

    void showError();

    /**
     * The contact line and the number are set together; setTvTitle below changes the title alone.
     */
    void setData(String content, String number);

    void setTvTitle(String title);
}
