/*
 * Shows the exercise screen's text pieces: progress, category name, today text, phone, top-up text
 * and a top image given by int id. It also takes a CategoryBean list, shows loading and error
 * states, and accepts navigation through goToAct.
 */
package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.CategoryBean;

import java.util.List;

/**
 * 练习模块
 */

public interface IExerciseFragmentView extends BaseView {
    /**
     * The text and an int progress value are set in one call.
     */
    void setProgress(String text, int progress);

    void setCategoryName(String name, boolean has);

    void setTopImg(int ImgId);

    void setData(List<CategoryBean> list);

    void setTodayText(String text);

    void showError();

    /**
     * Takes the target class plus a Bundle of extras.
     */
    void goToAct(Class cls, Bundle bundle);

    void setPhone(String phone);

    void setTopUp(String content);

    void showLoading();

    Context getContext();

    void hideLoading();
}
