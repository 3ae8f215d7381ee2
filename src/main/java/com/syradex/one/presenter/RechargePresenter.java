/*
 * Runs a coin top-up in steps: loadData fills the goods list and balance, onSubmit creates a
 * pre-order for the chosen goods, rechargeSubmit turns its order number into payment info, and
 * alipay runs the Alipay PayTask on a new thread. The SDK result comes back through mHandler,
 * which opens the success or failure dialog. totalAmount, mData and mGoodsInfoBean are shared
 * across these steps, so onSubmit needs a successful loadData first. Every failed call after the
 * pre-order request is sent, and every finished payment, is reported as an analytics pay event.
 */
package com.syradex.one.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.RechargeRepayBody;
import com.syradex.one.model.body.RechargeSubmitBody;
import com.syradex.one.model.entity.AlipayBean;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.entity.OrderBean;
import com.syradex.one.model.entity.PayResult;
import com.syradex.one.model.entity.RechargeEntity;
import com.syradex.one.model.entity.RechargeGoodsInfoBean;
import com.syradex.one.model.event.RechargeSuccessEvent;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.RechargeResponse;
import com.syradex.one.model.response.RechargeSubmitResponse;
import com.syradex.one.presenter.view.IRechargeView;
import com.syradex.one.ui.activity.order.RechargeDetailActivity;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.StringUtils;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RechargePresenter extends NMBasePresenter<IRechargeView> {

    /**
     * Balance the view shows; set from the server in loadData and raised locally by the bought
     * amount in paySuccess, without reloading.
     */
    private double totalAmount;
    /**
     * Goods list from the last successful loadData; onSubmit indexes it by position and does
     * nothing while it is null or empty.
     */
    private List<RechargeEntity> mData;
    private OrderBean mOrderBean;
    /**
     * Goods of the current order; null until rechargeRepay succeeds, and jAnalyticsEventPay adds
     * goods fields only when it is set.
     */
    private RechargeGoodsInfoBean mGoodsInfoBean;
    /**
     * what value that marks a payment result message; handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static final String LOCAL_NOTICE_RECHARGE = "com.syradex.one.presenter.RechargePresenter.LOCAL_RECHARGE";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.i("alipay支付回调handler" + msg.what + "====" + msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        // Any other status, or a null one (TextUtils.equals handles null), leads
                        // here.
                        payError();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public RechargePresenter(IRechargeView iRechargeView) {
        super(iRechargeView);
    }

    /**
     * position indexes mData as last loaded, so it must match the row the view shows.
     */
    public void onSubmit(int position) {
        if (mData != null && mData.size() != 0) {
            mView.showLoading();
            // The goods of an earlier order are not this attempt's.
            mGoodsInfoBean = null;

            RechargeRepayBody body = new RechargeRepayBody();
            body.setGoods_id(mData.get(position).goods_id);
            // Pre-order call: it returns the order and its goods, and the order number feeds
            // rechargeSubmit.
            addSubscription(mApiService.rechargeRepay(body), new LKSubscriberCallback<RechargeSubmitResponse.DataBean>() {
                @Override
                protected void onSuccess(RechargeSubmitResponse.DataBean data) {
                    mOrderBean = data.order;
                    mGoodsInfoBean = data.goodsInfo;
                    KLog.i("充值预订单rechargeRepay成功");
                    // Loading is hidden before payment info is fetched; rechargeSubmit's failure
                    // paths hide it again.
                    mView.hideLoading();
                    rechargeSubmit(data.order.order_no);
                }

                @Override
                protected void onError() {
                    mView.hideLoading();
                    super.onError();
                    // mGoodsInfoBean was reset at the start of onSubmit, so this failed event
                    // carries no goods fields.
                    jAnalyticsEventPay(false);
                }

                @Override
                protected void onFailure(LKBaseResponse<RechargeSubmitResponse.DataBean> response) {
                    mView.hideLoading();
                    super.onFailure(response);
                    jAnalyticsEventPay(false);
                }
            });
        }
    }

    public void onBack() {
        mView.killMyself();
    }

    public void onClickRechargeDetail() {
        mView.goToAct(RechargeDetailActivity.class, null);
    }

    /**
     * Fetches the goods list and balance; onSubmit can do nothing until this has succeeded.
     */
    public void loadData() {
        addSubscription(mApiService.getRechargeList(), new LKSubscriberCallback<RechargeResponse.DataBean>() {
            @Override
            protected void onSuccess(RechargeResponse.DataBean data) {
                mData = data.list;
                totalAmount = data.userInfo.lkcoin;

                mView.setPrice(StringUtils.numberFormat(totalAmount));
                mView.setData(mData);


            }

            @Override
            protected void onFailure(LKBaseResponse<RechargeResponse.DataBean> response) {
                super.onFailure(response);
                mView.showError();
            }

            @Override
            protected void onError() {
                mView.showError();
            }
        });
    }

    /**
     * Exchanges the order number for the AlipayBean whose orderInfo string alipay hands to the
     * SDK.
     */
    private void rechargeSubmit(String orderNo) {

        RechargeSubmitBody body = new RechargeSubmitBody();
        body.setOrder_no(orderNo);
        addSubscription(mApiService.rechargeSubmit(body), new LKSubscriberCallback<AlipayBean>() {
            @Override
            protected void onSuccess(AlipayBean data) {
                alipay(data.orderInfo);
            }

            @Override
            protected void onError() {

                mView.hideLoading();
                super.onError();
                // The pre-order succeeded by now, so this failed event includes the goods id, name
                // and price.
                jAnalyticsEventPay(false);
            }

            @Override
            protected void onFailure(LKBaseResponse<AlipayBean> response) {
                mView.hideLoading();
                super.onFailure(response);
                jAnalyticsEventPay(false);
            }
        });
    }

    /**
     * Each call starts one new thread that runs PayTask.payV2 and waits for its result map.
     */
    private void alipay(String alipayInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mView.getActivity());
                Map<String, String> result = alipay.payV2(alipayInfo, true);
                // The result goes back as a Message with what set to SDK_PAY_FLAG, so mHandler
                // handles it on its own thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The local balance is raised and shown before the Context check, so it updates even when no
     * dialog can be shown.
     */
    private void paySuccess() {
        jAnalyticsEventPay(true);
        mView.hideLoading();
        // Example: a balance of 12.5 and a goods amount of 10 make totalAmount 22.5.
        totalAmount += mGoodsInfoBean.amount;
        mView.setPrice(StringUtils.numberFormat(totalAmount));
        // Without a Context no dialog appears and no refresh event is posted, since sendRefresh
        // runs only from the dialog button.
        if (mView.getContext() == null) return;
        CustomDialog.show(mView.getContext(), R.layout.dialog_recharge_success, new CustomDialog.BindView() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView content = v.findViewById(R.id.tv_content);
                content.setText(mView.getContext().getResources().getString(R.string.recharge_alert_ok, StringUtils.numberFormat(mGoodsInfoBean.amount)));
                GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_recharge_success, 15, (ImageView) v.findViewById(R.id.iv_img));

                // OK closes the screen, dismisses the dialog and then posts the refresh event.
                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.killMyself();
                        dialog.doDismiss();
                        sendRefresh();
                    }
                });
            }
        });


    }

    /**
     * Unlike paySuccess, the balance is left as it is and the screen stays open after OK.
     */
    private void payError() {
        jAnalyticsEventPay(false);
        mView.hideLoading();
        if (mView.getContext() == null) return;
        CustomDialog.show(mView.getContext(), R.layout.dialog_recharge_fail, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_recharge_fail, 15, (ImageView) v.findViewById(R.id.iv_img));
                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        sendRefresh();
                    }
                });
            }
        });
    }

    /**
     * Posts on the default EventBus after both the success and the failure dialog, so subscribers
     * to RechargeSuccessEvent hear of every finished payment whose dialog was confirmed.
     */
    private void sendRefresh() {
        KLog.i("发送RechargeSuccessEvent充值结束");
        EventBus.getDefault().post(new RechargeSuccessEvent());
    }

    /**
     * Builds one analytics pay event; goods id, name, real price and a fixed sort label are added
     * only once a pre-order has set mGoodsInfoBean.
     */
    private void jAnalyticsEventPay(boolean isSuccess) {
        JAnalyticsEventBean bean = new JAnalyticsEventBean(mView.getContext(), JAnalyticsEventManager.TYPE_ORDER_PAY);
        bean.setSuccess(isSuccess);
        if (mGoodsInfoBean != null) {
            bean.setPurchaseGoodsid(mGoodsInfoBean.goods_id);
            bean.setPurchaseGoodsName(mGoodsInfoBean.title);
            bean.setPurchasePrice(mGoodsInfoBean.real_price);
            bean.setSort("乐币订购支付宝");
        }
        JAnalyticsEventManager.event(bean);
    }
}
