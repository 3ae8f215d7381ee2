/*
 * Login screen with two modes sharing one login button, chosen by isInputPwd. In SMS mode, the
 * default, a valid phone number triggers an SMS request and then opens LoginAuthCodeInputActivity.
 * In password mode, number and password go to mApiService.doPwdLogin, and on success the token and
 * user data are saved through SpUtils before moving to the main screen. Two validators, one per
 * mode, enable the button only when the number has 11 characters, the password is non-empty
 * (password mode only) and the agreement toggle isRead is on. Whichever validator ran last decides
 * the button's state, so every mode switch or agreement tap re-runs the validator for the active
 * mode.
 */
package com.syradex.one.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.syradex.one.app.HttpCb;
import com.syradex.one.listener.TextChangeWatcher;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.LoginResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.ui.activity.WebViewActivity;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

public class LoginPwdActivity extends LoginBaseActivity {
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.iv_clear_mobile)
    ImageView ivClearMobile;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    @Bind(R.id.iv_pwd_see)
    ImageView ivPwdSee;
    @Bind(R.id.iv_pwd_no_see)
    ImageView ivPwdNoSee;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_page_name)
    TextView tvPageName;
    @Bind(R.id.ll_code_input)
    View llCodeInput;
    @Bind(R.id.tv_auth_code_login)
    TextView tvAuthCodeLogin;
    @Bind(R.id.ll_pwd)
    View llPwd;
    @Bind(R.id.ll_mobile)
    View llMobile;
    @Bind(R.id.et_code_mobile)
    EditText etCodeMobile;
    @Bind(R.id.iv_code_clear_mobile)
    ImageView ivCodeClearMobile;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.iv_read)
    ImageView ivRead;
    @Bind(R.id.view_title)
    View viewTitle;
    @Bind(R.id.tv_reset_pwd)
    TextView tvResetPwd;
    /**
     * false means SMS-code mode and true means password mode. It is flipped by tv_auth_code_login
     * and picks both the validator and the login path that btn_login runs.
     */
    private boolean isInputPwd = false;
    /**
     * Starts false, so both validators reject input until the user taps fl_read, tv_read_1 or
     * tv_read_2.
     */
    private boolean isRead;//是否阅读
    /**
     * Both default to "" and are overwritten from mProps, so when no props are passed initData
     * shows no toast.
     */
    String msg = "";
    String logout_msg = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initProps() {
        super.initProps();
        if (mProps != null) {
            msg = mProps.getString("msg");
            logout_msg = mProps.getString("logout_msg");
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

        //标题
        tvPageName.setText("登录/注册");

        // The cast requires viewTop's parent to be a RelativeLayout. Setting topMargin to the
        // status bar height pushes viewTop below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        viewTop.setLayoutParams(layoutParams);
        viewTitle.setVisibility(View.GONE);

        //按钮
        setBtnEnable(btnLogin, false);
        //是否显示密码
        setViewVisible(ivPwdSee, true);
        setViewVisible(ivPwdNoSee, false);

        // Passing false only refreshes the clear icons and the button state without showing error
        // toasts.
        doCheckUserInput(false);

        //登录手机号码
        String app_mobile = SpUtils.getString("$app_mobile", "");
        String app_pwd = SpUtils.getString("$app_pwd", "");
        etMobile.setText(app_mobile);
        etCodeMobile.setText(app_mobile);
        etPwd.setText(app_pwd);
        // Runs after prefilling so the cursor placement, the visible containers and the button
        // state reflect the restored text.
        setLoginTypeView();

    }

    @Override
    public void initData() {
        super.initData();
        // A logout message is shown as an error toast, before any plain msg toast.
        if (!TextUtils.isEmpty(logout_msg)) {
            vToastError(logout_msg);
        }
        if (!TextUtils.isEmpty(msg)) {
            vToast(msg);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Edits to either password-mode field re-run the password validator, and edits to
        // etCodeMobile re-run the code validator, each without toasts.
        etMobile.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInput(false);
            }
        });
        etPwd.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInput(false);
            }
        });
        etCodeMobile.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInputCode(false);
            }
        });
    }

    /**
     * Checks the number length, then the password, then the agreement, disabling the button and
     * optionally toasting at the first failure. For example, a 10-character number fails at once;
     * an 11-character number with password "abc" but isRead false fails at the agreement step.
     * Only when all three pass is the button enabled and true returned. The length test counts
     * characters and does not check that they are digits.
     */
    private Boolean doCheckUserInput(Boolean tip) {
        String textMobile = getTvText(etMobile);
        setViewVisible(ivClearMobile, textMobile.length() > 0);
        String textPwd = getTvText(etPwd);
        setViewVisible(ivClearPwd, textPwd.length() > 0);

        if (textMobile.length() != 11) {
            if (tip) vToastError("请输入正确手机号码");
            setBtnEnable(btnLogin, false);
            return false;
        }
        if (TextUtils.isEmpty(textPwd)) {
            if (tip) vToastError("请输入密码");
            setBtnEnable(btnLogin, false);
            return false;
        }
        if (!isRead) {
            if (tip) vToastError("请同意用户服务协议!");
            setBtnEnable(btnLogin, false);
            return false;
        }

        setBtnEnable(btnLogin, true);
        return true;
    }

    private void doLogin() {
        // Validates with tip=true so the user sees why a tap did nothing.
        if (!doCheckUserInput(true)) return;


        final String mobile = getTvText(etMobile);
        final String pwd = getTvText(etPwd);
        // Disabling the button blocks repeat submissions while the request is in flight; completed
        // re-enables it and hides the loading dialog.
        setBtnEnable(btnLogin, false);
        KLog.i("doLogin Event", mobile);
        DialogUtils.showLoading(this, "登录中...");
        addSubscription(mApiService.doPwdLogin(mobile, pwd), new LKSubscriberCallback<LoginResponse.DataBean>() {


            @Override
            protected void onSuccess(final LoginResponse.DataBean data) {
                jAnalyticsEventLogin(true);

                setBtnEnable(btnLogin, true);
                DialogUtils.hideLoading();

                // Stores the token, the mobile number, an emptied password, the user id, the
                // username and the user object before navigating away.
                SpUtils.putString("$APP_TOKEN", data.getToken());
                SpUtils.putString("$app_mobile", mobile);
                SpUtils.putString("$app_pwd", "");
                SpUtils.putString("$APP_USER_ID", data.getUserInfo().getUid());
                SpUtils.putString("$APP_USERNAME", data.getUserInfo().getUsername());

                SpUtils.putObject(data.getUserInfo());
                goToMainActivity();
            }

            // Both error and failure paths record a failed login event after the base callback's
            // own handling.
            @Override
            protected void onError() {
                super.onError();
                jAnalyticsEventLogin(false);
            }

            @Override
            protected void onFailure(LKBaseResponse<LoginResponse.DataBean> responseData) {
                super.onFailure(responseData);

                jAnalyticsEventLogin(false);
            }

            @Override
            protected void completed() {
                super.completed();
                setBtnEnable(btnLogin, true);
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * Sends one analytics event of type TYPE_LOGIN_PWD that carries only the success flag.
     */
    private void jAnalyticsEventLogin(final boolean success) {
        JAnalyticsEventBean eventBean = new JAnalyticsEventBean(this, JAnalyticsEventManager.TYPE_LOGIN_PWD);
        eventBean.setSuccess(success);
        JAnalyticsEventManager.event(eventBean);
    }


    @OnClick({R.id.iv_clear_mobile, R.id.iv_clear_pwd, R.id.iv_pwd_see,
            R.id.iv_pwd_no_see, R.id.btn_login, R.id.iv_code_clear_mobile,
            R.id.rl_close, R.id.tv_reset_pwd, R.id.tv_auth_code_login, R.id.fl_read,
            R.id.tv_read_1, R.id.tv_read_2, R.id.tv_agreement, R.id.tv_agreement1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_mobile:
                etMobile.setText("");
                break;
            case R.id.iv_clear_pwd:
                etPwd.setText("");
                break;
            // Reveals the password and swaps the icons so only one of see and no-see is visible.
            // The iv_pwd_no_see case reverses this.
            case R.id.iv_pwd_see:
                setPwdSee(etPwd, true);
                setViewVisible(ivPwdSee, false);
                setViewVisible(ivPwdNoSee, true);
                break;
            case R.id.iv_pwd_no_see:
                setPwdSee(etPwd, false);
                setViewVisible(ivPwdSee, true);
                setViewVisible(ivPwdNoSee, false);
                break;
            case R.id.iv_code_clear_mobile:
                etCodeMobile.setText("");
                break;
            case R.id.tv_reset_pwd:
                goToAct(LoginPwdResetActivity.class, null);
                break;
            case R.id.tv_auth_code_login:
                // Switching mode re-lays out the screen and re-validates, so the button reflects
                // the new mode's fields.
                isInputPwd = !isInputPwd;
                setLoginTypeView();
                break;
            case R.id.fl_read:
            case R.id.tv_read_1:
            case R.id.tv_read_2:
                // After flipping the agreement state and its icon, the validator for the current
                // mode re-runs so the button follows the new state.
                isRead = !isRead;
                if (isRead) {
                    ivRead.setImageResource(R.mipmap.login_btn_pre);
                } else {
                    ivRead.setImageResource(R.mipmap.login_btn_nor);
                }
                if (!isInputPwd) {
                    doCheckUserInputCode(false);
                } else {
                    doCheckUserInput(false);
                }
                break;

            case R.id.tv_agreement:
            case R.id.tv_agreement1:
                // Opens the agreement page in WebViewActivity, which receives the address in the
                // "url" extra.
                Intent intentAgreement = new Intent(this, WebViewActivity.class);
                intentAgreement.putExtra("url", "http://www.music-site.example/?agreement");
                startActivity(intentAgreement);
                break;
            case R.id.btn_login:
                // The same button submits the password login or requests an SMS code, depending on
                // the mode.
                if (isInputPwd) {
                    doLogin();
                } else {
                    doCodeLogin();
                }
                break;
            case R.id.rl_close:
                finish();
                break;
        }
    }

    /**
     * Moves the cursor to the end of any prefilled number and re-validates the mode being shown,
     * then toggles the containers. The toggle label names the other mode, the one a tap switches
     * to. tvResetPwd is visible only in password mode.
     */
    private void setLoginTypeView() {
        if (!isInputPwd) {
            String strs = etCodeMobile.getText().toString();
            if (!TextUtils.isEmpty(strs)) etCodeMobile.setSelection(strs.length());
            doCheckUserInputCode(false);
            tvAuthCodeLogin.setText("使用密码登录");
            llCodeInput.setVisibility(View.VISIBLE);
            llMobile.setVisibility(View.GONE);
            llPwd.setVisibility(View.GONE);
            tvResetPwd.setVisibility(View.GONE);

        } else {
            String strs = etMobile.getText().toString();
            if (!TextUtils.isEmpty(strs)) etMobile.setSelection(strs.length());
            doCheckUserInput(false);

            tvAuthCodeLogin.setText("验证码登录注册");
            llCodeInput.setVisibility(View.GONE);
            llMobile.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.VISIBLE);
            tvResetPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates with toasts, disables the button, shows loading and requests an SMS for the
     * entered number. On success it shows a confirmation and opens the code-input screen. A
     * failure whose code equals 108 still opens that screen, and any other failure goes to the
     * default failure handling. completed hides the loading dialog and re-enables the button.
     */
    private void doCodeLogin() {

        if (!doCheckUserInputCode(true)) return;

        KLog.i("doLogin Event");
        setBtnEnable(btnLogin, false);
        DialogUtils.showLoading(this, "登录中...");
        getSms(getTvText(etCodeMobile), new HttpCb<SMSResponse.DataBean>() {
            @Override
            public void then(final SMSResponse.DataBean data) {
                DialogUtils.Success(LoginPwdActivity.this, "验证码已发送!");
                setBtnEnable(btnLogin, true);
                goToAuthCodeInputActivity();
            }

            @Override
            public void failure(LKBaseResponse<SMSResponse.DataBean> responseData) {
                setBtnEnable(btnLogin, true);
                if (responseData.getCode() == 108) {
                    goToAuthCodeInputActivity();
                } else {
                    super.failure(responseData);
                }
            }

            @Override
            public void completed() {
                DialogUtils.hideLoading();
                setBtnEnable(btnLogin, true);
            }
        });
    }

    /**
     * Checks only the number length and the agreement, because this mode has no password field. On
     * success it enables the shared login button.
     */
    private Boolean doCheckUserInputCode(Boolean tip) {
        String textMobile = getTvText(etCodeMobile);
        Log.i("登录",etCodeMobile.getText().toString());

        setViewVisible(ivCodeClearMobile, textMobile.length() > 0);

        if (textMobile.length() != 11) {
            setBtnEnable(btnLogin, false);
            if (tip) vToastError("请输入正确的手机号");
            return false;
        }
        if (!isRead) {
            if (tip) vToastError("请同意用户服务协议!");
            setBtnEnable(btnLogin, false);
            return false;
        }

        setBtnEnable(btnLogin, true);
        return true;
    }

    /**
     * The code-input screen receives "from" set to "loginAuthCode" and the number read from
     * etCodeMobile at the moment of navigation.
     */
    private void goToAuthCodeInputActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "loginAuthCode");
        bundle.putString("mobile", getTvText(etCodeMobile));
        goToAct(LoginAuthCodeInputActivity.class, bundle);
    }
}
