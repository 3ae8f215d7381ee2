/*
 * Adds to BaseView two separate setters, one for a CourseInfoBean and one for the video data in a
 * ClassVideoResponse, plus onError and a Context.
 */
package com.syradex.one.presenter.view;

import android.content.Context;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.CourseInfoBean;
import com.syradex.one.model.response.ClassVideoResponse;

/**
 * 课后视频播放
 */

public interface IClassVideoView extends BaseView {
    void setClassListData(CourseInfoBean list);

    void setClassVideoData(ClassVideoResponse.DataBean videoData);

    void onError();

    Context getContext();
}
