/*
 * Shows an LkcoinBean list, signals errors, and turns load-more paging on or off through a
 * boolean.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.LkcoinBean;

import java.util.List;

/**
 * 充值明细
 */

public interface IRechargeDetailView extends BaseView {
    void showError();

    void setData(List<LkcoinBean> list);

    void enableLoadMore(boolean isEnable);
}
