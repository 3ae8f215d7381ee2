/*
 * Lists after-class videos in a grid inside a loading/retry state view, and lets the user play one
 * or redeem it with a mobile number and a code. initView builds the state view, the adapter and
 * the click handling; initData then asks the presenter for the list, which comes back through
 * setAfterClassListData or onError. Playing opens NMVideoPlayActivity with the item id as a string
 * under "$class_id", inside a bundle passed as the "$props" extra. Items that are not free or
 * bought open a redeem dialog, which hands the mobile number, the code and the item's sale_num to
 * the presenter.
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
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.AfterClassEntity;
import com.syradex.one.presenter.AfterClassActPresenter;
import com.syradex.one.presenter.view.IAfterClassListView;
import com.syradex.one.ui.adapter.AfterClassListAdapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后活动列表
 */
public class NMAfterClassListActivity extends NMBaseActivity<AfterClassActPresenter> implements IAfterClassListView {

    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Assigned in initView and used by initListener's retry handler, so initView must run before
     * initListener.
     */
    protected StateView mStateView;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list given to the adapter; setAfterClassListData only ever appends to it.
     */
    private List<AfterClassEntity> mDatas = new ArrayList<>();
    private AfterClassListAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(android.R.color.black));

        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();

        mAdapter = new AfterClassListAdapter(this, R.layout.item_after_class_list, mDatas);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Declared final so the dialog callbacks below can still read its title and
                // sale_num after this method has returned.
                final AfterClassEntity item = mDatas.get(position);
                KLog.json(new Gson().toJson(item));
                // Tapping the image opens the player whatever the item's free or purchase flags
                // are; only the action button checks them.
                if (view.getId() == R.id.iv_img) {
                    KLog.i("去视频播放页面");
                    Intent intent = new Intent(NMAfterClassListActivity.this, NMVideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("$class_id",item.id+"");
                    intent.putExtra("$props",bundle);
                    startActivity(intent);
                } else if (view.getId() == R.id.btn_action) {
                    // Any one of the three flags is enough to play. For example, is_free 0, is_buy
                    // 0 and has_buy true still opens the player.
                    if (item.is_free == 1 || item.is_buy == 1
                            || item.has_buy) {
                        Intent intent = new Intent(NMAfterClassListActivity.this, NMVideoPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$class_id",item.id+"");
                        intent.putExtra("$props",bundle);
                        startActivity(intent);
                    } else {
                        // Otherwise the redeem layout is shown and onBind wires up its views.
                        // Confirm leaves the dialog open; in this code only cancel dismisses it.
                        CustomDialog.show(NMAfterClassListActivity.this, R.layout.layout_redeem_dialog, new CustomDialog.BindView() {
                            @Override
                            public void onBind(final CustomDialog dialog,View rootView) {
                                TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
                                tv_title.setText(item.course_title);

                                final EditText et_mobile = (EditText) rootView.findViewById(R.id.et_mobile);
                                final EditText et_code = (EditText) rootView.findViewById(R.id.et_code);

                                rootView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.doDismiss();
                                    }
                                });

                                rootView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String mobile = et_mobile.getText().toString().trim();
                                        // The trimmed mobile number must be exactly 11 characters.
                                        // A 10-character entry or a blank field shows the phone
                                        // warning, and the code is never checked.
                                        if (!TextUtils.isEmpty(mobile) && mobile.length() == 11) {
                                            String code = et_code.getText().toString().trim();
                                            if (TextUtils.isEmpty(code)) {
                                                DialogUtils.Warn(NMAfterClassListActivity.this, "请输入兑换码！");
                                                return;
                                            }
                                            // For redeeming, the course is identified by sale_num
                                            // rather than by id.
                                            mPresenter.onRedeemClass(item.sale_num + "", mobile, code);
                                        } else {
                                            DialogUtils.Warn(NMAfterClassListActivity.this, "请输入正确的手机号码！");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

        // Passed a span count of 2 and vertical orientation, so items fill rows of two.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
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
        // Retry repeats the same list request that initData makes.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.onGetAfterClassList();
            }
        });
    }

    @Override
    protected AfterClassActPresenter createPresenter() {
        return new AfterClassActPresenter(this);
    }

    /**
     * Hides the loading or retry layout and appends the received items, keeping any earlier
     * contents.
     */
    @Override
    public void setAfterClassListData(List<AfterClassEntity> list) {
        mStateView.showContent();
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_after_class_list;
    }

    @Override
    public void onError() {
        // Shows an error dialog plus the retry layout; the retry click set in initListener asks
        // for the list again.
        DialogUtils.Error(this,"服务器开小差了,请稍后！");
        mStateView.showRetry();
    }


    /**
     * Close and back both end the activity.
     */
    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }

}
