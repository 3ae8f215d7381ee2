/*
 * Screen that shows the score, level text, background and a five-column grid of per-question
 * results for one batch, all filled by the presenter through the view callbacks. The state view
 * stays on loading until setContent, and a failed load turns it into a retry page that reloads the
 * same id. onResume, onPause and onDestroy are passed on to the presenter, and the continue button
 * leaves the next step to it.
 */
package com.syradex.one.ui.activity.exercise;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.ExerciseResultListEntity;
import com.syradex.one.presenter.ExerciseResultPresenter;
import com.syradex.one.presenter.view.IExerciseResultView;
import com.syradex.one.ui.adapter.ExerciseResultAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of one exercise batch ("$class_id" is the log id, "$title" the category name), with a
 * button that continues the same difficulty.
 */
public class ExerciseResultActivity extends NMBaseActivity<ExerciseResultPresenter> implements IExerciseResultView {

    private ExerciseResultAdapter mAdapter;

    @Override
    protected ExerciseResultPresenter createPresenter() {
        return new ExerciseResultPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_result;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(getDTitle());
        mStateView = StateView.inject(findViewById(R.id.fl_content));
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mAdapter = new ExerciseResultAdapter(this, R.layout.item_exercise_result, new ArrayList<ExerciseResultListEntity>());
        RecyclerView rvList = findViewById(R.id.rv_list);
        // Five results per row, so ten questions fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(this, 5));
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mStateView.showLoading();
        mPresenter.loadData(mProps.getInt("$class_id"));
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                // Reads the same "$class_id" again, so a retry reloads the batch that failed.
                mPresenter.loadData(mProps.getInt("$class_id"));
            }
        });
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onContinue();
            }
        });
    }

    @Override
    public void setBg(String imgUrl) {
        GlideUtils.load(this, imgUrl, (ImageView) findViewById(R.id.iv_bg));
    }

    @Override
    public void setListData(List<ExerciseResultListEntity> list) {
        // Only fills the grid; the state view is left as it is until setContent.
        mAdapter.setNewData(list);
    }

    @Override
    public void setContent(int score, String title, String content) {
        // The content page is revealed here, so the screen stays on loading until the score
        // arrives, even if the list came first.
        mStateView.showContent();
        ((TextView) findViewById(R.id.tv_score)).setText(String.valueOf(score));
        ((TextView) findViewById(R.id.tv_level)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }

    @Override
    public String getDTitle() {
        return mProps.getString("$title", "");
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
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
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, which cancels its subscriptions and
        // unbinds the views.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
