/*
 * Shows a two-column grid of redeemable items loaded through RedeemListActPresenter, and lets the
 * user open an item or redeem it with a phone number and a code. initView puts a StateView over
 * mFlContent in its loading state, and initData asks the presenter for the list. The presenter
 * answers through setRedeemListData or onError, which switch the StateView to content or to retry.
 * Tapping an item's background opens one of two screens depending on goods_type. Tapping its
 * action button opens a dialog whose confirm button calls a presenter redeem method, and
 * onRedeemSuc then closes that dialog and reloads the list.
 */
package com.syradex.one.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.chaychan.uikit.statusbar.Eyes;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.response.RedeemListResponse;
import com.syradex.one.presenter.RedeemListActPresenter;
import com.syradex.one.presenter.view.IRedeemListView;
import com.syradex.one.ui.adapter.RedeemListAdapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class NMRedeemListActivity extends NMBaseActivity<RedeemListActPresenter> implements IRedeemListView {


    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Created in initView over mFlContent; initListener and the presenter callbacks all use it, so
     * initView must have run first.
     */
    protected StateView mStateView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private RedeemListAdapter mAdapter;
    /**
     * Owned by this activity and handed to mAdapter; it is cleared and refilled in place, so the
     * adapter keeps reading the same list object.
     */
    private List<RedeemListResponse.DataBeanX.DataBean> mDatas = new ArrayList<>();
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_back)
    TextView tvBack;
    /**
     * Holds the most recently bound redeem dialog, so onRedeemSuc can dismiss it; it stays null
     * until a dialog has been shown.
     */
    private CustomDialog mDialog;

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(android.R.color.black));
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
        mAdapter = new RedeemListAdapter(this, R.layout.item_redeem_list, mDatas);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mDatas directly. The item is final so the dialog
                // listeners below can still read it after this method returns.
                final RedeemListResponse.DataBeanX.DataBean data = mDatas.get(position);
                KLog.json(new Gson().toJson(data));
                if (view.getId() == R.id.iv_redeem_bg) {
                    // With goods_type 1, data.id is passed as the "$class_id" string that
                    // NMVideoPlayActivity.initProps reads. Any other type passes goods_id as
                    // "$test_type" to MusicTestActivity.
                    if (data.goods_type == 1) {
                        KLog.i("去音乐播放页面");
                        Intent intent = new Intent(NMRedeemListActivity.this, NMVideoPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$class_id", data.id+"");
                        intent.putExtra("$props", bundle);
                        startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("$test_type", data.goods_id);
                        goToAct(MusicTestActivity.class, bundle);
                    }

                } else if (view.getId() == R.id.btn_action) {
                    CustomDialog.show(NMRedeemListActivity.this, R.layout.layout_redeem_dialog, new CustomDialog.BindView() {
                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            // Stored here because the presenter's later onRedeemSuc callback has
                            // no other reference to this dialog.
                            mDialog = dialog;
                            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                            tvTitle.setText(data.goods_title);
                            final EditText etMobile = (EditText) v.findViewById(R.id.et_mobile);
                            // Pre-fills the phone number saved under "$app_mobile", or an empty
                            // field if none is stored.
                            etMobile.setText(SpUtils.getString("$app_mobile", ""));
                            final EditText etCode = (EditText) v.findViewById(R.id.et_code);
                            v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.doDismiss();
                                }
                            });
                            v.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String mobile = etMobile.getText().toString().trim();
                                    // Only the trimmed length is checked: a value of 10 or 12
                                    // characters shows a warning and keeps the dialog open, while
                                    // any 11 characters pass. The text is not checked for digits
                                    // here.
                                    if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                                        DialogUtils.Warn(NMRedeemListActivity.this, "请输入正确的手机号码！");
                                        return;
                                    }
                                    String code = etCode.getText().toString().trim();
                                    if (TextUtils.isEmpty(code)) {
                                        DialogUtils.Warn(NMRedeemListActivity.this, "请输入兑换码！");
                                        return;
                                    }
                                    // Uses the same goods_type split as the item tap: type 1
                                    // redeems a class and every other type an exam, both keyed by
                                    // goods_id as a string. The dialog stays open until
                                    // onRedeemSuc dismisses it.
                                    if (data.goods_type == 1) {
                                        mPresenter.onRedeemClass(data.goods_id + "", mobile, code);
                                    } else {
                                        mPresenter.onRedeemExam(data.goods_id + "", mobile, code);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        // A vertical grid with a span count of 2, which gives the two columns.
        recyclerView.setLayoutManager(new MyGridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(18, 2, true));
    }

    @Override
    public void initData() {
        super.initData();
        // The result arrives later through setRedeemListData on success or onError on failure.
        mPresenter.onGetRedeemList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The retry page reloads the whole list; this needs mStateView, which initView creates.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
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
    public void setRedeemListData(RedeemListResponse.DataBeanX dataBeanX) {
        // The content is shown first, then mDatas is replaced in place and the adapter is told the
        // whole data set changed.
        mStateView.showContent();
        mDatas.clear();
        mDatas.addAll(dataBeanX.data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Every load failure gets the same message, because onError carries no detail; the retry
        // page then lets the user request the list again.
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        mStateView.showRetry();
    }

    @Override
    public void onRedeemSuc() {
        // Closes the dialog stored in onBind, then asks the presenter for the list again.
        mDialog.doDismiss();
        mPresenter.onGetRedeemList();
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        // The close icon and the back text both finish the activity.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
