/*
 * Lists the user's redeem codes and redeems a code for a class or an exam. The two list queries
 * share one view setter and send network errors to the view's onError. Each redeem call shows a
 * loading dialog and, on success, tells the view and posts a RedeemEvent carrying the class or
 * exam id. That way other screens subscribed on EventBus can react.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.MyExchangeCodeListResponse;
import com.syradex.one.presenter.view.IMyExchangeCodeView;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 *  兑换码列表
 */
public class MyExchangeCodeListPresenter extends NMBasePresenter<IMyExchangeCodeView> {

    public MyExchangeCodeListPresenter(IMyExchangeCodeView view) {
        super(view);
    }

    //兑换码课程列表
    public void queryMyLearnCodeList(int pageIndex,int pageSize){
        // This list query hides a loading dialog on completion but does not show one, so any
        // dialog is expected to be shown by the caller.
        addSubscription(mApiService.queryMyLearnCodeList(pageIndex,pageSize), new LKSubscriberCallback<MyExchangeCodeListResponse.DataBeanX>() {
            @Override
            protected void onSuccess(MyExchangeCodeListResponse.DataBeanX dataBean) {
                mView.setExchangeCodeListData(dataBean.data);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }

    //兑换码考试列表
    public void queryMyTestCodeList(int pageIndex,int pageSize){
        // Uses the same response type and view setter as the course code list, so the view cannot
        // tell the two lists apart by the callback alone.
        addSubscription(mApiService.queryMyTestCodeList(pageIndex,pageSize), new LKSubscriberCallback<MyExchangeCodeListResponse.DataBeanX>() {
            @Override
            protected void onSuccess(MyExchangeCodeListResponse.DataBeanX dataBean) {
                mView.setExchangeCodeListData(dataBean.data);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }

    //班级兑换
    public void redeemClass(String cid,String code,String mobile){
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.doRedeemClass(cid,code,mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse dataBean) {
               // The view is told first, then the event is posted with the class id so subscribers
               // can refresh that class.
               mView.onRedeemSucc();
               noticePaySuccess(cid);
            }
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }
    //考试兑换
    public void onRedeemExam(String eid,String code,String mobile){
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.doRedeemExam(eid,code,mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse dataBean) {
                mView.onRedeemSucc();
                // The event carries the exam id here, and RedeemEvent has no field to tell it from
                // a class id.
                noticePaySuccess(eid);
            }
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * Posts on the default EventBus with only the id set; delivery depends on subscribers
     * registered elsewhere.
     */
    private void noticePaySuccess(String id) {
        KLog.i("发送RedeemEvent兑换成功");
        RedeemEvent redeemEvent = new RedeemEvent();
        redeemEvent.id = id;
        EventBus.getDefault().post(redeemEvent);
    }
}
