/*
 * Fills a membership screen: a type title, a days list with its selected position, and difficulty
 * entries with a string-to-string selection map. It also takes description and submit texts. It
 * handles loading, content and error states, and can close itself or navigate by class and Bundle.
 */
package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.ExerciseShopsDays;
import com.syradex.one.model.entity.ExerciseShopsDifficulty;

import java.util.List;
import java.util.Map;

/**
 * 会员服务
 */

public interface IVipView extends BaseView{

    void showLoading();

    void hideLoading();

    void showError();

    void setTypeTitle(String title);

    /**
     * The days list comes with the selected position in the same call.
     */
    void setDays(List<ExerciseShopsDays> list, int selectPosition);

    /**
     * The selection map comes with the difficulty list, so the current choices arrive in the same
     * call as the entries.
     */
    void setDifficultys(List<ExerciseShopsDifficulty> difficultys, Map<String, String> selectMap);

    void killMyself();

    void setDes(String des);

    /**
     * The submit label is set apart from the description, so each can change alone.
     */
    void setSubmitText(String text);

    void showContent();

    Context getContext();

    void goToAct(Class cls, Bundle bundle);
}
