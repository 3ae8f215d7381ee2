/*
 * Handles the login screen's three submit actions and its SMS code button. Each submit first
 * checks isLoading, then validates the fields that the view's current mode requires, sets the
 * button text and logs the input; isLoading is set and cleared within that same call. doPushSms is
 * gated by a countdown held in timeLeft.
 */
package com.syradex.one.presenter;

import android.text.TextUtils;

import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.presenter.view.ILoginActView;
import com.socks.library.KLog;

public class LoginActPresenter extends NMBasePresenter<ILoginActView> {
    /**
     * Countdown seconds; isTimeIntervalOver treats both 0 and the full MAX_TIME_INTERVAL as idle.
     */
    private int timeLeft =60;
    private int MAX_TIME_INTERVAL = 60;
    private Boolean isLoading = false;

    public LoginActPresenter(ILoginActView mView) {
        super(mView);
    }

    /**
     * 登录
     */
    public void doPwdLogin() {
        if (isLoading) return;
        if (doCheckInputValid()) {
            isLoading = true;
            mView.setGetAuthCodeBtnText("登录中...");
            KLog.i("doPwdLogin:"+mView.getInputData().toString());

            isLoading = false;

        }
    }

    public void doAuthCodeLogin() {
        if (isLoading) return;
        if (doCheckInputValid()) {
            isLoading = true;
            mView.setGetAuthCodeBtnText("登录中...");
            KLog.i("doAuthCodeLogin:"+mView.getInputData().toString());

            isLoading = false;
        }
    }

    /**
     * 点击注册
     */
    public void doRegister() {
        if (isLoading) return;
        if (doCheckInputValid()) {
            isLoading = true;
            mView.setGetAuthCodeBtnText("注册中...");
            KLog.i("doRegister:"+mView.getInputData().toString());

            isLoading = false;

        }
    }

    /**
     * 发送验证码
     */
    public void doPushSms() {
        if (isLoading) return;
        if (isTimeIntervalOver()) {
            KLog.i("doPushSms"+mView.getInputData().toString());

            mView.vToast("验证码已发送!");
            doStartTimeInterval();
        }
    }

    /**
     * 验证输入框是否合法
     */
    private Boolean doCheckInputValid() {
        Boolean isValid = true;
        // Every mode needs the mobile number plus its own field: the password, the SMS code, or
        // both for registration. A mode not matched by any case leaves isValid true.
        switch (mView.getCurLoginMode()) {
            case PWD_LOGIN_MODE:
                if (TextUtils.isEmpty(mView.getInputData().mobile) || TextUtils.isEmpty(mView.getInputData().password)) {
                    mView.vToast("请输入正确的用户名或密码");
                    isValid = false;
                }
                break;
            case AUTH_CODE_LOGIN_MODE:
                if (TextUtils.isEmpty(mView.getInputData().mobile) || TextUtils.isEmpty(mView.getInputData().sms)) {
                    mView.vToast("请输入正确的用户名或验证码");
                    isValid = false;
                }
                break;
            case REGISTER_MODE:
                if (TextUtils.isEmpty(mView.getInputData().mobile) || TextUtils.isEmpty(mView.getInputData().sms) || TextUtils.isEmpty(mView.getInputData().password)) {
                    mView.vToast("请输入正确的用户名或验证码");
                    isValid = false;
                }
                break;
        }
        return isValid;
    }


    /**
     * 验证码倒计时是否结束
     */
    private Boolean isTimeIntervalOver() {
        // At its starting value of 60 this is true, so sending is allowed; any value from 1 to 59
        // blocks it.
        return timeLeft == 0 || timeLeft == MAX_TIME_INTERVAL;
    }

    /**
     * 倒计时进行中时记录剩余时间
     */
    private void doStartTimeInterval() {
        // Returns at once when timeLeft is outside 1..59. From the starting value 60 it returns
        // here, so nothing is logged.
        if (timeLeft <= 0 || timeLeft >= MAX_TIME_INTERVAL) {
            return;
        }
        KLog.e("doStartTimeInterval:timeLeft:"+timeLeft);
    }
}
