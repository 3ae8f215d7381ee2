/*
 * Shows a paged list of exercise entries in a pull-to-refresh RecyclerView whose container is
 * wrapped by a StateView for the loading, retry and empty pages. The first load, retry clicks,
 * pull-to-refresh and UCenterExerciseEvent all call the presenter's loadData(true), while reaching
 * the list end calls loadData(false). The presenter answers through setData, showError and
 * enableLoadMore, which work on the shared mData list and the adapter built over it. initListener
 * and loadData use mStateView and mAdapter, which initView creates, so initView has to have run
 * first.
 */
package com.syradex.one.ui.fragment.exercise;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.model.entity.UCenterExerciseEntity;
import com.syradex.one.model.event.UCenterExerciseEvent;
import com.syradex.one.presenter.UCenterExerciseFragmentPresenter;
import com.syradex.one.presenter.view.IUCenterExerciseFragmentView;
import com.syradex.one.ui.adapter.UCenterExerciseAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

public class UCenterExerciseFragment extends NMBaseFragment<UCenterExerciseFragmentPresenter> implements IUCenterExerciseFragmentView {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.bga_refresh)
    SwipeRefreshLayout refreshLayout;

    private UCenterExerciseAdapter mAdapter;
    /**
     * Passed to the adapter in initView; setData only mutates this instance and never reassigns
     * it, then notifies the adapter.
     */
    private List<UCenterExerciseEntity> mData = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ucneter_exercise;
    }

    @Override
    protected UCenterExerciseFragmentPresenter createPresenter() {
        return new UCenterExerciseFragmentPresenter(this);
    }

    @Override
    protected void loadData() {
        // The loading page stays up until setData swaps it for content or empty, or showError
        // swaps it for retry.
        mStateView.showLoading();
        mPresenter.loadData(true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Wraps mFlContent so its state pages overlay that container; loading and retry use app
        // layouts, while no empty layout is set here.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);

        // Built here rather than in initListener, because initListener registers its load-more
        // listener on this adapter.
        mAdapter = new UCenterExerciseAdapter(getContext(), mData);

        // 设置 RecyclerView Adapter
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                mPresenter.loadData(true);
            }
        });

        //  设置加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false tells the presenter this is a further page, which setData appends instead
                // of clearing the list first.
                mPresenter.loadData(false);
            }
        }, rvList);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No loading page here: the pull spinner stays until setData or showError calls
                // setRefreshing(false).
                mPresenter.loadData(true);
            }
        });

    }

    @Override
    public void setData(boolean refresh, List<UCenterExerciseEntity> lists) {
        refreshLayout.setRefreshing(false);

        // Only a refresh drops old rows: with 10 shown, a load-more of 10 gives 20, while a
        // refresh returning 10 gives 10.
        if (refresh) mData.clear();
        // Ends the adapter's pending load-more state so the next scroll to the end can request
        // another page.
        mAdapter.loadMoreComplete();

        mData.addAll(lists);
        mAdapter.notifyDataSetChanged();

        // Decided on the merged total, so a load-more that returns zero rows while 20 are shown
        // keeps the content page.
        if (mData.size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void showError() {
        // Stops the pull spinner and ends a load-more, so the end of the list asks again.
        refreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // Rows already shown stay; only an empty list gets the retry page.
        if (mData.isEmpty()) {
            mStateView.showRetry();
        }
    }

    @Override
    public void enableLoadMore(boolean flag) {
        // Lets the presenter turn the end-of-list trigger for onLoadMoreRequested on or off.
        mAdapter.setEnableLoadMore(flag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes this fragment so onRefreshEvent receives UCenterExerciseEvent; the matching
        // unregister is in onDestroy.
        registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    // 接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(UCenterExerciseEvent event) {
        // ThreadMode.MAIN delivers on the UI thread, so this reload starts on the same thread as
        // the listener callbacks; it is skipped while mPresenter is null.
        if (mPresenter != null) {
            KLog.i("UCenterExerciseFragmentPresenter 接收 UCenterExerciseEvent 重新加载数据");
            mPresenter.loadData(true);
        }
    }

}
