/*
 * Receives a list of AfterClassEntity items to display, or an onError signal in their place, on
 * top of BaseView.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.AfterClassEntity;

import java.util.List;

/**
 * 课后作业列表
 */

public interface IAfterClassListView extends BaseView {
    void setAfterClassListData(List<AfterClassEntity> list);

    void onError();
}
