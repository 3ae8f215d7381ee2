/*
 * Shows a list of recharge options with a price, lets the user pick one and submit it, and offers
 * a menu for placing a phone call. initView wires the adapter and a StateView over mFlContent,
 * then initData shows the loading page and asks the presenter for data. The presenter answers
 * through setData, setPrice or showError. Clicks go through onViewClicked to the presenter, which
 * receives the selected position on submit. mData is the list the adapter displays, so it is
 * changed in place and followed by notifyDataSetChanged.
 */
package com.syradex.one.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.github.nukc.stateview.StateView;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.RechargeEntity;
import com.syradex.one.presenter.RechargePresenter;
import com.syradex.one.presenter.view.IRechargeView;
import com.syradex.one.ui.adapter.RechargeAdapter;
import com.syradex.one.utils.AppUtils;
import com.syradex.one.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值
 */
public class RechargeActivity extends NMBaseActivity<RechargePresenter> implements IRechargeView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rv_list)
    PowerfulRecyclerView rvList;
    @Bind(R.id.fl_content)
    RelativeLayout mFlContent;
    @Bind(R.id.tv_price)
    TextView tvPrice;

    private RechargeAdapter mAdapter;
    /**
     * The adapter holds this same list reference, so rows are added to it rather than replacing
     * it.
     */
    private List<RechargeEntity> mData = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.mine_recharge);
        tvRight.setText(R.string.recharge_detail);
        mAdapter = new RechargeAdapter(this, R.layout.item_recharge, mData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is kept in the adapter; a full refresh redraws both the newly selected
                // row and the one that lost selection.
                mAdapter.setmSelect(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        rvList.setAdapter(mAdapter);
        // StateView has to be injected here, before initData, because both initData and the retry
        // path call mStateView.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry shows the loading page again and repeats the same request as initData.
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

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.btn_submit, R.id.tv_right, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_close:
                mPresenter.onBack();
                break;
            case R.id.btn_submit:
                // The presenter gets the adapter's selected index, not the entity itself.
                mPresenter.onSubmit(mAdapter.getmSelect());
                break;
            case R.id.tv_right:
                mPresenter.onClickRechargeDetail();
                break;
            case R.id.tv_call:
                List<String> list = new ArrayList<>();
                list.add("呼叫: 000-0000-0000");

                // The dialog style is switched only for this menu and set back to 0 when an item
                // is chosen.
                DialogSettings.style = 2;

                BottomMenu.show(getCurrentActivity(), list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        DialogSettings.style = 0;
                        // The menu text has the form "label: number", so the piece after the
                        // single space is the number passed to the dialer; for example "A: 123"
                        // splits into "A:" and "123", and index 1 gives "123".
                        String tele = text.split(" ")[1];
                        AppUtils.callPhone(RechargeActivity.this, tele);
                        Toast.makeText(getCurrentActivity(), text , Toast.LENGTH_LONG).show();
                    }
                }, true, "取消");
                break;
        }
    }

    @Override
    public void setData(List<RechargeEntity> list) {
        // Appends to whatever rows mData already holds, then replaces the loading or retry page
        // with the content.
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setPrice(String xfPrice) {
        tvPrice.setText(xfPrice);
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void showLoading() {
        // This dialog shows submission progress and is separate from the page-level loading shown
        // by mStateView.
        DialogUtils.showLoading(this, "提交中...");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge;
    }
}
