/*
 * Presenter behind a difficulty list. It loads the difficulties of one category and lets the user
 * start an exercise only after a server check. When a difficulty is locked, it runs a purchase
 * flow instead: a plan list, a confirmation, a coin-balance check, order creation, payment and a
 * success dialog. The requests and dialogs chain through shared fields: mId and difficultyList
 * come from loading, dataBean from the shop list, and mSelect from the current choice. As a
 * result, loadData must succeed before onCheck, and onPayList must succeed before any pay dialog.
 */
package com.syradex.one.presenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.BatchPrepayBody;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.body.ExerciseShopListBody;
import com.syradex.one.model.body.PayRepaySubmitBody;
import com.syradex.one.model.entity.DifficultyBean;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.event.ExercisePayEvent;
import com.syradex.one.model.event.UCenterExerciseEvent;
import com.syradex.one.model.response.DifficultyResponse;
import com.syradex.one.model.response.ExerciseBatchPrepayResponse;
import com.syradex.one.model.response.ExerciseCheckResponse;
import com.syradex.one.model.response.ExerciseShopListResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.PrePayResponse;
import com.syradex.one.model.response.UcenterAccountResponse;
import com.syradex.one.presenter.view.IDifficultyListView;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.ui.adapter.ExerciseShopListAdapter;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.StringUtils;
import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DifficultyPresenter extends NMBasePresenter<IDifficultyListView> {
    /**
     * Difficulties from the last successful load; it stays null until then, so onCheck and the
     * success dialog depend on it.
     */
    private List<DifficultyBean> difficultyList;
    /**
     * Category id sent with every difficulty, check and shop-list request; it is 0 until
     * loadData(int, String) sets it.
     */
    private int mId;
    private String title;
    /**
     * Holds two different indexes depending on the step. onCheck stores a position in
     * difficultyList, while the pay button stores a position in dataBean.list, which every later
     * purchase step and the analytics event read.
     */
    private int mSelect;
    /**
     * Shop-list result for the difficulty being bought. It supplies the plan list, category and
     * difficulty info to every purchase dialog and request.
     */
    private ExerciseShopListResponse.DataBean dataBean;

    public DifficultyPresenter(IDifficultyListView view) {
        super(view);
    }

    public void loadData(int id, String title) {
        this.title = title;
        mId = id;
        // Reloading through the no-argument overload reuses the stored id, so a refresh can call
        // loadData() directly.
        loadData();
    }

    public void loadData() {
        addSubscription(mApiService.getDifficulty(mId), new LKSubscriberCallback<DifficultyResponse.DataBean>() {
            @Override
            protected void onSuccess(DifficultyResponse.DataBean data) {
                difficultyList = data.difficultyList;
                mView.setData(difficultyList);
            }

            @Override
            protected void onFailure(LKBaseResponse<DifficultyResponse.DataBean> data) {
                super.onFailure(data);
                mView.showError();
            }

            @Override
            protected void onError() {
                mView.showError();
            }
        });
    }

    /**
     * Fetches the purchasable plans for the stored category and the given difficulty, then opens
     * the plan dialog with the result. The loading indicator shown here is hidden in completed().
     */
    public void onPayList(int difficultyId) {
        mView.showLoading();
        ExerciseShopListBody body = new ExerciseShopListBody();
        body.category = mId;
        body.difficulty = difficultyId;
        addSubscription(mApiService.exerciseShopList(body), new LKSubscriberCallback<ExerciseShopListResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseShopListResponse.DataBean data) {
                dataBean = data;
                showPayList();
            }

            @Override
            protected void completed() {
                super.completed();
                mView.hideLoading();
            }
        });
    }

    /***
     * 检查是否可以开始练习
     */
    public void onCheck(int select) {
        mSelect = select;
        // Requires difficultyList to be loaded and select to be a valid position in it.
        DifficultyBean bean = difficultyList.get(mSelect);
        // A lock_flag of 1 sends the user to purchase; any other value asks the server whether
        // practice can start.
        if (bean.lock_flag == 1) {
            //需要购买
            onPayList(bean.id);
        } else {
            mView.showLoading();
            ExerciseCheckBody body = new ExerciseCheckBody();
            body.setCategory(mId);
            body.setDifficulty(difficultyList.get(mSelect).id);
            addSubscription(mApiService.exerciseCheck(body), new LKSubscriberCallback<ExerciseCheckResponse.DataBean>() {
                @Override
                protected void onSuccess(ExerciseCheckResponse.DataBean data) {
                    // Only flag 200 opens ExerciseStartActivity, passing the same request body
                    // under "$class_body". Any other flag just ends the loading state.
                    if (data.flag == 200) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("$class_body", body);
                        mView.goToAct(ExerciseStartActivity.class, bundle);
                    }
                }

                @Override
                protected void completed() {
                    super.completed();
                    mView.hideLoading();
                }
            });
        }
    }

    /**
     * Plan picker. Tapping an item child marks that plan as selected in the adapter. The pay
     * button moves the chosen plan index into mSelect, opens the confirmation and closes this
     * dialog.
     */
    private void showPayList() {
        KLog.i("\u5f39\u51fa\u8d2d\u4e70");
        CustomDialog dialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_pay_difficulty, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                // Joins the category name and the difficulty name with no separator.
                tvTitle.setText(dataBean.categoryInfo.name + dataBean.difficultyInfo.name);
                RecyclerView recyclerView = v.findViewById(R.id.rv_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
                ExerciseShopListAdapter adapter = new ExerciseShopListAdapter(R.layout.item_shop_list, dataBean.list);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                        KLog.i("\u70b9\u51fb\u9009\u62e9\uff1a" + position);
                        // Redraws only when the selection actually changes, so tapping the
                        // selected plan again does nothing.
                        if (adapter.getSelect() != position) {
                            adapter.setSelect(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                v.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A negative selection means no plan has been picked yet, so the tap is
                        // ignored.
                        if (adapter.getSelect() < 0) {
                            return;
                        }
                        mSelect = adapter.getSelect();
                        showPayNow();
                        dialog.doDismiss();
                    }
                });
            }
        });
        dialog.setCanCancel(true);
        dialog.showDialog();
    }

    /**
     * Shown when the balance is below the plan price. It records a failed pay event, and its
     * confirm button opens RechargeActivity.
     */
    private void payErrorAlert() {
        jAnalyticsEventPay(false);
        KLog.i("\u4e50\u5e01\u4e0d\u591f,\u8df3\u8f6c\u5145\u503c\u754c\u9762");
        CustomDialog dialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_order_pay_error, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // Loads the header image with its top corners rounded to a radius of 15.
                GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_pay_bugou, 15, (ImageView) v.findViewById(R.id.iv_img));
                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转界面
                        mView.goToAct(RechargeActivity.class, null);
                        dialog.doDismiss();
                    }
                });
            }
        });
        dialog.setCanCancel(true);
        dialog.showDialog();
    }

    /**
     * Confirmation dialog for the plan at mSelect, showing its formatted real_price and its name.
     * It cannot be dismissed from outside, only by the close or cancel buttons. Submitting keeps
     * it open, because the purchase steps dismiss it themselves.
     */
    private void showPayNow() {
        KLog.i("\u5f39\u51fa\u786e\u8ba4\u652f\u4ed8");
        CustomDialog dialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_pay_now, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvContent = v.findViewById(R.id.tv_content);
                tvContent.setText(mView.getContext().getString(R.string.exercise_alert_pay_con, StringUtils.numberFormat(dataBean.list.get(mSelect).real_price), dataBean.list.get(mSelect).name));
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSubmitOrder(dialog);
                    }
                });
            }
        });
        // Outside taps are disabled, so a submitted order cannot lose the dialog that the later
        // steps close.
        dialog.setCanCancel(false);
        dialog.showDialog();
    }

    /**
     * 提交订单
     */
    private void onSubmitOrder(CustomDialog dialog) {
        //查询是否乐币足够
        mView.showLoading();
        KLog.i("\u70b9\u51fb\u63d0\u4ea4 \u5f00\u59cb\u67e5\u8be2\u4e50\u5e01");
        // Reads the account before ordering. The loading indicator shown above stays up through
        // exerciseBatchPrepay until payRepaySubmit completes, unless a step here or in
        // exerciseBatchPrepay fails or the balance is short.
        addSubscription(mApiService.getUcenterAccount(), new LKSubscriberCallback<UcenterAccountResponse.DataBean>() {
            @Override
            protected void onSuccess(UcenterAccountResponse.DataBean data) {
                // A balance equal to the price counts as enough; for example, 30 coins against a
                // real_price of 30 proceeds to ordering.
                if (data.account.lkcoin >= dataBean.list.get(mSelect).real_price) {
                    //乐币足够
                    exerciseBatchPrepay(dialog);
                } else {
                    //乐币不够
                    dialog.doDismiss();
                    payErrorAlert();
                    mView.hideLoading();
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<UcenterAccountResponse.DataBean> data) {
                super.onFailure(data);
                mView.hideLoading();
                KLog.i("\u67e5\u8be2\u4e50\u5e01\u5931\u8d25");
            }

            @Override
            protected void onError() {
                super.onError();
                mView.hideLoading();
                jAnalyticsEventPay(false);
            }
        });
    }

    /**
     * Creates the order for the chosen plan, then passes the returned order number to
     * payRepaySubmit. On failure it ends loading and records a failed pay event, leaving the
     * confirmation open.
     */
    private void exerciseBatchPrepay(CustomDialog dialog) {
        KLog.i("\u5f00\u59cb\u63d0\u4ea4\u8ba2\u5355");
        BatchPrepayBody body = new BatchPrepayBody();
        // The category comes from the shop-list response rather than mId, and the difficulty id is
        // sent as a string.
        body.category = dataBean.categoryInfo.id;
        body.difficulty = String.valueOf(dataBean.difficultyInfo.id);
        // The order uses the plan's day field, while the expiry shown after payment uses its days
        // field.
        body.day = dataBean.list.get(mSelect).day;
        addSubscription(mApiService.exerciseBatchPrepay(body), new LKSubscriberCallback<ExerciseBatchPrepayResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseBatchPrepayResponse.DataBean data) {
                payRepaySubmit(data.order.order_no, dialog);
            }

            @Override
            protected void onError() {
                super.onError();
                KLog.e("\u63d0\u4ea4\u8ba2\u5355\u5931\u8d25");
                mView.hideLoading();
                jAnalyticsEventPay(false);
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseBatchPrepayResponse.DataBean> data) {
                super.onFailure(data);
                KLog.e("\u63d0\u4ea4\u8ba2\u5355\u5931\u8d25");
                mView.hideLoading();
                jAnalyticsEventPay(false);
            }
        });
    }

    /**
     * 订单付款
     *
     * @param orderNo 订单 no
     * @param dialog  弹窗
     */
    private void payRepaySubmit(String orderNo, CustomDialog dialog) {
        // Pays the created order. On success it closes the confirmation, computes the expiry text,
        // shows the success dialog and notifies other screens through EventBus.
        KLog.i("\u8ba2\u5355\u4ed8\u6b3e");
        PayRepaySubmitBody body = new PayRepaySubmitBody();
        body.setOrder_no(orderNo);
        addSubscription(mApiService.payRepaySubmit(body), new LKSubscriberCallback<PrePayResponse.DataBean>() {
            @Override
            protected void onSuccess(PrePayResponse.DataBean data) {
                KLog.i("\u63d0\u4ea4\u8ba2\u5355\u6210\u529f,\u53d1\u9001 ExercisePayEvent");
                dialog.doDismiss();
                // Reads add_time and writes the result with the same pattern, so the expiry keeps
                // the order's clock time. For example, an order added at 10:00:00 with days = 30
                // yields 10:00:00 thirty days later, and Calendar handles month and year rollover.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = "";
                try {
                    Calendar calc = Calendar.getInstance();
                    calc.setTime(sdf.parse(data.order.add_time));
                    //增加 N 天
                    calc.add(Calendar.DATE, dataBean.list.get(mSelect).days);
                    time = sdf.format(calc.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                    KLog.e("payRepaySubmit" + e.getMessage());
                }
                KLog.i("time:" + time);
                showPaySuccess(time);
                // Sticky posting keeps ExercisePayEvent for subscribers that register later, while
                // UCenterExerciseEvent reaches only the subscribers currently registered.
                EventBus.getDefault().postSticky(new ExercisePayEvent());
                KLog.i("\u53d1\u9001UCenterExerciseEvent\u901a\u77e5\u5237\u65b0\u7ec3\u4e60\u5361\u5217\u8868\u6570\u636e");
                EventBus.getDefault().post(new UCenterExerciseEvent());
            }

            @Override
            protected void onError() {
                super.onError();
                jAnalyticsEventPay(false);
            }

            @Override
            protected void onFailure(LKBaseResponse<PrePayResponse.DataBean> data) {
                super.onFailure(data);
                jAnalyticsEventPay(false);
            }

            @Override
            protected void completed() {
                super.completed();
                mView.hideLoading();
            }
        });
    }

    /**
     * 显示支付成功
     */
    private void showPaySuccess(String time) {
        // Records the successful payment before building the dialog. mSelect still indexes the
        // purchased plan at this point.
        jAnalyticsEventPay(true);
        KLog.i("\u5f39\u51fa\u652f\u4ed8\u6210\u529f\u754c\u9762");
        CustomDialog dialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_exercise_pay_success, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvContent = v.findViewById(R.id.tv_content);
                // Fills the message with the difficulty name, the category name and the computed
                // expiry time, in that order.
                tvContent.setText(mView.getContext().getString(R.string.exercise_alert_pay_success, dataBean.difficultyInfo.name, dataBean.categoryInfo.name, time));
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //直接开始此问题: mSelect is a plan index here, so the bought difficulty is
                        // looked up in the list by its id.
                        for (int i = 0; i < difficultyList.size(); i++) {
                            if (difficultyList.get(i).id == dataBean.difficultyInfo.id) {
                                // Re-enters onCheck, which replaces mSelect with the difficulty
                                // index and follows the start-or-buy logic again.
                                onCheck(i);
                            }
                        }
                        dialog.doDismiss();
                    }
                });
            }
        });
        // Can only be closed with the close button or the start button.
        dialog.setCanCancel(false);
        dialog.showDialog();
    }

    /**
     * 极光统计 VIP开通
     */
    private void jAnalyticsEventPay(boolean isSuccess) {
        // Builds an order-pay analytics event flagged as success or failure. It fills the goods
        // fields from the plan at mSelect in dataBean.list.
        JAnalyticsEventBean bean = new JAnalyticsEventBean(mView.getContext(), JAnalyticsEventManager.TYPE_ORDER_PAY);
        bean.setSuccess(isSuccess);
        // A failed plan lookup, such as a missing dataBean or an index outside the plan list, is
        // logged and swallowed. The event is then still sent with whatever fields were already
        // set.
        try {
            //商品 id
            bean.setPurchaseGoodsid(dataBean.list.get(mSelect).id + "");
            //商品名称
            bean.setPurchaseGoodsName(dataBean.list.get(mSelect).title);
            //商品价格
            bean.setPurchasePrice(dataBean.list.get(mSelect).real_price + "");
            //VIP 订阅
            bean.setSort("VIP\u4f1a\u5458\u8ba2\u9605");
        } catch (Exception e) {
            Log.e("\u83b7\u53d6\u503c\u5931\u8d25\uff1a", e.getMessage());
        }
        JAnalyticsEventManager.event(bean);
    }
}
