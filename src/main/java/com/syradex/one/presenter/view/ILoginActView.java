/*
 * Lets a caller read the current LOGIN_MODE and the entered UserEntity, set the auth-code button
 * text and move to the main screen.
 */
package com.syradex.one.presenter.view;

import com.syradex.one.base.BaseView;
import com.syradex.one.constants.enums.LOGIN_MODE;
import com.syradex.one.model.entity.UserEntity;

/**
 * 登录
 */

public interface ILoginActView extends BaseView{

    void setGetAuthCodeBtnText(String text);

    void goToMainAct();

    LOGIN_MODE getCurLoginMode();

    UserEntity getInputData();
}
