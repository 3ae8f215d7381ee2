package com.syradex.one.presenter;

import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.UCenterExerciseResponse;
import com.syradex.one.presenter.view.IUCenterExerciseFragmentView;

/**
 * Paged exercise list. page is the next page to request.
 */
public class UCenterExerciseFragmentPresenter extends NMBasePresenter<IUCenterExerciseFragmentView> {
    private int page = 1;
    private int pageSize = 10;

    public UCenterExerciseFragmentPresenter(IUCenterExerciseFragmentView iUCenterExerciseFragmentView) {
        super(iUCenterExerciseFragmentView);
    }

    /**
     * b true restarts at page 1. page == 1 tells the view to replace its rows rather than append.
     * page advances only on success and only while more pages remain.
     */
    public void loadData(boolean b) {
        if (b) {
            page = 1;
        }
        addSubscription(mApiService.getUCenterExercise(page, pageSize), new LKSubscriberCallback<UCenterExerciseResponse.DataBean>() {

            @Override
            protected void onSuccess(UCenterExerciseResponse.DataBean data) {
                mView.setData(page == 1, data.data);
                mView.enableLoadMore(true);
                if (page < data.totalPages) {
                    mView.enableLoadMore(true);
                    page++;
                } else {
                    mView.enableLoadMore(false);
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<UCenterExerciseResponse.DataBean> response) {
                super.onFailure(response);
                // The error state appears only for the first page, so a failed load-more keeps the
                // shown rows.
                if (page == 1) {
                    mView.showError();
                }
            }

            @Override
            protected void onError() {
                if (page == 1) {
                    mView.showError();
                }
            }
        });
    }
}
