/*
 * Shared base for the login screens: it holds the API service, runs Rx requests with io-thread
 * work and main-thread callbacks, and wraps the SMS send and check calls in HttpCb callbacks.
 * Every request goes through addSubscription into one CompositeSubscription, which onDestroy
 * unsubscribes. It also decides where closing or backing out leads, and clears the activity stack
 * before opening the main screen after login.
 */
package com.syradex.one.ui.activity.login;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.api.NMApiRetrofit;
import com.syradex.one.api.NMApiService;
import com.syradex.one.app.HttpCb;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.presenter.LoginActPresenter;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class LoginBaseActivity extends NMBaseActivity {

    protected NMApiService mApiService;
    private CompositeSubscription mCompositeSubscription;
    public static final String LOGIN_PWD_RESET = "loginPwdReset";

    public LoginBaseActivity() {
        // The service comes from the NMApiRetrofit singleton when the activity object is
        // constructed, so subclasses can use it from their first lifecycle call.
        mApiService = NMApiRetrofit.getInstance().getApiService();
    }

    @Override
    public void initView() {
        super.initView();
    }

    protected void doCloseCurActivity() {
        // With more than one tracked activity the screen just finishes; if it is the last one,
        // MainActivity is started first so closing login does not leave the app with no screen.
        if (mActivities.size() > 1) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    protected void setBtnEnable(Button btn, Boolean enable) {
        // Enabled means black text on the login_btn image; disabled means white text on the gray
        // rounded drawable.
        btn.setTextColor(getResources().getColor(enable ? R.color.black : R.color.white));
        btn.setBackgroundResource(enable ? R.mipmap.login_btn : R.drawable.btn_gray_r22);
    }

    protected void setPwdSee(EditText etText, Boolean visible) {
        if (visible) {
            etText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            etText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor to the end of the current text after the input type change.
        etText.setSelection(etText.getText().toString().length());
    }

    @Override
    protected LoginActPresenter createPresenter() {
        return null;
    }

    protected void goToMainActivity() {
        // killActivity and finishAllMain are called before a new MainActivity is started from
        // getCurrentActivity, and then this screen finishes.
        killActivity(MainActivity.class);
        NMBaseActivity.finishAllMain();
        killActivity(LoginPwdActivity.class);
        startActivity(new Intent(NMBaseActivity.getCurrentActivity(), MainActivity.class));
        finish();
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        // The composite is created lazily on the first request; onDestroy skips unsubscribing when
        // it was never created.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still running are dropped, so no callback reaches the closed screen.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    protected void getSms(String mobile, HttpCb<SMSResponse.DataBean> cb) {
        addSubscription(mApiService.getSms(mobile), new LKSubscriberCallback<SMSResponse.DataBean>() {

            @Override
            protected void completed() {
                super.completed();
                KLog.e("Thread.currentThread()88888" + Thread.currentThread());
                cb.completed();
            }

            @Override
            protected void onSuccess(SMSResponse.DataBean data) {
                cb.then(data);
            }

            @Override
            protected void onFailure(LKBaseResponse<SMSResponse.DataBean> response) {
                String errMsg = response.getMsg();
                // Response code 108 shows the server message through DialogUtils.Success instead
                // of the base failure handling; cb.failure is called for every failure either way.
                if (response.getCode() == 108) {
                    DialogUtils.Success(LoginBaseActivity.this, errMsg);
                } else {
                    super.onFailure(response);
                }
                cb.failure(response);
            }
        });
    }

    protected void CheckSms(String mobile, String sms, HttpCb cb) {
        // Only then and completed are forwarded: a failed check goes through
        // LKSubscriberCallback's own handling and never reaches cb.failure, and then receives the
        // result as an untyped String.
        addSubscription(mApiService.checkSms(mobile, sms), new LKSubscriberCallback<String>() {

            @Override
            protected void onSuccess(String data) {
                cb.then(data);
            }

            @Override
            protected void completed() {
                super.completed();
                cb.completed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The back key follows the same rule as the close buttons.
        doCloseCurActivity();
    }
}
