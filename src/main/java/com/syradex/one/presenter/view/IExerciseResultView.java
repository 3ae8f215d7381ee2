package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.model.entity.ExerciseResultListEntity;

import java.util.List;

/**
 * 练习结果页
 */

public interface IExerciseResultView {
    void setBg(String imgUrl);

    void setListData(List<ExerciseResultListEntity> list);

    /**
     * The int score, title and content are set together in one call.
     */
    void setContent(int score, String title, String content);

    /**
     * This getter lets the presenter read a title back from the view.
     */
    String getDTitle();

    void goToAct(Class cls, Bundle bundle);

    void killMyself();

    Context getContext();

    void showLoading();

    void hideLoading();

    void showError();
}
