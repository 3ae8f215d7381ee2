/*
 * Adapts an RxJava Subscriber to the server's response envelope, so subclasses only handle the
 * payload. onNext branches on the envelope: status 1 hands the data to onSuccess, codes 102–104
 * log the user out and open login on the current activity, and anything else goes to onFailure.
 * completed() is the shared cleanup hook, reached from both onCompleted and onError, and the
 * no-argument onError() lets subclasses react after the error dialog.
 */
package com.syradex.one.api;

import android.text.TextUtils;

import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;
import com.socks.library.KLog;

import rx.Subscriber;

public abstract class LKSubscriberCallback<T> extends Subscriber<LKBaseResponse<T>> {

    protected abstract void onSuccess(T data);

    @Override
    public void onNext(LKBaseResponse result) {

        if (!TextUtils.isEmpty(result.getStatus() + "")) {
            if (result.getStatus() == 1) {
                // The unchecked cast relies on the subscriber's type argument matching the service
                // method's declared response type.
                onSuccess((T) result.getData());
            } else if (result.getCode() == 102 || result.getCode() == 103 || result.getCode() == 104) {
                //重新登录
                LoginUtils.doLogout();
                LoginUtils.startLogin(NMBaseActivity.getCurrentActivity());
            }else {
                onFailure(result);
            }
        } else {
            KLog.e("Response Data Empty！");
            onError(new Throwable());
        }

        // The observable calls onCompleted after its one response, so completed() runs once
        // whatever the status.
    }

    @Override
    public void onCompleted() {
        KLog.i("Thread.currentThread()5555" + Thread.currentThread());
        KLog.i("onCompleted-----");
        completed();
    }

    protected void completed() {
        KLog.i("Thread.currentThread()6666666" + Thread.currentThread());
    }

    @Override
    public void onError(Throwable e) {

        // RxJava delivers either onCompleted or onError, not both, so cleanup is called here too;
        // otherwise completed() would not run on a failed request.
        completed();
        DialogUtils.Error(NMBaseActivity.getCurrentActivity(), "服务器开小差咯~!");
        KLog.e(e.getLocalizedMessage());
        onError();
    }

    protected void onError() {    }

    /**
     * Default failure handling shows the server's message in an error dialog; override to handle
     * non-success statuses silently or differently.
     */
    protected void onFailure(LKBaseResponse<T> response) {
        DialogUtils.Error(NMBaseActivity.getCurrentActivity(), response.getMsg());
    }

}
