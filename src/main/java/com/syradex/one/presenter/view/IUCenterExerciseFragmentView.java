/*
 * Receives pages of UCenterExerciseEntity items with an isRefresh flag, toggles load-more paging,
 * supplies a Context and signals errors.
 */
package com.syradex.one.presenter.view;

import android.content.Context;

import com.syradex.one.model.entity.UCenterExerciseEntity;

import java.util.List;

/**
 * 用户中心
 */

public interface IUCenterExerciseFragmentView {
    void setData(boolean isRefresh, List<UCenterExerciseEntity> list);
    Context getContext();
    void enableLoadMore(boolean isEnableLoadMore);
    void showError();
}
