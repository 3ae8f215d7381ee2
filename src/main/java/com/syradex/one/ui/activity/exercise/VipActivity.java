/*
 * Screen where the user picks a membership duration and a level and then submits an order, while a
 * presenter holds the state. initView wires the views and adapters, initListener sends selections
 * and retries to the presenter, initProps passes the incoming props, and initData shows the
 * loading page and requests the data. The presenter answers through the view callbacks: it fills
 * both lists, the texts and the button label, and switches the content area between loading, retry
 * and content. onResume compares the current night mode with the one captured in initView and asks
 * the presenter to restart when it has changed.
 */
package com.syradex.one.ui.activity.exercise;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.UIUtils;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.github.nukc.stateview.StateView;
import com.gyf.immersionbar.ImmersionBar;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.ExerciseShopsDays;
import com.syradex.one.model.entity.ExerciseShopsDifficulty;
import com.syradex.one.presenter.VipPresenter;
import com.syradex.one.presenter.view.IVipView;
import com.syradex.one.ui.adapter.VipLevelAdapter;
import com.syradex.one.ui.adapter.VipMonthAdapter;
import com.syradex.one.ui.widget.GridItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipActivity extends NMBaseActivity<VipPresenter> implements IVipView {

    @Bind(R.id.rv_month)
    PowerfulRecyclerView rvMonth;
    @Bind(R.id.rv_level)
    PowerfulRecyclerView rvLevel;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.tv_type_des)
    TextView tvTypeDes;
    @Bind(R.id.tv_type_title)
    TextView tvTypeTitle;
    @Bind(R.id.include_title)
    View top;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    private VipMonthAdapter vipMonthAdapter;
    private VipLevelAdapter vipLevelAdapter;

    /**
     * Night-mode bits of uiMode as seen when the view was set up; onResume compares the current
     * bits against this value.
     */
    private int mCurrentNightMode;

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        super.initView();
        // Masking keeps only the night bits; for example, uiMode 0x21 & 0x30 gives 0x20, which is
        // night mode on.
        mCurrentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        KLog.i("currentNightMode模式："+mCurrentNightMode);

        // StateView covers mFlContent and shows the loading page until showContent is called, or
        // the error page on showRetry.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);

        // Pushes the title bar down by the status bar height so it is not under the status bar;
        // the cast requires the title's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        top.setLayoutParams(layoutParams);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        vipLevelAdapter = new VipLevelAdapter(new ArrayList<>());
        vipMonthAdapter = new VipMonthAdapter(new ArrayList<>());

        // Only the month grid gets the 10dp vertical spacing.
        rvMonth.addItemDecoration(new GridItemDecoration.Builder(this)
                .verSize(UIUtils.dip2Px(this, 10))
                .build());

        rvMonth.setAdapter(vipMonthAdapter);
        rvLevel.setAdapter(vipLevelAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        vipLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The presenter turns the tapped position into the selection state, and a full
                // refresh redraws both the old and the new selected rows.
                vipLevelAdapter.setSelect(mPresenter.onSelectLevel(position));
                vipLevelAdapter.notifyDataSetChanged();
            }
        });
        // Months react to taps on child views registered by the adapter, not to taps on the whole
        // item.
        vipMonthAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                vipMonthAdapter.setSelect(mPresenter.onSelectMonth(position));
                vipMonthAdapter.notifyDataSetChanged();
            }
        });
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry reloads through the presenter, which is the same call initData makes.
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void initProps() {
        super.initProps();
        mPresenter.init(mProps);
    }

    @Override
    public void initData() {
        super.initData();
        mStateView.showLoading();
        mPresenter.loadData();
    }

    @Override
    public void setDifficultys(List<ExerciseShopsDifficulty> difficultys, Map<String, String> selectMap) {
        // The selection is set before the new data, so the rows are bound with it when setNewData
        // refreshes the list.
        vipLevelAdapter.setSelect(selectMap);
        vipLevelAdapter.setNewData(difficultys);
    }

    @Override
    public void setDays(List<ExerciseShopsDays> days, int selectPosition) {
        vipMonthAdapter.setSelect(selectPosition);
        vipMonthAdapter.setNewData(days);
    }

    @Override
    public void setDes(String des) {
        tvTypeDes.setText(des);
    }

    @Override
    public void setTypeTitle(String title) {
        tvTypeTitle.setText(title);
    }

    @Override
    public void setSubmitText(String text) {
        btnSubmit.setText(text);
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void showContent() {
        mStateView.showContent();
    }

    @Override
    public void showLoading() {
        // Shows a dialog spinner, which is separate from the StateView loading page inside
        // mFlContent.
        DialogUtils.showLoading(this,"");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Close and back both end the screen, while submit leaves placing the order to the
        // presenter.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_submit:
                mPresenter.onSubmitOrder();
                break;
        }
    }

    /**
     * Left empty, because the status bar is styled in initView through ImmersionBar.
     */
    @Override
    public void setStatusBarStyle() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A night-mode change while this screen was paused makes the presenter restart.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if(mCurrentNightMode != currentNightMode){
            KLog.i("当前模式："+mCurrentNightMode+"===最新模式："+currentNightMode);
            mPresenter.restart();
        }
    }
}
