package com.syradex.one.base;

import com.syradex.one.api.NMApiRetrofit;
import com.syradex.one.api.NMApiService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the API service and the Rx subscriptions of one screen.
 */
public abstract class NMBasePresenter<V> {

    protected V mView;
    protected NMApiService mApiService;
    private CompositeSubscription mCompositeSubscription;

    public NMBasePresenter(V view) {
        mView = view;
        mApiService = NMApiRetrofit.getInstance().getApiService();
    }

    /**
     * Requests run on the io scheduler and results arrive on the main thread.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Called when the screen is destroyed, so no result reaches a view that is gone.
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
