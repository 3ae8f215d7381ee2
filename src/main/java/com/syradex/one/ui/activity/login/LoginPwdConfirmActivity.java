/*
 * Lets the user enter and repeat a new password, then submits it together with the mobile number
 * and SMS code taken from the props bundle, for either a password reset or a new registration.
 * initProps fills from, mobile and sms. initView and the two text watchers call doCheckUserInput
 * so the confirm button and the clear icons follow the input. A confirm click runs doConfirm,
 * which validates again with toasts and calls registerAccount. The from value, compared with
 * LOGIN_PWD_RESET, picks the success message, the route after success and whether registration
 * analytics are recorded.
 */
package com.syradex.one.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.listener.TextChangeWatcher;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.RegisterResponse;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

/**
 * 设置密码确认（重置密码/注册）
 */
public class LoginPwdConfirmActivity extends LoginBaseActivity {
    @Bind(R.id.tv_page_name)
    TextView tvPageName;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.iv_clear_new_pwd)
    ImageView ivClearNewPwd;
    @Bind(R.id.iv_new_pwd_see)
    ImageView ivNewPwdSee;
    @Bind(R.id.iv_new_pwd_no_see)
    ImageView ivNewPwdNoSee;
    @Bind(R.id.iv_clear_confirm_pwd)
    ImageView ivClearConfirmPwd;
    @Bind(R.id.iv_confirm_pwd_see)
    ImageView ivConfirmPwdSee;
    @Bind(R.id.iv_confirm_pwd_no_see)
    ImageView ivConfirmPwdNoSee;
    @Bind(R.id.view_title)
    View viewTitle;
    @Bind(R.id.view_top)
    View viewTop;

    /**
     * Defaults to the reset flow and is replaced by initProps. Every later branch compares it with
     * LOGIN_PWD_RESET, so any other value is handled as registration.
     */
    String from = LOGIN_PWD_RESET;
    String mobile = "";
    String sms = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pwd_confirm;
    }

    @Override
    public void initProps() {
        super.initProps();
        // The three fields keep their defaults only when there is no props bundle. When a bundle
        // exists, each key is read as it stands.
        if (mProps != null) {
            from = mProps.getString("from");
            mobile = mProps.getString("mobile");
            sms = mProps.getString("sms");
        }
    }

    @Override
    public void setStatusBarStyle() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView() {
        super.initView();
        viewTitle.setBackgroundResource(R.color.transparent);
        // Pushes the top container down by the status bar height, so the content sits below the
        // status bar styled by setStatusBarStyle.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        viewTop.setLayoutParams(layoutParams);
        setTvText(tvPageName, "重置密码");
        // Both fields start masked, so only the "see" icon of each pair is shown. From then on,
        // onViewClicked keeps one icon of each pair visible.
        setViewVisible(ivNewPwdSee);
        setViewVisible(ivConfirmPwdSee);
        setViewGone(ivNewPwdNoSee);
        setViewGone(ivConfirmPwdNoSee);
        // Runs the silent check once so the button starts disabled and the clear icons start
        // hidden while both fields are empty.
        doCheckUserInput(false);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each edit in either field reruns the silent check, so a matching confirm entry enables
        // the button as soon as it is typed.
        etNewPwd.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInput(false);
            }
        });

        etConfirmPwd.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInput(false);
            }
        });
    }

    /**
     * Returns true only when the new password is 6 to 12 characters long inclusive and the confirm
     * field equals it exactly. For example, "abc12" (5 characters) fails the length test, and
     * "abc123" with confirm "abc124" fails the match. The button is enabled only in the true case.
     * Toasts appear only when isToast is true, which keeps the watchers quiet while the user
     * types. Each clear icon is hidden while its field is empty.
     */
    private Boolean doCheckUserInput(boolean isToast) {
        String newPwd = getTvText(etNewPwd);
        setViewGone(ivClearNewPwd, TextUtils.isEmpty(newPwd));
        String confirmPwd = getTvText(etConfirmPwd);
        setViewGone(ivClearConfirmPwd, TextUtils.isEmpty(confirmPwd));
        // Only the new password's length is tested. The confirm field is judged by the equality
        // check alone, which also rejects it when it is empty.
        if (newPwd.length() < 6 || newPwd.length() > 12) {
            setBtnEnable(btnConfirm, false);
            if(isToast)
                vToastError("请输入正确的密码");
            return false;
        } else {
            if (!confirmPwd.equals(newPwd)) {
                setBtnEnable(btnConfirm, false);
                if(isToast)
                    vToastError("俩次输入密码不一致!");
                return false;
            } else {
                setBtnEnable(btnConfirm, true);
                return true;
            }
        }
    }

    /**
     * Rechecks with toasts before anything is sent. It then prepares the props that the login
     * screen receives after a reset, and sends the mobile number, the confirmed password and the
     * SMS code.
     */
    private void doConfirm() {
        if (doCheckUserInput(true)) {
            String newPwd = getTvText(etNewPwd);
            KLog.i("doConfirm Event");
            final Bundle props = new Bundle();
            props.putString("from", from);
            props.putString("mobile", mobile);
            if (from.equals(LOGIN_PWD_RESET)) {
                props.putString("msg", "重置密码成功,请重新登录");
            } else {
                props.putString("msg", "注册成功,请重新登录");
            }
            // The button is disabled and a loading dialog shown until onSuccess or completed
            // restores them, so the request cannot be sent twice from this screen.
            setBtnEnable(btnConfirm, false);
            DialogUtils.showLoading(this);
            // Sends the confirm field, which equals newPwd once the check above has passed.
            addSubscription(mApiService.registerAccount(mobile,getTvText(etConfirmPwd), sms),
                    new LKSubscriberCallback<RegisterResponse.DataBean>(){
                        @Override
                        protected void onSuccess(RegisterResponse.DataBean data) {
                            DialogUtils.hideLoading();
                            setBtnEnable(btnConfirm, true);
                            // Reset flow: the session is logged out, any open LoginPwdActivity is
                            // closed, and a fresh one is started with the props under the $props
                            // extra.
                            if (from.equals(LOGIN_PWD_RESET)) {
                                LoginUtils.doLogout();
                                NMBaseActivity.killActivity(LoginPwdActivity.class);
                                // The saved password is blanked when the current number contains
                                // the saved one.
                                String oldMobile=SpUtils.getString("$app_mobile",mobile);
                                if(mobile.contains(oldMobile)){
                                    SpUtils.putString("$app_pwd", "");
                                }
                                Intent intent = new Intent(NMBaseActivity.getCurrentActivity(), LoginPwdActivity.class);
                                intent.putExtra("$props", props);
                                startActivity(intent);
                            } else {
                                // Registration flow: the token, number, user id, username and user
                                // object from the response are saved, the saved password is
                                // blanked, and the main screen opens.
                                jAnalyticsEventRegister(true);
                                SpUtils.putString("$APP_TOKEN", data.getToken());
                                SpUtils.putString("$app_mobile", mobile);
                                SpUtils.putString("$app_pwd", "");
                                SpUtils.putString("$APP_USER_ID", data.getUserInfo().getUid());
                                SpUtils.putString("$APP_USERNAME", data.getUserInfo().getUsername());
                                SpUtils.putObject(data.getUserInfo());
                                goToMainActivity();
                            }
                            // Closes this screen in both flows after the next screen has been
                            // started.
                            finish();
                        }

                        @Override
                        protected void onError() {
                            super.onError();
                            if (!from.equals(LOGIN_PWD_RESET)) {
                                jAnalyticsEventRegister(false);
                            }
                        }

                        @Override
                        protected void onFailure(LKBaseResponse<RegisterResponse.DataBean> lkBaseResponse) {
                            super.onFailure(lkBaseResponse);
                            if (!from.equals(LOGIN_PWD_RESET)) {
                                jAnalyticsEventRegister(false);
                            }
                        }

                        @Override
                        protected void completed() {
                            super.completed();
                            KLog.e("Thread.currentThread()777777"+Thread.currentThread());
                            setBtnEnable(btnConfirm, true);
                            DialogUtils.hideLoading();
                        }
                    });
        }
    }

    /**
     * 注册事件记录
     */
    private void jAnalyticsEventRegister(boolean isSuccess) {
        // Builds a mobile-registration event that carries the outcome. doConfirm passes true on
        // success, and onError and onFailure pass false in the registration flow.
        JAnalyticsEventBean eventBean=new JAnalyticsEventBean(this,JAnalyticsEventManager.TYPE_MOBILE_REGISTER);
        eventBean.setSuccess(isSuccess);
        JAnalyticsEventManager.event(eventBean);
    }

    @OnClick({R.id.tv_back, R.id.iv_close, R.id.iv_clear_new_pwd, R.id.iv_new_pwd_see, R.id.iv_new_pwd_no_see, R.id.iv_clear_confirm_pwd, R.id.iv_confirm_pwd_see, R.id.iv_confirm_pwd_no_see, R.id.btn_confirm})
    public void onViewClicked(View v) {
        // Close and back both go to doCloseCurActivity. Each eye icon toggles masking on its field
        // and swaps itself for its partner icon.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                doCloseCurActivity();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.btn_confirm:
                doConfirm();
                break;
            case R.id.iv_clear_new_pwd:
                // Setting empty text fires the field's watcher, which reruns the check, hides this
                // clear icon and disables the button.
                setTvText(etNewPwd, "");
                break;

            case R.id.iv_new_pwd_see:
                setPwdSee(etNewPwd, true);
                setViewGone(ivNewPwdSee);
                setViewVisible(ivNewPwdNoSee);
                break;

            case R.id.iv_new_pwd_no_see:
                setPwdSee(etNewPwd, false);
                setViewGone(ivNewPwdNoSee);
                setViewVisible(ivNewPwdSee);
                break;

            case R.id.iv_clear_confirm_pwd:
                setTvText(etConfirmPwd, "");
                break;
            case R.id.iv_confirm_pwd_see:
                setPwdSee(etConfirmPwd, true);
                setViewGone(ivConfirmPwdSee);
                setViewVisible(ivConfirmPwdNoSee);
                break;

            case R.id.iv_confirm_pwd_no_see:
                setViewGone(ivConfirmPwdNoSee);
                setViewVisible(ivConfirmPwdSee);
                setPwdSee(etConfirmPwd, false);
                break;
        }
    }
}
