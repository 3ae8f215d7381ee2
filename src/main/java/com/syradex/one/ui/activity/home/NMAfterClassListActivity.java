/*
 * Lists after-class courses in a two-column grid and lets the user either play a course or redeem
 * it with a phone number and code. initView builds the StateView and an adapter with an empty
 * list. initData asks the presenter for the list, which arrives through setAfterClassListData and
 * replaces the adapter's data, or through onError, which shows the retry page. Redemption is sent
 * to the presenter from a dialog. A RedeemEvent, handled on the main thread, fetches the whole
 * list again.
 */
package com.syradex.one.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.AfterClassEntity;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.presenter.AfterClassActPresenter;
import com.syradex.one.presenter.view.IAfterClassListView;
import com.syradex.one.ui.adapter.AfterClassListAdapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NMAfterClassListActivity extends NMBaseActivity<AfterClassActPresenter> implements IAfterClassListView {
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    protected StateView mStateView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private AfterClassListAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
        // Starts with an empty list so the grid can be attached before any data arrives.
        // setAfterClassListData later swaps in the presenter's list.
        mAdapter = new AfterClassListAdapter(this, R.layout.item_after_class_list, new ArrayList<AfterClassEntity>());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Rows are read from the adapter's current data, which setNewData replaces on each
                // reload.
                final AfterClassEntity data = mAdapter.getData().get(i);
                // Tapping the image always opens the player and passes the course id both as the
                // class id and as the redeem id. The button opens the player only for free or
                // bought courses, and then sends no redeem id.
                if (view.getId() == R.id.iv_img) {
                    KLog.i("去视频播放页面");
                    Intent intent = new Intent(NMAfterClassListActivity.this, NMVideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("$class_id", data.id + "");
                    bundle.putInt("$class_redeem_type", 1);
                    bundle.putString("$class_redeem_id", data.id + "");
                    intent.putExtra("$props", bundle);
                    startActivity(intent);
                } else if (view.getId() == R.id.btn_action) {
                    // A course can be played when is_free is 1, is_buy is 1 or has_buy is true;
                    // any one is enough. Example: is_free 0, is_buy 0 and has_buy false lead to
                    // the login check and the redeem dialog.
                    if (data.is_free == 1 || data.is_buy==1 || data.has_buy) {
                        Intent intent = new Intent(NMAfterClassListActivity.this, NMVideoPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$class_id", data.id + "");
                        bundle.putInt("$class_redeem_type", 1);
                        intent.putExtra("$props", bundle);
                        startActivity(intent);
                    } else {
                        // Redemption needs a logged-in user; otherwise the login screen opens and
                        // no dialog is shown.
                        if (!LoginUtils.isLogin()) {
                            LoginUtils.startLogin(NMAfterClassListActivity.this);
                            return;
                        }
                        CustomDialog.show(NMAfterClassListActivity.this, R.layout.layout_redeem_dialog, new CustomDialog.BindView() {
                            @Override
                            public void onBind(final CustomDialog dialog, View v) {
                                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                                tvTitle.setText(data.course_title);
                                final EditText etMobile = (EditText) v.findViewById(R.id.et_mobile);
                                final EditText etCode = (EditText) v.findViewById(R.id.et_code);
                                v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.doDismiss();
                                    }
                                });
                                v.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The number is trimmed first and must then be exactly 11
                                        // characters long. A 10-character entry, or only spaces,
                                        // gives a warning and nothing is sent. The characters
                                        // themselves are not checked.
                                        String mobile = etMobile.getText().toString().trim();
                                        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                                            DialogUtils.Warn(NMAfterClassListActivity.this, "请输入正确的手机号码！");
                                            return;
                                        }
                                        String code = etCode.getText().toString().trim();
                                        // An empty or all-space code is rejected the same way.
                                        if (TextUtils.isEmpty(code)) {
                                            DialogUtils.Warn(NMAfterClassListActivity.this, "请输入兑换码！");
                                            return;
                                        }
                                        //网络请求
                                        mPresenter.onRedeemClass(data.id + "", code, mobile);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        // Two columns; the decoration's second argument repeats the span count.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(18, 2, true));
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.onGetAfterClassList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry repeats the same full-list request as initData.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.onGetAfterClassList();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_after_class_list;
    }

    @Override
    protected AfterClassActPresenter createPresenter() {
        return new AfterClassActPresenter(this);
    }

    @Override
    public void setAfterClassListData(List<AfterClassEntity> list) {
        mStateView.showContent();
        // setNewData replaces the whole list instead of appending, so retries and reloads do not
        // duplicate rows.
        mAdapter.setNewData(list);
    }

    @Override
    public void onError() {
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        mStateView.showRetry();
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed from onStart until onDestroy, so a RedeemEvent posted while another screen is
        // in front is still handled.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RedeemEvent event) {
        // Reloads the whole list instead of changing only the redeemed row.
        if (mPresenter != null) {
            KLog.i("NMAfterClassListActivity 接收 RedeemEvent 接收课程兑换成功,重新加载数据");
            mPresenter.onGetAfterClassList();
        }
    }
}
