/*
 * Shows a paged, pull-to-refresh list of exercise log entries, using the same layout and StateView
 * handling as the exercise list fragment. Initial load, retry, pull-to-refresh and
 * UCenterExerciseLogsEvent call the presenter's loadData(true), and reaching the end calls
 * loadData(false). Taps on child views inside a row go to the presenter's onSelect with the row
 * position. The presenter reports back through setData, showError and enableLoadMore, and can also
 * raise or dismiss a separate loading dialog through showLoading and hideLoading. initView creates
 * mStateView and mAdapter, which initListener and loadData both use.
 */
package com.syradex.one.ui.fragment.exercise;

import android.annotation.SuppressLint;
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
import com.syradex.one.model.entity.UCenterExerciseLogsEntity;
import com.syradex.one.model.event.UCenterExerciseLogsEvent;
import com.syradex.one.presenter.UCenterExerciseFragmentLogsPresenter;
import com.syradex.one.presenter.view.IUCenterExerciseFragmentLogsView;
import com.syradex.one.ui.adapter.UCenterExerciseLogsAdapter;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */

@SuppressLint("ValidFragment")
public class UCenterExerciseLogsFragment extends NMBaseFragment<UCenterExerciseFragmentLogsPresenter> implements IUCenterExerciseFragmentLogsView {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.bga_refresh)
    SwipeRefreshLayout refreshLayout;

    private UCenterExerciseLogsAdapter mAdapter;
    /**
     * The list the adapter is built over in initView; setData clears or appends to this same
     * instance before notifying the adapter.
     */
    private List<UCenterExerciseLogsEntity> mData = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        // The same layout as UCenterExerciseFragment, which is why the view binder looks up the
        // same three ids.
        return R.layout.fragment_ucneter_exercise;
    }

    @Override
    protected UCenterExerciseFragmentLogsPresenter createPresenter() {
        return new UCenterExerciseFragmentLogsPresenter(this);
    }

    @Override
    protected void loadData() {
        // The full-area loading page stays until setData shows content or empty, or showError
        // shows retry.
        mStateView.showLoading();
        mPresenter.loadData(true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The state pages overlay mFlContent; loading and retry get app layouts, and no empty
        // layout is set here.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);

        // Has to exist before initListener, which attaches both the load-more and the child-click
        // listeners to it.
        mAdapter = new UCenterExerciseLogsAdapter(getContext(), mData);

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

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull does not show the loading page; setData or showError turns the spinner
                // off.
                mPresenter.loadData(true);
            }
        });

        //  设置加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page, which setData adds after the rows already in
                // mData.
                mPresenter.loadData(false);
            }
        }, rvList);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked child view is ignored, so every clickable child in a row sends the
                // same onSelect with that row's position.
                mPresenter.onSelect(position);
            }
        });
    }

    @Override
    public void setData(boolean refresh, List<UCenterExerciseLogsEntity> lists) {
        refreshLayout.setRefreshing(false);

        // Example: 15 rows shown and a load-more brings 5, giving 20; a refresh bringing 5 leaves
        // 5.
        if (refresh) mData.clear();
        mAdapter.loadMoreComplete();

        mData.addAll(lists);
        mAdapter.notifyDataSetChanged();

        // Checked on the combined list, so an empty further page keeps the existing rows on
        // screen.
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
    public void showLoading() {
        // A dialog through DialogUtils with the text "...", separate from mStateView's loading
        // page, so the list stays in place underneath; hideLoading dismisses it.
        DialogUtils.showLoading(getContext(), "...");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public void enableLoadMore(boolean flag) {
        // The presenter decides whether reaching the end of the list keeps firing
        // onLoadMoreRequested.
        mAdapter.setEnableLoadMore(flag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for UCenterExerciseLogsEvent delivery to onRefreshEvent; onDestroy removes the
        // registration.
        registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    // 接收到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(UCenterExerciseLogsEvent event) {
        // Delivered on the main thread by ThreadMode.MAIN; the reload is skipped while mPresenter
        // is null.
        if (mPresenter != null) {
            KLog.i("UCenterExerciseLogsFragment 接收 UCenterExerciseLogsEvent 重新加载数据");
            mPresenter.loadData(true);
        }
    }

}
