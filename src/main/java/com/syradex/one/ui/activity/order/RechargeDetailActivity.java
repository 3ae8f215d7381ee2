/*
 * Shows the recharge history as a paged list. initView wires the adapter, its load-more callback
 * and a StateView with loading, retry and empty pages. initData shows the loading page and
 * requests the first page, and each later page is requested by the load-more callback. Every
 * result arrives through setData, which appends it, while the presenter decides through
 * enableLoadMore whether more pages follow. showError replaces the content with the retry page.
 */
package com.syradex.one.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.LkcoinBean;
import com.syradex.one.presenter.RechargeDetailPresenter;
import com.syradex.one.presenter.view.IRechargeDetailView;
import com.syradex.one.ui.adapter.RechargeDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值明细
 */
public class RechargeDetailActivity extends NMBaseActivity<RechargeDetailPresenter> implements IRechargeDetailView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    private RechargeDetailAdapter mAdapter;
    private List<LkcoinBean> mData = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.recharge_detail);
        mAdapter = new RechargeDetailAdapter(this, R.layout.item_recharge_detail, mData);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Reaching the end of the list calls loadData again; the presenter, not this class, tracks
        // which page comes next.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadData();
            }
        }, rvList);
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        // The empty page is shown only when no rows at all have been loaded.
        mStateView.setEmptyResource(R.layout.item_recharge_detail_empty);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mStateView.showLoading();
        mPresenter.loadData();
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                // Both views close the screen directly, without going through the presenter.
                finish();
                break;
        }
    }


    @Override
    public void setData(List<LkcoinBean> list) {
        // Ends the adapter's load-more state before appending, so the footer stops loading and the
        // next page can be requested.
        mAdapter.loadMoreComplete();
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();

        // The state follows all rows shown, so an empty last batch keeps the earlier ones.
        if (mData.size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    /**
     * Passing false stops further load-more callbacks once the presenter has no more pages to
     * give.
     */
    @Override
    public void enableLoadMore(boolean isEnable) {
        mAdapter.setEnableLoadMore(isEnable);
    }

    @Override
    protected RechargeDetailPresenter createPresenter() {
        return new RechargeDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge_detail;
    }
}
