/*
 * Loads the after-class list from the server and lets the user redeem a class with a code, then
 * reloads the list after a successful redemption. Each request first shows the shared loading
 * dialog on the current activity, and the callbacks hide it again. A redemption therefore hides
 * its own dialog before the reload opens a new one.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.AfterClassListResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IAfterClassListView;
import com.syradex.one.utils.DialogUtils;

/**
 * Description: 课后作业列表管理器
 */
public class AfterClassActPresenter extends NMBasePresenter<IAfterClassListView> {
    public AfterClassActPresenter(IAfterClassListView view) {
        super(view);
    }

    /**
     * Asks for page 1 with a size of 2999 and a type of 2, so the whole list comes back in one
     * reply. completed hides the loading dialog.
     */
    public void onGetAfterClassList() {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.getAfterClassListData(1, 2999, 2), new LKSubscriberCallback<AfterClassListResponse.DataBeanX>() {
            @Override
            protected void onSuccess(AfterClassListResponse.DataBeanX data) {
                mView.setAfterClassListData(data.data);
            }

            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * On success the user sees a message and the list is reloaded. On failure the base handling
     * runs first, then the loading dialog is hidden.
     */
    public void onRedeemClass(String cid, String code, String mobile) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.doRedeemClass(cid, code, mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse data) {
                // Hide first, because onGetAfterClassList opens its own loading dialog for the
                // refresh.
                DialogUtils.hideLoading();
                DialogUtils.Success(NMBaseActivity.getCurrentActivity(), "兑换成功");
                onGetAfterClassList();
            }

            @Override
            protected void onFailure(LKBaseResponse<LKBaseResponse> response) {
                super.onFailure(response);
                DialogUtils.hideLoading();
            }
        });
    }
}
