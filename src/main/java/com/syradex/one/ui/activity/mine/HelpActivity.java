/*
 * Lists help entries that expand and collapse on tap. initView builds a HelpAdapter over an empty
 * list, attaches it with a LinearLayoutManager and wraps the content frame in a StateView. It then
 * starts the first load from HelpPresenter. Results arrive in setData, which shows the content,
 * and failures arrive in showError, which switches to the retry view. The call button passes
 * control to the presenter.
 */
package com.syradex.one.ui.activity.mine;

import android.content.Context;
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
import com.syradex.one.model.entity.HelpConBean;
import com.syradex.one.presenter.HelpPresenter;
import com.syradex.one.presenter.view.IHelpView;
import com.syradex.one.ui.adapter.HelpAdapter;
import com.syradex.one.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends NMBaseActivity<HelpPresenter> implements IHelpView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Created in initView and used by setData and by the item listener, so both of those depend on
     * initView having run.
     */
    private HelpAdapter mAdapter;

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("帮助中心");
        // Starts with an empty list so the RecyclerView can attach before any data arrives.
        // setData later swaps in the loaded list.
        mAdapter = new HelpAdapter(this, new ArrayList<>());
        // Only clicks on child views that the adapter registers reach this listener; a tap
        // elsewhere on a row does not toggle it.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // toggle the expanded state of the tapped item
                boolean isOpen = mAdapter.getData().get(position).isOpen;
                // The open flag lives on the bean in the adapter's data, so it survives the row
                // being rebound. For example, tapping the closed row at position 2 sets it open
                // and redraws only that row.
                mAdapter.getData().get(position).isOpen = !isOpen;
                mAdapter.notifyItemChanged(position);

            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        // The retry listener is attached before the first load, so a failure of that first load
        // can already be retried.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                mPresenter.loadData();
            }
        });
        mStateView.showLoading();
        mPresenter.loadData();
    }


    @OnClick({R.id.iv_close, R.id.tv_back, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;

            case R.id.btn_call:
                mPresenter.onCall();
                break;
        }
    }

    @Override
    public void setData(List<HelpConBean> list) {
        // setNewData replaces the whole list, so each entry takes whatever isOpen value the new
        // beans carry and earlier toggles are lost.
        mAdapter.setNewData(list);
        mStateView.showContent();
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void setTvTitle(String title) {
        // Overrides the fixed title set in initView with whatever the presenter supplies.
        tvTitle.setText(title);
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoading(this, "...");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
