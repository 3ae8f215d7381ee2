/*
 * Collects an 11-character mobile number for a password reset and requests an SMS code for it
 * before opening the code-entry screen. The text watcher and initView call doCheckUserInput
 * silently, so the next button and the clear icon stay in step with the field. A next click
 * validates again with a toast and then calls doSendSms with LOGIN_PWD_RESET. doSendSms passes the
 * number and the flow in a bundle to LoginAuthCodeInputActivity.
 */
package com.syradex.one.ui.activity.login;

import android.os.Bundle;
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
import com.syradex.one.app.HttpCb;
import com.syradex.one.listener.TextChangeWatcher;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

/**
 * 重置密码-输入手机号
 */
public class LoginPwdResetActivity extends LoginBaseActivity {
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.iv_clear_mobile)
    ImageView ivClearMobile;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.view_title)
    View viewTitle;
    @Bind(R.id.tv_page_name)
    TextView tvPageName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_reset_pwd;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        setTvText(tvPageName, "重置密码");
        viewTitle.setBackgroundResource(R.color.transparent);
        // Moves the top container below the status bar, to fit the bar style set in
        // setStatusBarStyle.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        viewTop.setLayoutParams(layoutParams);
        // The clear icon is hidden at start, and doCheckUserInput then shows it whenever the field
        // has text.
        setViewGone(ivClearMobile);
        doCheckUserInput(false);
    }

    @Override
    public void setStatusBarStyle() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initListener() {
        super.initListener();
        etMobile.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doCheckUserInput(false);
            }
        });
    }

    private Boolean doCheckUserInput(Boolean isToast) {
        String mobile = getTvText(etMobile);
        setViewVisible(ivClearMobile,mobile.length()>0);
        // Only the length is tested: a 10-digit entry disables next, and any 11 characters enable
        // it.
        if (mobile.length() !=11) {
            setBtnEnable(btnNext,false);
            if(isToast)
                vToastError("请输入正确的手机号");
            return false;
        } else {
            setBtnEnable(btnNext,true);
            return true;
        }
    }

    /**
     * 处理发送验证码逻辑
     */
    protected void doSendSms(String mobile, final String from) {
        // Repeats the length guard for callers that skip doCheckUserInput. A wrong-length number
        // is logged and nothing is sent.
        if(mobile.length()!=11){
            KLog.e("mobile error:"+mobile);
            return;
        }
        KLog.i("doSendSms event");
        // The button stays disabled until then or completed re-enables it, so a second tap cannot
        // request another code.
        setBtnEnable(btnNext,false);
        final Bundle props = new Bundle();
        props.putString("mobile", mobile);
        props.putString("from", from);
        DialogUtils.showLoading(this,"");
        getSms(mobile,new HttpCb<SMSResponse.DataBean>(){
            @Override
            public void then(SMSResponse.DataBean data) {
                DialogUtils.hideLoading();
                DialogUtils.Success(LoginPwdResetActivity.this, "验证码已发送!");
                setBtnEnable(btnNext,true);
                goToAct(LoginAuthCodeInputActivity.class, props);
            }
            @Override
            public void failure(LKBaseResponse<SMSResponse.DataBean> response) {
                super.failure(response);
                // A response code of 108 still opens the code-entry screen with the same bundle.
                // Other codes go to the base failure handling.
                if (response.getCode() == 108) {
                    goToAct(LoginAuthCodeInputActivity.class, props);
                }else{
                    super.failure(response);
                }
            }
            @Override
            public void completed() {
                super.completed();
                DialogUtils.hideLoading();
                setBtnEnable(btnNext,true);
            }
        });
    }
    @OnClick({R.id.iv_clear_mobile, R.id.btn_next, R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View v) {
        // Close and back leave through doCloseCurActivity. Next sends the SMS only after the
        // toast-enabled check passes.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                doCloseCurActivity();
                break;
            case R.id.btn_next:
                if (doCheckUserInput(true)) {
                    doSendSms(getTvText(etMobile),LOGIN_PWD_RESET);
                }
                break;
            case R.id.iv_clear_mobile:
                // Clearing the text fires the watcher, which hides the clear icon and disables
                // next.
                etMobile.setText("");
                break;
            default:
                break;
        }
    }
}
