/*
 * Loads the redeem list and sends code redemptions for a class or an exam. Each request shows a
 * loading dialog on the current activity, and completed hides it again. The two redeem methods
 * differ only in the id they pass and the API call they make.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.RedeemListResponse;
import com.syradex.one.presenter.view.IRedeemListView;
import com.syradex.one.utils.DialogUtils;

public class RedeemListActPresenter extends NMBasePresenter<IRedeemListView> {
    public RedeemListActPresenter(IRedeemListView iRedeemListView) {
        super(iRedeemListView);
    }

    public void onGetRedeemList() {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.getRedeemListData(""), new LKSubscriberCallback<RedeemListResponse.DataBeanX>() {
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }

            // Overrides the public Throwable onError without calling super, so a network error
            // only hides loading and tells the view; the base callback's own error handling is not
            // run.
            @Override
            public void onError(Throwable e) {
                DialogUtils.hideLoading();
                mView.onError();
            }

            @Override
            protected void onSuccess(RedeemListResponse.DataBeanX redeemListResponse) {
                mView.setRedeemListData(redeemListResponse);
            }
        });
    }

    /**
     * cid, code and mobile pass to doRedeemClass unchanged. On success the view is told through
     * onRedeemSuc after the success dialog.
     */
    public void onRedeemClass(String cid,String code,String mobile) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        // Only success is handled here; failures take LKSubscriberCallback's own handling, and
        // completed hides loading.
        addSubscription(mApiService.doRedeemClass(cid,code,mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse redeemListResponse) {
                DialogUtils.Success(NMBaseActivity.getCurrentActivity(),"兑换成功");
                mView.onRedeemSuc();
            }
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * Same flow as onRedeemClass, with an exam id eid and doRedeemExam.
     */
    public void onRedeemExam(String eid,String code,String mobile) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.doRedeemExam(eid,code,mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse redeemListResponse) {
                DialogUtils.Success(NMBaseActivity.getCurrentActivity(),"兑换成功");
                mView.onRedeemSuc();
            }
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }



}
