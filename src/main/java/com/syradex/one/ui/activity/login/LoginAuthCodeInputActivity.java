/*
 * Screen for entering an SMS code sent to a phone number, used either for password reset or for
 * login and registration. initProps reads the mobile number and the from mode from the launch
 * props, initData starts the resend countdown, and the code view's completion listener stores the
 * code in sms and calls doNext. doNext checks the code with the server; on success the reset mode
 * moves to LoginPwdConfirmActivity carrying from, mobile and sms, while any other mode logs in
 * directly through doSmsLogin and stores the session before going to the main screen. Tapping the
 * auth-code text resends the code and restarts the countdown.
 */
package com.syradex.one.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.app.HttpCb;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.LoginResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.ui.widget.VerifyCodeView;
import com.syradex.one.utils.CountDownTimerUtils;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

public class LoginAuthCodeInputActivity extends LoginBaseActivity {

    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_auth_code)
    TextView tvAuthCode;
    @Bind(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @Bind(R.id.view_title)
    View viewTitle;

    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.tv_page_name)
    TextView tvPageName;
    /**
     * mobile and from come from the launch props; sms holds the last completed code entry and is
     * read by doNext and doSmsLogin.
     */
    private String mobile, from,sms;


    @Override
    public void initProps() {
        super.initProps();
        if (mProps != null) {
            // A missing mobile falls back to a fixed placeholder text and a missing from falls
            // back to LOGIN_PWD_RESET, so the reset title is the default.
            mobile = mProps.getString("mobile", "未知");
            from = mProps.getString("from", LOGIN_PWD_RESET);
        }
        if (from.equals(LOGIN_PWD_RESET)) {
            tvPageName.setText("重置密码");
        } else {
            tvPageName.setText("登录/注册");
        }
    }

    @Override
    public void setStatusBarStyle() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        super.initView();
        // Pushes viewTop down by the status bar height so it sits below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        viewTop.setLayoutParams(layoutParams);


        viewTitle.setBackgroundResource(R.color.transparent);
        setTvText(tvMobile, mobile);

        tvAuthCode.setTextColor(getResources().getColor(R.color.color_4A4A4A));
    }

    @Override
    public void initData() {
        super.initData();
        startTime();
    }

    private void startTime() {
        // Each call builds a new timer on tvAuthCode spanning 60000 ms in 1000 ms steps, that is
        // 60 one-second ticks; initData starts one and each successful resend starts another.
        new CountDownTimerUtils(this, tvAuthCode, 60000L, 1000L).start();
    }

    @Override
    public void initListener() {
        super.initListener();
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputCompleted(String code) {
                // The completed code is kept in sms so the success callback in doNext can put it
                // in the bundle or pass it to doSmsLogin.
                sms = code;
                doNext();
            }

            @Override
            public void invalidContent(String str) {

            }
        });
    }

    private void doNext() {
        DialogUtils.showLoading(this);
        CheckSms(mobile, sms, new HttpCb() {
            @Override
            public void then(Object results) {
                // Cleared here before navigating; completed clears it too and hides the loading
                // dialog.
                verifyCodeView.onClearInput();
                Bundle bundle = new Bundle();
                bundle.putString("from", from);
                bundle.putString("mobile", mobile);
                bundle.putString("sms", sms);
                KLog.e("Thread.currentThread()1111" + Thread.currentThread());

                // Reset mode defers the login to LoginPwdConfirmActivity with the verified code in
                // the bundle; other modes log in at once with the same mobile and code.
                if (from.equals(LOGIN_PWD_RESET)) {
                    goToAct(LoginPwdConfirmActivity.class, bundle);
                } else {
                    doSmsLogin(mobile, sms);
                }
            }

            @Override
            public void completed() {
                super.completed();
                verifyCodeView.onClearInput();
                DialogUtils.hideLoading();
            }
        });
    }

    private void doSmsLogin(String mobile, String sms) {
        DialogUtils.showLoading(this);
        // addSubscription runs the request on an io thread and delivers these callbacks on the
        // main thread, so the SpUtils writes and the navigation happen on the UI thread.
        addSubscription(mApiService.doSmsLogin(mobile, sms), new LKSubscriberCallback<LoginResponse.DataBean>() {
            @Override
            protected void onSuccess(LoginResponse.DataBean data) {
                jAnalyticsEventLogin(true);
                KLog.e("Thread.currentThread()4444" + Thread.currentThread());
                // Stores the token, mobile, user id and name, saves an empty password, and saves
                // the user info object before replacing the screen stack with the main activity.
                SpUtils.putString("$APP_TOKEN", data.getToken());
                SpUtils.putString("$app_mobile", mobile);
                SpUtils.putString("$app_pwd", "");
                SpUtils.putString("$APP_USER_ID", data.getUserInfo().getUid());
                SpUtils.putString("$APP_USERNAME", data.getUserInfo().getUsername());
                SpUtils.putObject(data.getUserInfo());
                goToMainActivity();
            }

            @Override
            protected void completed() {
                KLog.e("Thread.currentThread()3333" + Thread.currentThread());
                super.completed();
                KLog.e("onCompleted:" + "DialogUtils.hideLoading");
                DialogUtils.hideLoading();
            }

            @Override
            protected void onError() {
                super.onError();
                // Both the error and the failure path record a failed login event after the base
                // callback's own handling.
                jAnalyticsEventLogin(false);
            }

            @Override
            protected void onFailure(LKBaseResponse<LoginResponse.DataBean> response) {
                super.onFailure(response);
                jAnalyticsEventLogin(false);
            }
        });
    }

    private void doSendSms() {
        // Nothing is sent when mobile is empty or null.
        if (!TextUtils.isEmpty(mobile)) {
            KLog.i("doSendSms event");
            getSms(mobile, new HttpCb<SMSResponse.DataBean>() {
                @Override
                public void then(SMSResponse.DataBean data) {
                    DialogUtils.Success(LoginAuthCodeInputActivity.this, "验证码已发送!");
                    // The countdown restarts only after the server confirms the send.
                    startTime();
                }

                @Override
                public void failure(LKBaseResponse<SMSResponse.DataBean> response) {
                    super.failure(response);
                }
            });
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_close, R.id.tv_auth_code})
    public void onViewClicked(View view) {
        // tv_auth_code resends the code; close and back both go through doCloseCurActivity, like
        // the back key.
        switch (view.getId()) {
            case R.id.tv_auth_code:
                doSendSms();
                break;
            case R.id.iv_close:
            case R.id.tv_back:
                doCloseCurActivity();
                break;
        }
    }


    private void jAnalyticsEventLogin(boolean isSuccess) {
        // Each call builds a fresh event of type TYPE_CODE_PWD with the outcome and hands it to
        // JAnalyticsEventManager.
        JAnalyticsEventBean jAnalyticsEventBean = new JAnalyticsEventBean(this, JAnalyticsEventManager.TYPE_CODE_PWD);
        jAnalyticsEventBean.setSuccess(isSuccess);
        JAnalyticsEventManager.event(jAnalyticsEventBean);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_auth_code_input;
    }
}
