/*
 * Runs checkout for one item passed in as an IntentPayEntity. initData stores it and loadData
 * requests a pre-pay order, keeping the order in mData and the user's coin balance in userInfo
 * before filling the price labels and submit button. onSubmit reads both fields, so it needs a
 * successful loadData first. With a positive balance it asks for confirmation and submits the
 * order number. Otherwise, or when the server answers 128, a recharge dialog opens. A successful
 * payment replaces the balance, posts PaySuccessEvent and shows a success dialog. Each outcome is
 * reported to analytics through jAnalyticsEventPay.
 */
package com.syradex.one.presenter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.PayRepayBody;
import com.syradex.one.model.body.PayRepaySubmitBody;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.entity.PrePayOrderBean;
import com.syradex.one.model.entity.UserLkcoinBean;
import com.syradex.one.model.event.PaySuccessEvent;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.PrePayResponse;
import com.syradex.one.presenter.view.IPayDetailView;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.StringUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付
 */

public class PayDetailPresenter extends NMBasePresenter<IPayDetailView>  {

    /**
     * Set only by initData; its id names the item both in the pre-pay request and in
     * PaySuccessEvent.
     */
    private IntentPayEntity mIntentPayEntity;
    /**
     * Null until loadData succeeds; jAnalyticsEventPay checks it, but onSubmit and payRepaySubmit
     * read it directly.
     */
    private PrePayOrderBean mData;
    /**
     * Balance from loadData, replaced by the post-payment balance after a successful submit.
     */
    private UserLkcoinBean userInfo;

    public PayDetailPresenter(IPayDetailView view) {
        super(view);
    }

    /**
     * Must run before any other method, since loadData reads the stored entity.
     */
    public void initData(IntentPayEntity v) {
        mIntentPayEntity = v;
        loadData();
    }

    public void onBack() {
        mView.killMyself();
    }

    public void onSubmit() {//提交
        // A balance of exactly 0.0 counts as insufficient, matching the button text chosen in
        // setBtn.
        if (userInfo.lkcoin > 0.0D) {
            CustomDialog dialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_order_pay, new CustomDialog.BindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_pay_dingyue, 15, (ImageView) v.findViewById(R.id.iv_img));
                    TextView tv = (TextView) v.findViewById(R.id.tv_content);
                    // The confirmation text is the pay_alert string with the formatted order
                    // amount.
                    tv.setText(mView.getContext().getResources().getString(R.string.pay_alert, StringUtils.numberFormat(mData.order_amount)));
                    v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                            // The dialog is dismissed before the request starts, so a second tap
                            // cannot submit again from it.
                            payRepaySubmit();
                        }
                    });
                }
            });
            dialog.setCanCancel(true);
            dialog.showDialog();
        } else {
            payErrorAlert();
        }
    }
    private void noticePaySuccess() {
        KLog.i("发送PaySuccessEvent课程支付成功");
        PaySuccessEvent paySuccessEvent = new PaySuccessEvent();
        paySuccessEvent.id = mIntentPayEntity.getId();
        EventBus.getDefault().post(paySuccessEvent);
    }
    private void payRepaySubmit() {
        // Paired with hideLoading in completed, which runs however the request ends.
        mView.showLoading();
        PayRepaySubmitBody body = new PayRepaySubmitBody();
        // Only the order number from loadData is sent, so the amount charged is whatever the
        // server holds for that order.
        body.setOrder_no(mData.order_no);
        addSubscription(mApiService.payRepaySubmit(body), new LKSubscriberCallback<PrePayResponse.DataBean>() {
            @Override
            protected void onSuccess(PrePayResponse.DataBean data) {
                // The new balance feeds both the success dialog and setBtn.
                userInfo = data.userInfo;
                noticePaySuccess();
                paySuccessAlert(mData.order_amount,userInfo.lkcoin);
            }

            @Override
            protected void onError() {
                super.onError();
                // Records a failed payment after the base error handling.
                jAnalyticsEventPay(false);
            }

            @Override
            protected void onFailure(LKBaseResponse<PrePayResponse.DataBean> response) {
                super.onFailure(response);
                // Code 128 shows the same recharge dialog that onSubmit shows for a non-positive
                // balance; that dialog records the failed payment itself.
                if (response.getCode() == 128) {
                    payErrorAlert();
                } else {
                    jAnalyticsEventPay(false);
                }
            }

            @Override
            protected void completed() {
                super.completed();
                mView.hideLoading();
            }
        });
    }

    private void payErrorAlert(){
        jAnalyticsEventPay(false);
        CustomDialog dialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_order_pay_error, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_pay_bugou, 15, (ImageView) v.findViewById(R.id.iv_img));
                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens RechargeActivity with no extras, then closes the dialog; the order
                        // screen stays open beneath.
                        mView.goToAct(RechargeActivity.class, null);
                        dialog.doDismiss();
                    }
                });
            }
        });
        dialog.setCanCancel(true);
        dialog.showDialog();
    }
    public void loadData() {
        PayRepayBody body = new PayRepayBody();
        // The id and pay type come from the entity, e.g. a test opened from MusicTestPresenter
        // arrives with type 2.
        body.setId(mIntentPayEntity.getId());
        body.setType(mIntentPayEntity.getPayType());
        addSubscription(mApiService.payRepay(body), new LKSubscriberCallback<PrePayResponse.DataBean>() {
            @Override
            protected void onSuccess(PrePayResponse.DataBean p) {
                userInfo = p.userInfo;
                mData = p.order;
                // Coupon fields are cleared with nulls; this flow offers no coupon.
                mView.setQuan(null, null);
                mView.setIcon(mData.goods_img);
                mView.setDetailTitle(mData.goods_title);
                // Price, sum and amount payable all show the same order_amount, so nothing is
                // deducted here.
                mView.setPrice("￥" + StringUtils.numberFormat(mData.order_amount));
                mView.setSumPrice("￥" + StringUtils.numberFormat(mData.order_amount));
                mView.setSfSum("￥" + StringUtils.numberFormat(mData.order_amount));
                setBtn();
                // Content is shown only on success; a failure or error just hides the loading
                // state.
                mView.showContent();
            }

            @Override
            protected void onFailure(LKBaseResponse<PrePayResponse.DataBean> response) {
                super.onFailure(response);
                mView.hideLoading();
            }

            @Override
            protected void onError() {
                super.onError();
                mView.hideLoading();
            }
        });
    }
    /**
     * Shows the formatted balance and picks the submit text by the same test as onSubmit: a
     * balance of 0.0 gets order_detail_submit_no.
     */
    private void setBtn(){
        mView.setLePrice(StringUtils.numberFormat(userInfo.lkcoin));
        if (userInfo.lkcoin > 0.0) {
            mView.setSubmit(mView.getContext().getString(R.string.order_detail_submit_yes));
        } else {
            mView.setSubmit(mView.getContext().getResources().getString(R.string.order_detail_submit_no));
        }
    }
    private void paySuccessAlert(double amount,double balance){
        // Records success and refreshes the button with the balance just returned.
        jAnalyticsEventPay(true);
        setBtn();
        // balance is what remains after payment. Tapping OK closes the screen, then dismisses the
        // dialog and posts the success event again.
        CustomDialog.show(NMBaseActivity.getCurrentActivity(), R.layout.dialog_order_pay_success, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_pay_success, 15, (ImageView) v.findViewById(R.id.iv_img));
                TextView tv = (TextView) v.findViewById(R.id.tv_content);
                tv.setText(mView.getContext().getResources().getString(R.string.pay_alert_ok,
                        StringUtils.numberFormat(amount),
                        StringUtils.numberFormat(balance)));
                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mView.killMyself();
                        dialog.doDismiss();
                        noticePaySuccess();
                    }
                });
            }
        });
        // Switches the screen back to content while the success dialog is up.
        mView.showContent();
    }

    /**
     * Builds an order-pay analytics event with the success flag and adds goods id, title, price
     * and sort label only once an order is loaded. An exception while reading them is logged, and
     * the event is still sent.
     */
    private void jAnalyticsEventPay(boolean res){
        JAnalyticsEventBean eventBean = new JAnalyticsEventBean(mView.getContext(), JAnalyticsEventManager.TYPE_ORDER_PAY);
        eventBean.setSuccess(res);
        try {
            if(mData!=null){
                eventBean.setPurchaseGoodsid(mData.goods_id);
                eventBean.setPurchaseGoodsName(mData.goods_title);
                // The amount is sent as text, made by concatenating it onto an empty string.
                eventBean.setPurchasePrice("" + mData.order_amount);
                eventBean.setSort("课程购买");
            }
        } catch (Exception e){
            Log.e("获取值失败：",e.getMessage());
        }
        JAnalyticsEventManager.event(eventBean);
    }

}
