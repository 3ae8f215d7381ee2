/*
 * Fetches the coin record list one page of 10 at a time and passes each page to the view. page
 * starts at 1, and any failure or error shows the view's error state and leaves page where it was,
 * so the next call asks for the same page.
 */
package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.LkcoinResponse;
import com.syradex.one.presenter.view.IRechargeDetailView;

public class RechargeDetailPresenter extends NMBasePresenter<IRechargeDetailView> {

    private int page = 1;
    private int pageSize = 10;

    public RechargeDetailPresenter(IRechargeDetailView view) {
        super(view);
    }

    public void loadData() {
        addSubscription(mApiService.getLkcoinList(page, pageSize), new LKSubscriberCallback<LkcoinResponse.DataBean>() {
            @Override
            protected void onSuccess(LkcoinResponse.DataBean data) {
                mView.setData(data.data);
                // With totalPages 3, loads of pages 1 and 2 enable load-more and advance page;
                // page 3 turns load-more off and page stays at 3.
                if (page < data.totalPages) {
                    mView.enableLoadMore(true);
                    page++;
                } else {
                    mView.enableLoadMore(false);
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<LkcoinResponse.DataBean> response) {
                super.onFailure(response);
                mView.showError();
            }

            @Override
            protected void onError() {
                mView.showError();
            }
        });
    }

}
