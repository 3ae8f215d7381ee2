/*
 * Shows pages of UCenterExerciseLogsEntity items with loading and error states. A boolean
 * isRefresh comes with each list, and enableLoadMore turns further paging on or off. It also
 * supplies a Context and navigates by class and Bundle.
 */
package com.syradex.one.presenter.view;

import android.content.Context;
import android.os.Bundle;

import com.syradex.one.model.entity.UCenterExerciseLogsEntity;

import java.util.List;

/**
 * 用户中心-答题记录
 */

public interface IUCenterExerciseFragmentLogsView {
    void showLoading();

    void hideLoading();
    void showError();
    /**
     * The isRefresh flag travels with each list in the same call.
     */
    void setData(boolean isRefresh, List<UCenterExerciseLogsEntity> list);

    Context getContext();
    void goToAct(Class cls, Bundle bundle);
    void enableLoadMore(boolean isEnableLoadMore);
}
