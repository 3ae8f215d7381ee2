/*
 * Receives a MusicCourseEntity list to display, or an onError signal in its place.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MusicCourseEntity;

import java.util.List;

/**
 * 乐鉴赏
 */

public interface IMyClassView extends BaseView {
    void setClassListData(List<MusicCourseEntity> list);
    void onError();
}
