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
     * b true restarts at page 1. Page 1 tells the view to replace its rows rather than append.
     * page advances only on success and only while more pages remain.
     */
    public void loadData(boolean b) {
        if (b) {
            page = 1;
        }
        // The answer is matched with the page it was asked for, even if a refresh reset page since.
        final int requested = page;
        addSubscription(mApiService.getUCenterExercise(page, pageSize), new LKSubscriberCallback<UCenterExerciseResponse.DataBean>() {

            @Override
            protected void onSuccess(UCenterExerciseResponse.DataBean data) {
                mView.setData(requested == 1, data.data);
                mView.enableLoadMore(true);
                if (requested < data.totalPages) {
                    mView.enableLoadMore(true);
                    page = requested + 1;
                } else {
                    mView.enableLoadMore(false);
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<UCenterExerciseResponse.DataBean> response) {
                super.onFailure(response);
                // The view keeps the rows it shows and ends a load-more.
                mView.showError();
            }

            @Override
            protected void onError() {
                mView.showError();
            }
        });
    }
}
