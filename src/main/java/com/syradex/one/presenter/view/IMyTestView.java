/*
 * Shows a MyTestEntity list, takes onError for failures, and opens a test page by int id.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MyTestEntity;

import java.util.List;

/**
 * 测试列表
 */

public interface IMyTestView extends BaseView {
    void onError();

    void setTestListData(List<MyTestEntity> list);

    void toTestPage(int id);
}
