/*
 * Shows a two-column grid of redeemable goods fetched through the presenter, and lets the user
 * open an item or redeem it with a phone number and a code. initView covers mFlContent with a
 * loading page, and the presenter's callbacks setRedeemListData and onError switch it to the
 * content or to a retry page whose button fetches again. Tapping an item's picture opens the video
 * player for goods_type 1 and the music test for any other type. Tapping its action button first
 * requires login, then opens a dialog whose confirm button sends a class or exam redeem request. A
 * successful redeem, reported by the presenter or by a RedeemEvent on the event bus, closes the
 * open dialog and reloads the list.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.model.response.RedeemListResponse;
import com.syradex.one.presenter.RedeemListActPresenter;
import com.syradex.one.presenter.view.IRedeemListView;
import com.syradex.one.ui.adapter.RedeemListAdapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.SpUtils;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NMRedeemListActivity extends NMBaseActivity<RedeemListActPresenter> implements IRedeemListView {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_back)
    TextView tvBack;

    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Created in initView by injecting into mFlContent; initListener dereferences it, so initView
     * has to run first.
     */
    protected StateView mStateView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private RedeemListAdapter mAdapter;
    /**
     * Set in onBind to the last redeem dialog shown, so onRedeemSuc can dismiss it; the reference
     * is kept after that dialog closes.
     */
    private CustomDialog mDialog;

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();

        // Starts empty; rows arrive later through setNewData.
        mAdapter = new RedeemListAdapter(this, R.layout.item_redeem_list, new ArrayList<RedeemListResponse.DataBeanX.DataBean>());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // position indexes the adapter's current data, so it picks the row as it was when
                // tapped.
                final RedeemListResponse.DataBeanX.DataBean data = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_redeem_bg) {
                    //去课程和测试
                    if(data.goods_type == 1){
                        KLog.i("去音乐播放页面");
                        Intent intent = new Intent(NMRedeemListActivity.this, NMVideoPlayActivity.class);
                        Bundle bundle = new Bundle();
                        // The player reads these three keys in initProps. For goods_id 42 and type
                        // 1 the bundle holds $class_id "42", $class_redeem_type 1 and
                        // $class_redeem_id "42", so the redeem type replaces the player's
                        // SUBMIT_ORDER default.
                        bundle.putString("$class_id", data.goods_id + "");
                        bundle.putInt("$class_redeem_type", data.goods_type);
                        bundle.putString("$class_redeem_id", data.goods_id + "");
                        intent.putExtra("$props", bundle);
                        startActivity(intent);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("$test_type",data.goods_id);
                        goToAct(MusicTestActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.btn_action) {
                    // Redeeming needs a logged-in user; otherwise the login screen opens and no
                    // dialog is shown.
                    if (!LoginUtils.isLogin()) {
                        LoginUtils.startLogin(NMRedeemListActivity.this);
                        return;
                    }

                    CustomDialog.show(NMRedeemListActivity.this, R.layout.layout_redeem_dialog, new CustomDialog.BindView() {
                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            // Kept so onRedeemSuc can close this dialog once the request succeeds.
                            mDialog = dialog;
                            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                            tvTitle.setText(data.goods_title);

                            final EditText etMobile = (EditText) v.findViewById(R.id.et_mobile);
                            // Prefilled with the stored mobile number, or left empty when none is
                            // saved.
                            etMobile.setText(SpUtils.getString("$app_mobile", ""));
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
                                    String mobile = etMobile.getText().toString().trim();
                                    // Only the length is checked after trimming: "13800138000" (11
                                    // characters) passes, while "1380013800" (10) shows a warning
                                    // and stops.
                                    if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                                        DialogUtils.Warn(NMRedeemListActivity.this, "请输入正确的手机号码！");
                                        return;
                                    }
                                    String code = etCode.getText().toString().trim();
                                    if (TextUtils.isEmpty(code)) {
                                        DialogUtils.Warn(NMRedeemListActivity.this, "请输入兑换码！");
                                        return;
                                    }

                                    // Nothing here dismisses the dialog; it stays open with the
                                    // typed values until onRedeemSuc closes it.
                                    if(data.goods_type == 1){
                                        mPresenter.onRedeemClass(data.goods_id + "", code, mobile);
                                    }else{
                                        mPresenter.onRedeemExam(data.goods_id + "", code, mobile);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        // Items are laid out two per row, scrolling vertically.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(18, 2, true));
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the first fetch; the loading page from initView stays until the presenter calls
        // back.
        mPresenter.onGetRedeemList();
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the same list fetch used by initData.
                mPresenter.onGetRedeemList();
            }
        });
    }

    @Override
    protected RedeemListActPresenter createPresenter() {
        return new RedeemListActPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_redeem_list;
    }

    @Override
    public void setRedeemListData(RedeemListResponse.DataBeanX dataBean) {
        mStateView.showContent();
        // setNewData replaces the whole list, so a reload after a redeem shows the fresh state
        // instead of appending to the old rows.
        mAdapter.setNewData(dataBean.data);
    }

    @Override
    public void onError() {
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        // Shows an error dialog and switches to the retry page, whose button fetches the list
        // again.
        mStateView.showRetry();
    }

    @Override
    public void onRedeemSuc() {
        // A RedeemEvent from the player arrives when no dialog was opened here.
        if (mDialog != null) {
            mDialog.doDismiss();
        }
        // The list is reloaded in both cases so the redeemed item's state is refreshed.
        mPresenter.onGetRedeemList();
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids close the screen; any other id does nothing.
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
        // Registered so a RedeemEvent posted while the player is in front still reaches this
        // screen.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        unregisterEventBus(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RedeemEvent event) {
        // mPresenter is checked because onRedeemSuc uses it to reload the list.
        if (mPresenter != null) {
            KLog.i("NMRedeemListActivity 接收 RedeemEvent 接收课程兑换成功,重新加载数据");
            onRedeemSuc();
        }
    }
}
