/*
 * Loads and shows a content text along with a number that can be copied. initView wraps the
 * content frame in a StateView with loading and retry layouts and moves the close button below the
 * status bar. initData shows the loading state and asks BusinessPresenter for data, which comes
 * back through setData to the content view or through showError to the retry view. A retry tap
 * repeats the same load. mStateView is assigned in initView and used by initData and initListener,
 * so initView has to run first.
 */
package com.syradex.one.ui.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.gyf.immersionbar.ImmersionBar;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.presenter.BusinessPresenter;
import com.syradex.one.presenter.view.IBusinessView;
import com.syradex.one.utils.AppUtils;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.StatusBarUtils;

public class BusinessActivity extends NMBaseActivity<BusinessPresenter> implements IBusinessView {


    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.iv_close)
    View viewClose;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_con)
    TextView tvCon;

    @Override
    protected BusinessPresenter createPresenter() {
        return new BusinessPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business;
    }


    @Override
    public void setStatusBarStyle() {
        // Requests dark status-bar text for this screen in place of whatever the base class sets.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initView() {
        super.initView();


        // mStateView is inherited from the base class. Injecting it into mFlContent lets the
        // loading and error layouts cover only that frame.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        // push the close button below the status bar
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewClose.getLayoutParams();
        // The cast above assumes the close button's parent is a LinearLayout; a different parent
        // type throws ClassCastException. The status bar height replaces any top margin set in the
        // layout, so a 24-pixel status bar gives a 24-pixel margin.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        viewClose.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        super.initData();
        // The loading state is shown before the request, so the frame is never blank while the
        // load is in flight.
        mStateView.showLoading();
        mPresenter.loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry repeats initData's two steps in the same order: show loading, then load.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                mPresenter.loadData();
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.btn_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_click:
                // Copies whatever text tvNumber currently holds, which setData fills after a
                // successful load.
                AppUtils.copyText(this, tvNumber.getText().toString());
                break;
        }
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void showLoading() {
        // This dialog spinner is separate from the StateView loading layout, and hideLoading
        // closes only the dialog.
        DialogUtils.showLoading(this,"...");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public void setData(String content,String number) {
        // Switches the frame from loading or retry to content before the texts are filled in.
        mStateView.showContent();
        tvCon.setText(content);
        tvNumber.setText(number);
    }

    /**
     * This screen ignores titles passed from the presenter.
     */
    @Override
    public void setTvTitle(String title) {

    }


}
