/*
 * Screen where the user types a mobile number, accepts the service agreement and requests a login
 * code by SMS. Every edit of the number and every toggle of the agreement box reruns
 * doCheckUserInput. That check shows the clear icon when there is text and enables next only for
 * an eleven-character number with the box checked. Pressing next reruns the check with toasts,
 * then doSendSms calls getSms. On success, or on failure code 108, it opens
 * LoginAuthCodeInputActivity with a Bundle holding the number and the origin tag.
 */
package com.syradex.one.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syradex.one.R;
import com.syradex.one.app.HttpCb;
import com.syradex.one.listener.TextChangeWatcher;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.ui.activity.WebViewActivity;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

public class LoginRegisterActivity extends LoginBaseActivity {
    /**
     * These fields are filled by the view binder's bind and nulled by its unbind, so they hold
     * views only between those two calls.
     */
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.is_agreement)
    CheckBox isAgreement;
    @Bind(R.id.iv_clear_mobile)
    ImageView ivClearMobile;

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_login_register;
    }

    @Override
    public void initView() {
        super.initView();
        // Silent check so the next button and clear icon match the field's contents without any
        // toast.
        doCheckUserInput(false);
        //清除手机号
        setTvText(etMobile, "");
    }

    @Override
    public void initListener() {
        super.initListener();
        etMobile.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks on each keystroke; for example, typing the eleventh digit with the box
                // already checked enables next.
                doCheckUserInput(false);
            }
        });

        isAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                doCheckUserInput(false);
            }
        });
    }

    //检测用户输入
    private Boolean doCheckUserInput(boolean isNeedToast) {
        // Returns true only when both rules pass. With isNeedToast false it only updates the
        // views; with true it also toasts the first rule that fails. Only the length is checked,
        // so 10 digits fail and any 11 characters pass.
        String mobile = getTvText(etMobile);
        setViewVisible(ivClearMobile, mobile.length() > 0);

        // The number rule comes first, so a 5-digit number with the box unchecked shows only the
        // number toast.
        if (mobile.length() != 11) {
            setBtnEnable(btnNext, false);
            if (isNeedToast) vToastError("请输入正确的手机号!");
            return false;
        }

        if (!isAgreement.isChecked()) {
            setBtnEnable(btnNext, false);
            if (isNeedToast) vToastError("请同意用户服务协议!");
            return false;
        }

        setBtnEnable(btnNext, true);
        return true;
    }

    /**
     * All five click targets share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_agreement, R.id.btn_next, R.id.iv_clear_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                doCloseCurActivity();
                break;
            case R.id.tv_agreement:
                // The agreement page is passed to WebViewActivity through the url extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://www.app.example/?agreement");
                startActivity(intent);
                break;
            case R.id.btn_next:
                if (doCheckUserInput(true)) {
                    // The tag "loginRegister" is stored in the Bundle under from for the next
                    // screen.
                    doSendSms(getTvText(etMobile), "loginRegister");
                }
                break;
            case R.id.iv_clear_mobile:
                setTvText(etMobile, "");
                break;
        }
    }

    protected void doSendSms(final String mobile, String from) {
        // Checks the length again on its own; a wrong length is only logged, and the button and
        // dialog are left untouched.
        if (mobile.length() != 11) {
            KLog.e("mobile error:" + mobile);
            return;
        }

        KLog.i("doSendSms event");
        // Kept disabled while the request runs so next cannot send a second code; each callback
        // below enables it again.
        setBtnEnable(btnNext, false);

        // Declared final so the callbacks can hand it to LoginAuthCodeInputActivity.
        final Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        bundle.putString("from", from);

        DialogUtils.showLoading(this);
        getSms(mobile, new HttpCb<SMSResponse.DataBean>() {
            @Override
            public void failure(LKBaseResponse<SMSResponse.DataBean> info) {
                setBtnEnable(btnNext, true);
                DialogUtils.hideLoading();

                // the code input screen opens only when a code was already sent (108)
                if (info.getCode() == 108) {
                    goToAct(LoginAuthCodeInputActivity.class, bundle);
                }
            }

            @Override
            public void then(SMSResponse.DataBean data) {
                DialogUtils.Success(LoginRegisterActivity.this, "验证码已发送!");
                setBtnEnable(btnNext, true);
                DialogUtils.hideLoading();

                goToAct(LoginAuthCodeInputActivity.class, bundle);
            }

            @Override
            public void completed() {
                // Enables the button once more after super.completed runs.
                super.completed();
                setBtnEnable(btnNext, true);
            }
        });

    }
}
