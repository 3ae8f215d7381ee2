/*
 * Phone-number step of code login. The user types a mobile number, and the login button is enabled
 * only for an 11-character entry. Pressing it calls getSms, inherited from LoginBaseActivity, and
 * then opens LoginAuthCodeInputActivity with the number. Validation runs silently on every text
 * change and again with a toast on submit. Other links open the register, password-login and
 * reset-password screens.
 */
package com.syradex.one.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syradex.one.R;
import com.syradex.one.app.HttpCb;
import com.syradex.one.listener.TextChangeWatcher;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

/**
 * Description: 登录界面————验证码登录
 */
public class LoginAuthCodeActivity extends LoginBaseActivity {

    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.iv_clear_mobile)
    ImageView ivClearMobile;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_auth_code;
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Starts with the clear icon hidden and login disabled, matching an empty field before the
     * watcher has fired.
     */
    @Override
    public void initView() {
        super.initView();
        setViewGone(ivClearMobile);
        setBtnEnable(btnLogin, false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Revalidates silently on every edit, so the icon and the button track the text.
        etMobile.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInput(false);
            }
        });
    }

    /**
     * The clear icon shows for any text, and login is enabled only at exactly 11 characters.
     * isToast adds an error toast on a wrong length.
     */
    private Boolean doCheckUserInput(Boolean isToast) {
        String mobile = getTvText(etMobile);

        // For example, "138" shows the icon but, at 3 characters, keeps login disabled. Only the
        // length is checked, not whether the characters are digits.
        setViewVisible(ivClearMobile, mobile.length() > 0);

        if (mobile.length() != 11) {
            setBtnEnable(btnLogin, false);
            if (isToast) {
                vToastError("请输入正确的手机号");
            }
            return false;
        }

        setBtnEnable(btnLogin, true);
        return true;
    }

    /**
     * The next screen receives the number under "mobile" and the origin under "from".
     */
    private void goToAuthCodeInputActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "loginAuthCode");
        bundle.putString("mobile", getTvText(etMobile));
        goToAct(LoginAuthCodeInputActivity.class, bundle);
    }

    /**
     * Disables the button before the request so it cannot be sent twice while pending; each
     * callback re-enables it and hides the dialog.
     */
    private void doLogin() {
        if (!doCheckUserInput(true)) {
            return;
        }
        KLog.i("doLogin Event");
        setBtnEnable(btnLogin, false);
        DialogUtils.showLoading(this, "登录中...");
        getSms(getTvText(etMobile), new HttpCb<SMSResponse.DataBean>() {
            @Override
            public void then(SMSResponse.DataBean dataBean) {
                setBtnEnable(btnLogin, true);
                DialogUtils.hideLoading();
                goToAuthCodeInputActivity();
            }

            @Override
            public void failure(LKBaseResponse<SMSResponse.DataBean> smsResponse) {
                super.failure(smsResponse);
                setBtnEnable(btnLogin, true);
                DialogUtils.hideLoading();
                // Status 108 still opens the code input screen. Any other failure leaves the user
                // on this screen with the button enabled again.
                if (smsResponse.getStatus() == 108) {
                    goToAuthCodeInputActivity();
                }
            }

            // Repeats the restore steps so they also run on this path.
            @Override
            public void completed() {
                DialogUtils.hideLoading();
                setBtnEnable(btnLogin, true);
            }
        });

    }

    @OnClick({R.id.iv_clear_mobile, R.id.btn_login, R.id.iv_close, R.id.tv_register, R.id.tv_pwd_login, R.id.tv_reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Setting empty text fires the watcher, which hides this icon and disables login.
            case R.id.iv_clear_mobile:
                etMobile.setText("");
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.iv_close://关闭当前Activity
                doCloseCurActivity();
                break;
            case R.id.tv_register://注册
                goToAct(LoginRegisterActivity.class, null);
                break;
            case R.id.tv_pwd_login://密码登录
                goToAct(LoginPwdActivity.class, null);
                break;
            case R.id.tv_reset_pwd://重置密码
                goToAct(LoginPwdResetActivity.class, null);
                break;
        }
    }

}
