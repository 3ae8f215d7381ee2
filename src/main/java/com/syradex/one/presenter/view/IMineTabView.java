/*
 * Fills a profile tab from separate setters: a balance string, a UserInfoBean, a MyCourseEntity
 * list and a list of MineItem rows. It also supplies a Context on top of BaseView.
 */
package com.syradex.one.presenter.view;

import android.content.Context;

import com.syradex.one.base.BaseView;
import com.syradex.one.model.entity.MineItem;
import com.syradex.one.model.entity.MyCourseEntity;
import com.syradex.one.model.entity.UserInfoBean;

import java.util.List;

/**
 * 我的
 */

public interface IMineTabView extends BaseView {
    /**
     * The balance is passed as a plain String.
     */
    void setLb(String lb);

    /**
     * Takes the whole UserInfoBean rather than separate fields.
     */
    void setUserDataInfo(UserInfoBean info);

    void setMyCourseListData(List<MyCourseEntity> list);

    Context getContext();

    void setItems(List<MineItem> list);
}
