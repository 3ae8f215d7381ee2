/*
 * Receives a MyCourseEntity list to display, or an onError signal in its place.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MyCourseEntity;

import java.util.List;

/**
 * 我的课程
 */

public interface IMyCourseView extends BaseView {
    void setCourseListData(List<MyCourseEntity> list);
    void onError();
}
