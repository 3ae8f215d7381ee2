/*
 * Base fragment that inflates and binds its view, creates the presenter and reads its arguments in
 * onCreateView, then runs the hooks and the first load. onDestroyView stops the presenter's
 * subscriptions and unbinds the views, so each rebuilt view gets a fresh presenter on the next
 * onCreateView. The navigation and event-bus helpers forward to the host NMBaseActivity.
 */
package com.syradex.one.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.utils.UIUtils;

import butterknife.ButterKnife;

/**
 * Base of the tab and page fragments. onCreateView runs: inflate, view binding, presenter,
 * arguments, initProps, the state view of getStateViewRoot, initView, initData, initListener and
 * loadData in that order.
 */
public abstract class NMBaseFragment<P extends NMBasePresenter> extends Fragment {

    protected P mPresenter;
    protected StateView mStateView;
    protected Bundle mProps;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; goToAct further casts it to NMBaseActivity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        mPresenter = createPresenter();
        // Unlike the activity, no empty Bundle stands in here, so mProps is null when the fragment
        // was given no arguments.
        mProps = getArguments();
        initProps();
        View stateViewRoot = getStateViewRoot();
        if (stateViewRoot != null) {
            // Injected before initView, so initView and loadData can use mStateView; it stays null
            // when getStateViewRoot returns null.
            mStateView = StateView.inject(stateViewRoot);
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
        }
        initView(rootView);
        initData();
        initListener();
        loadData();
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    protected abstract void loadData();

    /**
     * The view a loading/retry state view is put into, or null when the fragment makes its own.
     */
    public View getStateViewRoot() {
        return null;
    }

    public void initProps() {
    }

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onUnsubscribe();
        }
        ButterKnife.unbind(this);
    }

    public void goToAct(Class cls, Bundle bundle) {
        ((NMBaseActivity) mActivity).goToAct(cls, bundle);
    }

    public void vToast(String msg) {
        UIUtils.showToast(msg);
    }

    public void registerEventBus(Object subscriber) {
        NMBaseActivity.registerEventBus(subscriber);
    }

    public void unregisterEventBus(Object subscriber) {
        NMBaseActivity.unregisterEventBus(subscriber);
    }
}
