package com.syradex.one.presenter.view;

/**
 * 商务合作
 */

public interface IBusinessView {
    void showLoading();

    void hideLoading();

    void showError();

    /**
     * Title and url are set together; setTvTitle below changes the title alone.
     */
    void setData(String title, String url);

    void setTvTitle(String title);
}
