/*
 * Lists exchange codes under two tabs, course codes and test codes, and lets the user redeem an
 * unused code through a dialog. setTabStyle is the one place that switches the tab field, restyles
 * the indicators and labels, and asks the presenter for that tab's list. It runs from initView,
 * from tab clicks, on retry and after a successful redemption. The presenter answers through
 * setExchangeCodeListData, onError or onRedeemSucc. The redeem dialog and onRedeemSucc share
 * mDialog, and the dialog reads tab to choose both its title and the presenter call.
 */
package com.syradex.one.ui.activity.mine;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.github.nukc.stateview.StateView;
import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MyExchangeCodeEntity;
import com.syradex.one.presenter.MyExchangeCodeListPresenter;
import com.syradex.one.presenter.view.IMyExchangeCodeView;
import com.syradex.one.ui.adapter.MyExchangeCodeListAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describle：我的兑换码
 */
public class MyExchangeCodeListActivity extends NMBaseActivity<MyExchangeCodeListPresenter> implements IMyExchangeCodeView {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.v_indicator_01)
    View vIndicator01;
    @Bind(R.id.v_indicator_02)
    View vIndicator02;
    @Bind(R.id.tv_study_code)
    TextView tvStudyCode;
    @Bind(R.id.tv_test_code)
    TextView tvTestCode;
    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyExchangeCode;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    private MyExchangeCodeListAdapter mMyExchangeCodeListAdapter;

    /**
     * page is reset to 1 on retry but never advanced, and setTabStyle always requests page 1, so
     * each response replaces the list.
     */
    private int page = 1;

    // 0：课程兑换码   1：题库测试兑换码
    private int tab = 0;

    private List<MyExchangeCodeEntity> mExchangeCodeList = new ArrayList<>();

    /**
     * This is set when the redeem dialog binds, so onRedeemSucc can close the dialog the request
     * came from.
     */
    private CustomDialog mDialog;

    @Override
    protected MyExchangeCodeListPresenter createPresenter() {
        return new MyExchangeCodeListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();

        // This already requests the course-code list, so mPresenter must be set before initView
        // runs.
        setTabStyle(0);
    }

    @Override
    public void initData() {
        // No request is made here because setTabStyle(0) in initView has already sent one. The
        // adapter must still exist before that response reaches setExchangeCodeListData.
        mMyExchangeCodeListAdapter = new MyExchangeCodeListAdapter(this, R.layout.item_exchange_code, mExchangeCodeList);

        rvMyExchangeCode.setLayoutManager(new LinearLayoutManager(this));
        rvMyExchangeCode.setAdapter(mMyExchangeCodeListAdapter);
    }

    @Override
    public void initListener() {
        mMyExchangeCodeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_exchange:
                        final MyExchangeCodeEntity entity = mExchangeCodeList.get(position);
                        // A tap on a code whose is_used equals 1 does nothing.
                        if (entity.is_used == 1) {
                            return;
                        }

                        CustomDialog.show(MyExchangeCodeListActivity.this, R.layout.layout_redeem_dialog, new CustomDialog.BindView() {
                            @Override
                            public void onBind(final CustomDialog dialog, View v) {
                                // Keeping the dialog lets onRedeemSucc dismiss it once the
                                // presenter reports success; onError does not touch it, so a
                                // failed request leaves the dialog open.
                                mDialog = dialog;

                                ((TextView)v.findViewById(R.id.tv_title)).setText(tab == 0 ? entity.course_title : entity.exam_title);
                                final EditText etMobile = (EditText) v.findViewById(R.id.et_mobile);
                                // The phone field is prefilled from SpUtils under "$app_mobile"
                                // and the code field from the entry, but both stay editable and
                                // the edited values are what get sent.
                                etMobile.setText(SpUtils.getString("$app_mobile", ""));
                                final EditText etCode = (EditText) v.findViewById(R.id.et_code);
                                etCode.setText(entity.code);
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
                                        // The number is accepted only if it has exactly 11
                                        // characters after trimming. " 12345678901 " passes, while
                                        // a 10-character entry shows a warning and keeps the
                                        // dialog open. The characters themselves are not checked.
                                        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                                            DialogUtils.Warn(MyExchangeCodeListActivity.this, "请输入正确的手机号码！");
                                            return;
                                        }

                                        String code = etCode.getText().toString().trim();
                                        if (TextUtils.isEmpty(code)) {
                                            DialogUtils.Warn(MyExchangeCodeListActivity.this, "请输入兑换码！");
                                            return;
                                        }

                                        // tab chooses both the call and the id: course_id for
                                        // course codes and exam_id for test codes, each passed as
                                        // a string.
                                        if (tab == 0) {
                                            mPresenter.redeemClass(entity.course_id +"", code, mobile);
                                        } else {
                                            mPresenter.onRedeemExam(entity.exam_id +"", code, mobile);
                                        }
                                    }
                                });
                            }
                        });

                        break;
                }
            }
        });

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Resetting page makes setExchangeCodeListData clear the list before refilling it.
                page = 1;
                // Reloads the tab that is shown.
                setTabStyle(tab);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.ll_exchange_study, R.id.ll_exchange_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            // Tab rows call setTabStyle, which restyles the tabs and requests that tab's list even
            // when the tab is already selected.
            case R.id.ll_exchange_study:
                setTabStyle(0);
                break;
            case R.id.ll_exchange_test:
                setTabStyle(1);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_exchange_code_list;
    }

    @Override
    public void setExchangeCodeListData(List<MyExchangeCodeEntity> mExchangeCodeList) {
        mStateView.showContent();

        // page is 1 whenever this runs in the shown code, so the response replaces the rows: 5 old
        // codes and 2 new ones leave 2 rows.
        if (page == 1)
            this.mExchangeCodeList.clear();

        this.mExchangeCodeList.addAll(mExchangeCodeList);
        mMyExchangeCodeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        // The retry page leads back to setTabStyle for the current tab.
        mStateView.showRetry();
    }

    @Override
    public void onRedeemSucc() {
        // mDialog was set when the dialog bound, so this is the dialog whose confirm button sent
        // the request.
        mDialog.doDismiss();
        DialogUtils.Success(this, "兑换成功");
        // Reloading the current tab fetches its list from the presenter again after the
        // redemption.
        setTabStyle(tab);
    }

    /**
     * position 0 selects course codes and any other value selects test codes. The selected
     * indicator is shown with the gradient background, and the other is hidden.
     */
    private void setTabStyle(int position) {
        if (position == 0) {
            tab = 0;
            vIndicator01.setVisibility(View.VISIBLE);
            vIndicator02.setVisibility(View.GONE);
            vIndicator01.setBackgroundResource(R.drawable.bg_gra_01);
            vIndicator02.setBackgroundColor(getResources().getColor(R.color.color_333333));
            // setFlags replaces all paint flags rather than adding one, so the selected label
            // becomes fake-bold and the other loses any bold flag set earlier.
            tvStudyCode.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            tvTestCode.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
            // Page 1 with size 2999 is requested, so one response carries up to 2999 codes.
            mPresenter.queryMyLearnCodeList(1, 2999);
        } else {
            tab = 1;
            vIndicator02.setVisibility(View.VISIBLE);
            vIndicator01.setVisibility(View.GONE);
            vIndicator02.setBackgroundResource(R.drawable.bg_gra_01);
            vIndicator01.setBackgroundColor(getResources().getColor(R.color.color_333333));
            tvStudyCode.getPaint().setFlags(Paint.LINEAR_TEXT_FLAG);
            tvTestCode.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            mPresenter.queryMyTestCodeList(1, 2999);
        }
    }
}
