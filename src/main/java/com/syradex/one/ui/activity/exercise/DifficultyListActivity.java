/*
 * Screen that lists the difficulties of one category and passes taps, plan lists and reloads to
 * the presenter. It loads behind the state view, then shows the list with setData or the retry
 * page with showError. Event-bus events from later screens make it open a plan list or reload. It
 * therefore stays registered from onStart until onDestroy, including while it is hidden under
 * those screens.
 */
package com.syradex.one.ui.activity.exercise;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.DifficultyBean;
import com.syradex.one.model.event.ExerciseNextErrorEvent;
import com.syradex.one.model.event.ExercisePayEvent;
import com.syradex.one.presenter.DifficultyPresenter;
import com.syradex.one.presenter.view.IDifficultyListView;
import com.syradex.one.ui.adapter.DifficultyListAdapter;
import com.syradex.one.utils.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The difficulties of one category ("$class_id", "$title"). A "$difficulty_id" opens the plans of
 * that difficulty at once, as the "buy" and "renew" dialogs ask.
 */
public class DifficultyListActivity extends NMBaseActivity<DifficultyPresenter> implements IDifficultyListView {

    private DifficultyListAdapter mAdapter;

    @Override
    protected DifficultyPresenter createPresenter() {
        return new DifficultyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_difficulty_list;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(mProps.getString("$title"));
        // The loading and retry pages cover only fl_content, so the title bar stays usable.
        mStateView = StateView.inject(findViewById(R.id.fl_content));
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mAdapter = new DifficultyListAdapter(this, R.layout.item_difficulty_list, new ArrayList<DifficultyBean>());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mStateView.showLoading();
        mPresenter.loadData(mProps.getInt("$class_id"), mProps.getString("$title"));
        // getInt returns 0 when the key is absent, so 0 means no difficulty was asked for and no
        // plan list opens.
        int difficultyId = mProps.getInt("$difficulty_id");
        if (difficultyId != 0) {
            mPresenter.onPayList(difficultyId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any registered child view in a row passes only the row position to
                // onCheck.
                mPresenter.onCheck(position);
            }
        });
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                // Uses the presenter's no-argument loadData, as the pay event does, instead of
                // reading mProps again.
                mPresenter.loadData();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called again on every onStart; registerEventBus skips a subscriber that is already
        // registered.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event arrives while the base class tears the
        // screen down.
        unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * A result screen above this one asks to buy the difficulty it could not continue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ExerciseNextErrorEvent event) {
        mPresenter.onPayList(event.difficulty);
    }

    /**
     * A plan was bought: reload, so the bought difficulty shows unlocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ExercisePayEvent event) {
        mPresenter.loadData();
    }

    @Override
    public void setData(List<DifficultyBean> list) {
        mStateView.showContent();
        mAdapter.setNewData(list);
    }

    @Override
    public void showLoading() {
        // Shows a dialog over the screen, separate from the state view's full-page loading.
        DialogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
