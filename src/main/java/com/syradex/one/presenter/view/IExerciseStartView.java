package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.ExerciseMediaEntity;
import com.syradex.one.model.entity.ExerciseOptionsEntity;

import java.util.List;

/**
 * 开始答题过程
 */

public interface IExerciseStartView extends BaseView {
    /**
     * The options come with the span count and the answer in the same call.
     */
    void setOptionData(List<ExerciseOptionsEntity> list, int spanCount, String answer);

    /**
     * The int span count always travels with the media list.
     */
    void setMediaData(List<ExerciseMediaEntity> list, int spanCount);

    void setContent(String content, boolean hasImageSpan);

    void setNumber(int num);

    void setTotalNumber(int totalNum);

    /**
     * The presenter reads the exercise type from the view, so the view must already hold it when
     * asked.
     */
    int getExerciseType();

    void setNextText(String title);

    /**
     * Media audio and option audio are selected by separate index calls, one for each list.
     */
    void setSelectMediaAudio(int index);

    void setSelectOptionAudio(int index);

    void showContent();

    void setAlert(String right,String answer);

    void killMyself();

    Context getContext();

    void goToAct(Class clazz, Bundle bundle);

    /**
     * The correct answer is given as an int position.
     */
    void showAnswer(int correctPos);

    void showLoading();

    void hideLoading();

    void showError();
}
