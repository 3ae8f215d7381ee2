/*
 * Shows an order's payment details before purchase. The activity acts only as a view: the
 * presenter gets the IntentPayEntity from the launch intent, fills each text through the setter
 * methods, and drives the loading, content and retry states. Submit and back taps are handed to
 * the presenter, which can show a submit dialog, read the remark, or close the screen through
 * killMyself. A RechargeSuccessEvent received from EventBus triggers a fresh load.
 */
package com.syradex.one.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.model.event.RechargeSuccessEvent;
import com.syradex.one.presenter.PayDetailPresenter;
import com.syradex.one.presenter.view.IPayDetailView;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.GlideUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDetailActivity extends NMBaseActivity<PayDetailPresenter> implements IPayDetailView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.fl_content)
    View mFlContent;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_le_price)
    TextView tvLePrice;
    @Bind(R.id.tv_sum_price)
    TextView tvSumPrie;
    @Bind(R.id.btn_quan)
    RoundButton btnQuan;
    @Bind(R.id.tv_quan)
    TextView tvQuan;
    @Bind(R.id.tv_sf_sum)
    TextView tvSfSum;
    @Bind(R.id.btn_submit)
    RoundButton btnSubmit;
    @Bind(R.id.et_remark)
    EditText etRemark;

    @Override
    protected PayDetailPresenter createPresenter() {
        return new PayDetailPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.order_detail);
        // The state view sits inside mFlContent, and its retry page calls loadData on the
        // presenter again.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.loadData();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The loading page stays up until the presenter calls showContent or showError.
        mStateView.showLoading();
        Intent intent = getIntent();
        // The launch intent must carry a "$props" bundle with the entity under "$class_body".
        // Without that bundle, getSerializable is called on null and throws.
        Bundle bundle = intent.getBundleExtra("$props");
        IntentPayEntity intentPayEntity = (IntentPayEntity) bundle.getSerializable("$class_body");
        mPresenter.initData(intentPayEntity);
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                // Close and back do not finish the activity directly; the presenter decides, and
                // it can call killMyself.
                mPresenter.onBack();
                break;
            case R.id.btn_submit:
                mPresenter.onSubmit();
                break;
        }
    }

    @Override
    public void setIcon(String cover) {
        // The cover URL is loaded with a corner value of 12, as passed to GlideUtils.
        GlideUtils.loadRoundCorner(this, cover, 12, ivIcon);
    }

    @Override
    public void setDetailTitle(String orderTitle) {
        tvDetailTitle.setText(orderTitle);
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void setLePrice(String price) {
        tvLePrice.setText(price);
    }

    @Override
    public void setSumPrice(String price) {
        tvSumPrie.setText(price);
    }

    @Override
    public void setQuan(String label, String vip) {
        // A null or empty label hides the coupon badge. The vip text is set in both cases.
        if (TextUtils.isEmpty(label)) {
            btnQuan.setVisibility(View.GONE);
        } else {
            btnQuan.setVisibility(View.VISIBLE);
            btnQuan.setText(label);
        }
        tvQuan.setText(vip);
    }

    @Override
    public void setSfSum(String price) {
        tvSfSum.setText(price);
    }

    @Override
    public void setSubmit(String title) {
        btnSubmit.setText(title);
    }

    /**
     * Returns the current remark text, which is an empty string when nothing has been typed.
     */
    @Override
    public String getRemark() {
        return etRemark.getText().toString();
    }

    @Override
    public void showContent() {
        mStateView.showContent();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * This modal dialog is for submission and is separate from the state view's loading page shown
     * in initData.
     */
    @Override
    public void showLoading() {
        DialogUtils.showLoading(this, "提交中...");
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

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration runs from onStart and is paired with the unregister call in onDestroy.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so loadData can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RechargeSuccessEvent event) {
        // The presenter check guards against an event arriving while no presenter is set;
        // reloading refreshes the details after a recharge.
        if (mPresenter!=null){
            KLog.i("PayDetailActivity 接收 RechargeSuccessEvent 接收课程支付成功,重新加载数据");
            mPresenter.loadData();
        }
    }

}
