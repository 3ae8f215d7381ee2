/*
 * Login screen with three modes: password login, code login and registration. The current mode
 * lives in mMode. Clicks either change the mode or act on it, and the login button hands off to
 * the presenter. The presenter reads the typed data and the mode back through getInputData and
 * getCurLoginMode, and can relabel the code button through setGetAuthCodeBtnText.
 */
package com.syradex.one.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.constants.enums.LOGIN_MODE;
import com.syradex.one.model.entity.UserEntity;
import com.syradex.one.presenter.LoginActPresenter;
import com.syradex.one.presenter.view.ILoginActView;
import com.syradex.one.ui.activity.MainActivity;

public class LoginActivity extends NMBaseActivity<LoginActPresenter> implements ILoginActView {

    @Bind(R.id.et_pwd)
    EditText mPwd;

    @Bind(R.id.et_auth_code)
    EditText mAuthCode;

    @Bind(R.id.tv_auth_code)
    TextView mBtnGetAuthCode;

    @Bind(R.id.ll_auth_code)
    TextView mLLAuthCode;

    @Bind(R.id.ll_pwd)
    TextView mLLPwd;

    @Bind(R.id.btn_login)
    Button mBtnLogin;

    @Bind(R.id.tv_auth_code_login)
    TextView mTvAuthCodeLogin;

    /**
     * This is the mode that doLogin switches on and that getCurLoginMode returns. The screen opens
     * on password login, as its layout shows.
     */
    private LOGIN_MODE mMode = LOGIN_MODE.PWD_LOGIN_MODE;

    @Override
    protected LoginActPresenter createPresenter() {
        return new LoginActPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pwd;
    }

    /**
     * Stores the mode before touching views so that doLogin and getCurLoginMode see the new value.
     * Password mode hides the code section and shows the password one, and code mode does the
     * reverse. Registration shows both sections and relabels the button from login to register.
     */
    private void setCurMode(LOGIN_MODE mode) {
        mMode = mode;
        switch (mode) {
            case PWD_LOGIN_MODE:
                setViewGone(mLLAuthCode);
                setViewVisible(mLLPwd);
                setTvText(mBtnLogin, "登录");
                break;
            case AUTH_CODE_LOGIN_MODE:
                setViewGone(mLLPwd);
                setViewVisible(mLLAuthCode);
                setTvText(mBtnLogin, "登录");
                break;
            case REGISTER_MODE:
                setViewVisible(mLLAuthCode);
                setViewVisible(mLLPwd);
                setTvText(mBtnLogin, "注册");
                break;
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_auth_code, R.id.tv_auth_code_login})
    public void onViewClicked(View view) {
        // Within this class, the code-login link is the only caller of setCurMode, and it switches
        // to code mode.
        switch (view.getId()) {
            //验证码登录
            case R.id.tv_auth_code_login:
                setCurMode(LOGIN_MODE.AUTH_CODE_LOGIN_MODE);
                break;
            //点击登录按钮
            case R.id.btn_login:
                doLogin();
                break;
            //获取验证码
            case R.id.tv_auth_code:
                // Requesting a code goes straight to the presenter, whatever the current mode.
                mPresenter.doPushSms();
                break;
        }
    }

    /**
     * Picks the presenter call that matches mMode. mMode starts at PWD_LOGIN_MODE and is only ever
     * assigned enum constants here, so exactly one branch runs.
     */
    private void doLogin() {
        switch (mMode) {
            case PWD_LOGIN_MODE://密码登录模式
                mPresenter.doPwdLogin();
                break;
            case AUTH_CODE_LOGIN_MODE://验证码登录模式
                mPresenter.doAuthCodeLogin();
                break;
            case REGISTER_MODE://注册模式
                mPresenter.doRegister();
                break;
        }
    }

    @Override
    public void goToMainAct() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void setGetAuthCodeBtnText(String text) {
        mBtnGetAuthCode.setText(text);
    }

    /**
     * Both inputs are filled whatever the mode, and each is trimmed, e.g. " 1234 " becomes "1234".
     * The presenter decides from getCurLoginMode which one to use.
     */
    @Override
    public UserEntity getInputData() {
        UserEntity userEntity = new UserEntity();
        userEntity.sms = mAuthCode.getText().toString().trim();
        userEntity.password = mPwd.getText().toString().trim();
        return userEntity;
    }

    @Override
    public LOGIN_MODE getCurLoginMode() {
        return mMode;
    }
}
