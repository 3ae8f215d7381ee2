/*
 * Fills a home screen from several separate setters: banners, recommended exams, music albums, and
 * a list of course entries from a MainPageDataResponse. Two further entries, the exchange area and
 * music exercise, take text or an image. loadDataCompleted is a separate call from all the
 * setters, and showError is the failure path.
 */
package com.syradex.one.presenter.view;

import android.content.Context;

import com.syradex.one.model.entity.BannerEntity;
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.model.entity.MusicExamEntity;
import com.syradex.one.model.response.MainPageDataResponse;

import java.util.List;

/**
 * 首页
 */

public interface IHomeFragmentView {

    void showError();

    void setBannerData(List<BannerEntity> list);

    void setRecommendData(List<MusicExamEntity> list);

    void setMusicAlbumListData(List<MusicAlbumBean> list);

    void setMusicCourseDatas(List<MainPageDataResponse.DataBean.CourseListBean> list);

    void loadDataCompleted();

    /**
     * Each of these two entries has a String and an int overload, so a call binds to text or an
     * image resource id by argument type at compile time.
     */
    void setExchangeAreaData(String text);

    void setExchangeAreaData(int imageResId);

    void setMusicExerciseData(String text);

    void setMusicExerciseData(int imageResId);

    Context getContext();
}
