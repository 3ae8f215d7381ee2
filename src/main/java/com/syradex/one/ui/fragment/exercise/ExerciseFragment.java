/*
 * Shows the exercise home screen: a header with phone, day text, top-up text, category name and
 * circular progress above a list of categories. ExerciseFragmentPresenter does the work: loadData
 * results come back through the IExerciseFragmentView setters or showError, and item taps go to
 * onChoose followed by onStopPlay. A StateView inside the content frame switches between the
 * loading, retry and content pages. EventBus events received after onStart reload data or stop
 * playback, and lifecycle callbacks are forwarded to the presenter.
 */
package com.syradex.one.ui.fragment.exercise;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.model.entity.CategoryBean;
import com.syradex.one.model.event.ExercisePayEvent;
import com.syradex.one.model.event.ExerciseProgressEvent;
import com.syradex.one.model.event.TabRefreshEvent;
import com.syradex.one.presenter.ExerciseFragmentPresenter;
import com.syradex.one.presenter.view.IExerciseFragmentView;
import com.syradex.one.ui.adapter.ExerciseAdapter;
import com.syradex.one.ui.widget.RoundProgressBar;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExerciseFragment extends NMBaseFragment<ExerciseFragmentPresenter> implements IExerciseFragmentView {


    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_day_text)
    TextView tvDayText;
    @Bind(R.id.tv_top_up)
    TextView tvTopUp;
    @Bind(R.id.tv_category_name)
    TextView tvCategoryName;
    @Bind(R.id.tv_category_name_null)
    TextView tvCategoryNameNull;
    @Bind(R.id.round_progress)
    RoundProgressBar roundProgressBar;
    @Bind(R.id.iv_top_img)
    ImageView ivTopImg;
    @Bind(R.id.rl_progress)
    View RlProgress;

    private ExerciseAdapter mAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_exercise;
    }

    @Override
    protected ExerciseFragmentPresenter createPresenter() {
        return new ExerciseFragmentPresenter(this);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The StateView covers the content frame; a retry shows the loading page again and repeats
        // the request.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                mPresenter.loadData();
            }
        });


        //顶部View留出状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        // The cast requires viewTop's parent to be a LinearLayout, otherwise ClassCastException is
        // thrown.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getContext());
        viewTop.setLayoutParams(layoutParams);

        // The adapter starts empty, and setData replaces its list when data arrives.
        mAdapter = new ExerciseAdapter(getActivity(), R.layout.item_exercise, new ArrayList<CategoryBean>());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category is chosen first, and playback is stopped after that.
                mPresenter.onChoose(position);
                mPresenter.onStopPlay();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(mAdapter);

    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        mPresenter.loadData();

    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void setData(List<CategoryBean> list) {
        // setNewData swaps in the new list, and showContent then hides the loading or retry page.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void setPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public void setTodayText(String text) {
        tvDayText.setText(text);
    }

    @Override
    public void setTopUp(String text) {
        tvTopUp.setText(text);
    }

    @Override
    public void setProgress(String text, int progress) {
        roundProgressBar.setProgress(progress);
    }

    @Override
    public void setCategoryName(String name, boolean isAI) {
        tvCategoryName.setText(name);
        // When isAI is true, the name and progress ring show and the placeholder is hidden; when
        // false, the reverse holds and the progress area stops taking clicks, so onClick never
        // runs.
        tvCategoryName.setVisibility(isAI ? View.VISIBLE : View.GONE);
        tvCategoryNameNull.setVisibility(isAI ? View.GONE : View.VISIBLE);
        roundProgressBar.setVisibility(isAI ? View.VISIBLE : View.GONE);
        RlProgress.setClickable(isAI);
    }


    @Override
    public void onStart() {
        super.onStart();
        registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        // Sticky events are delivered as soon as the subscriber registers, so this guard skips
        // them while no presenter exists.
        if (mPresenter == null) return;
        // An item value other than 1 stops playback, and item 1 reloads the data.
        if (event.item != 1) {
            KLog.i(" ExerciseFragment 接收 TabRefreshEvent 停止播放");
            mPresenter.onStopPlay();
        } else {
            KLog.i(" ExerciseFragment 接收 TabRefreshEvent 开始播放");
            mPresenter.loadData();
        }

    }

    /**
     * Because the subscription is sticky, the last posted ExercisePayEvent is delivered again at
     * registration, which triggers a reload even if it was posted while the fragment was not
     * registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ExercisePayEvent event) {
        if (mPresenter == null) return;
        KLog.i("ExerciseFragment 接收 ExercisePayEvent 加载数据");
        mPresenter.loadData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ExerciseProgressEvent event) {
        if (mPresenter == null) return;
        KLog.i("ExerciseFragment 接收 ExerciseProgressEvent 加载数据");
        mPresenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }


    @Override
    public void onDestroy() {
        // The presenter is torn down before the base fragment, and the bus is unregistered last.
        mPresenter.onDestroy();
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void showLoading() {
        // The loading dialog shows an empty message.
        DialogUtils.showLoading(getActivity(), "");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }


    @Override
    public void setTopImg(int imageResId) {
        ivTopImg.setImageResource(imageResId);
    }

    /**
     * Reached only through the binder's debounced listener on the progress area, which
     * setCategoryName makes clickable just for AI categories.
     */
    @OnClick(R.id.rl_progress)
    public void onClick() {
        mPresenter.onProgress();
    }

}
