/*
 * Drives a VIP purchase screen. init reads the category and any saved selection from a Bundle, and
 * loadData fetches the day and difficulty options and shows them. The month and level selectors
 * recompute the price text. onSubmitOrder checks the coin balance, creates a batch order, then
 * pays it, and on success posts a sticky ExercisePayEvent and moves to the difficulty list.
 * Selection state lives in mMonthSelect and mLevelSelect. restart serializes that state into a new
 * VipActivity so a fresh presenter can restore it.
 */
package com.syradex.one.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.BatchPrepayBody;
import com.syradex.one.model.body.ExerciseShopListBody;
import com.syradex.one.model.body.PayRepaySubmitBody;
import com.syradex.one.model.entity.ExerciseShopsCategory;
import com.syradex.one.model.entity.ExerciseShopsDays;
import com.syradex.one.model.entity.ExerciseShopsDifficulty;
import com.syradex.one.model.entity.JAnalyticsEventBean;
import com.syradex.one.model.event.ExercisePayEvent;
import com.syradex.one.model.response.ExerciseBatchPrepayResponse;
import com.syradex.one.model.response.ExerciseShopsResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.PrePayResponse;
import com.syradex.one.model.response.UcenterAccountResponse;
import com.syradex.one.presenter.view.IVipView;
import com.syradex.one.ui.activity.exercise.DifficultyListActivity;
import com.syradex.one.ui.activity.exercise.VipActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.JAnalyticsEventManager;
import com.syradex.one.utils.JsonUtils;
import com.syradex.one.utils.StringUtils;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipPresenter extends NMBasePresenter<IVipView> {
    /**
     * Category id taken from the "$class_id" extra; it is sent to the shop list request and passed
     * back out in navNext and restart.
     */
    private int category;
    private String categoryTitle;
    /**
     * True only when the screen was relaunched by restart(); it stops loadData from seeding a
     * default difficulty over the restored selection.
     */
    private boolean isRestart;

    public VipPresenter(IVipView view) {
        super(view);
    }

    private final String MONTH_SELECT_KEY = "mMonthSelect";
    private final String LEVEL_SELECT_KEY = "mLevelSelect";
    private final String IS_RESTART = "IS_RESTART";
    public ExerciseShopsCategory mCategoryData;//分类数据
    public List<ExerciseShopsDays> mDaysData;//插入推荐数据的时间选项
    public List<ExerciseShopsDifficulty> mDifficultyData;//难度数据
    /**
     * Index into mDaysData, not a day id; a value of -1 or less counts as "nothing chosen" in
     * setSubmitText and onSubmitOrder.
     */
    private int mMonthSelect = 0;//选中的月份
    /**
     * Keys are string positions in mDifficultyData and values are the matching difficulty ids as
     * strings, e.g. "2" -> "15". A Hashtable does not keep insertion order, so every loop over it
     * can list entries in any order.
     */
    private Map<String, String> mLevelSelect = new Hashtable<>();//选中的难度

    public void init(Bundle bundle) {
        category = bundle.getInt("$class_id");
        categoryTitle = bundle.getString("$title");
        mMonthSelect = bundle.getInt(MONTH_SELECT_KEY, 0);
        isRestart = bundle.getBoolean(IS_RESTART, false);
        String str = bundle.getString(LEVEL_SELECT_KEY, "");
        if (!TextUtils.isEmpty(str)) {
            // Restores the map that restart() wrote with JsonUtils.toJson, so the same levels come
            // back selected after a relaunch.
            mLevelSelect = (Map<String, String>) JsonUtils.fromJson(str, Map.class);
        }
        KLog.i("mMonthSelect:" + mMonthSelect + "==str:" + str);
    }

    public void loadData() {
        ExerciseShopListBody body = new ExerciseShopListBody();
        body.category = category;
        addSubscription(mApiService.exerciseShops(body), new LKSubscriberCallback<ExerciseShopsResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseShopsResponse.DataBean data) {
                mCategoryData = data.category;
                mDifficultyData = data.difficulty;
                mDaysData = new ArrayList<>();
                // The first day's name decides the order: if it contains 年 the server order is
                // kept, otherwise each entry is inserted at the front and the list ends up
                // reversed, e.g. [A, B, C] becomes [C, B, A].
                String str = data.days.size() > 0 ? data.days.get(0).name : "";
                for (ExerciseShopsDays days : data.days) {
                    // Any option whose name contains 年 gets showRecommend = 1, whatever its
                    // position.
                    if (days.name.contains("年")) {
                        days.showRecommend = 1;
                    }
                    if (str.contains("年")) {
                        mDaysData.add(days);
                    } else {
                        mDaysData.add(0, days);
                    }
                }
                // On a fresh start the first difficulty is preselected under key "0". On a restart
                // this step is skipped, so the restored selection stands.
                if (!isRestart && data.difficulty.size() > 0) {
                    mLevelSelect.put("0", String.valueOf(data.difficulty.get(0).id));
                }
                // The views are filled only after mDaysData and mLevelSelect are final, because
                // setSubmitText reads both.
                mView.setDays(mDaysData, mMonthSelect);
                mView.setDifficultys(mDifficultyData, mLevelSelect);
                setSubmitText();
                mView.setTypeTitle(mCategoryData.title);
                mView.showContent();
            }

            @Override
            protected void completed() {
                super.completed();
                mView.hideLoading();
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseShopsResponse.DataBean> response) {
                super.onFailure(response);
                mView.showError();
            }

            @Override
            protected void onError() {
                super.onError();
                mView.showError();
            }
        });
    }

    /**
     * 设置提交文本
     */
    private void setSubmitText() {
        // With no level or no month chosen, the button shows "--" and the description is cleared,
        // so no list lookup is done.
        if (mLevelSelect.size() <= 0 || mMonthSelect <= -1) {
            mView.setSubmitText(mView.getContext().getString(R.string.exercise_pay_submit, "--"));
            mView.setDes("");
        } else {
            // The price is the chosen day's real_price times the number of selected levels, e.g.
            // 19.9 with two levels gives 39.8.
            double price = getPrice(mDaysData.get(mMonthSelect).real_price, mLevelSelect.size());
            mView.setSubmitText(mView.getContext().getString(R.string.exercise_pay_submit, String.valueOf(price)));
            String des = "";
            // Builds "level/level/…/day/￥price", one level name per selected key. Each key is
            // parsed back into an index into mDifficultyData.
            for (String key :  mLevelSelect.keySet()) {
                des += mDifficultyData.get(Integer.parseInt(key)).name + "/";
            }
            mView.setDes(des + mDaysData.get(mMonthSelect).name + "/￥" + StringUtils.numberFormat(price));
        }
    }

    private double getPrice(double price, int num) {
        // Both operands go through String-built BigDecimals, so 19.9 × 2 multiplies as the decimal
        // 19.9 rather than its binary approximation. Only the final result is converted back to
        // double.
        BigDecimal realPrice = new BigDecimal(String.valueOf(price));
        BigDecimal n = new BigDecimal(String.valueOf(num));
        KLog.i(price + "==" + num);
        return realPrice.multiply(n).doubleValue();
    }

    /**
     * 选中月份
     */
    public int onSelectMonth(int monthSelect) {
        // Stores the new index and refreshes the price text. The returned value lets the caller
        // sync its selector.
        if (mMonthSelect != monthSelect) {
            mMonthSelect = monthSelect;
        }
        setSubmitText();
        return mMonthSelect;
    }

    /**
     * 选中难度
     */
    public Map<String, String> onSelectLevel(int levelSelect) {
        // Toggles a level: clicking a selected index removes it, clicking an unselected one adds
        // its difficulty id. The price text is refreshed either way.
        if (mLevelSelect.containsKey(String.valueOf(levelSelect))) {
            mLevelSelect.remove(String.valueOf(levelSelect));
            KLog.i("取消选中");

        } else {
            mLevelSelect.put(String.valueOf(levelSelect), String.valueOf(mDifficultyData.get(levelSelect).id));
            KLog.i("选中");
        }
        setSubmitText();
        return mLevelSelect;
    }

    /**
     * 提交订单按钮
     */
    public void onSubmitOrder() {
        // Nothing happens unless at least one level and a valid month are chosen and the day list
        // has loaded.
        if (mLevelSelect.size() <= 0 || mDaysData == null || mDaysData.size() <= 0 || mMonthSelect <= -1) {
        } else {
            BatchPrepayBody batchPrepayBody = new BatchPrepayBody();
            batchPrepayBody.category = mCategoryData.id;
            batchPrepayBody.day = mDaysData.get(mMonthSelect).id;
            batchPrepayBody.difficulty = getDifficultyStrs();
            // The price is computed once here and captured by the balance callback, so later
            // selection changes do not affect this check.
            double price = getPrice(mDaysData.get(mMonthSelect).real_price, mLevelSelect.size());
            // The loading indicator stays up through the whole chain. Each failure branch hides
            // it, and so does payRepaySubmit's completed().
            mView.showLoading();
            KLog.i("点击提交 开始查询乐币");
            addSubscription(mApiService.getUcenterAccount(), new LKSubscriberCallback<UcenterAccountResponse.DataBean>() {
                @Override
                protected void onSuccess(UcenterAccountResponse.DataBean data) {
                    // Creates the order only when the lkcoin balance covers the price. Otherwise
                    // it shows the top-up dialog and hides the loading indicator.
                    if (data.account.lkcoin >= price) {
                        exerciseBatchPrepay(batchPrepayBody);
                    } else {
                        payErrorAlert();
                        mView.hideLoading();
                    }
                }

                @Override
                protected void onError() {
                    super.onError();
                    mView.hideLoading();
                    KLog.e("查询乐币失败");
                }

                @Override
                protected void onFailure(LKBaseResponse<UcenterAccountResponse.DataBean> response) {
                    super.onFailure(response);
                    mView.hideLoading();
                    KLog.e("查询乐币失败");
                }
            });
        }
    }

    /**
     * Joins the selected difficulty ids with commas, e.g. {"0":"12","2":"15"} gives "12,15". It
     * then strips the trailing comma, which needs at least one selection, as onSubmitOrder
     * ensures.
     */
    private String getDifficultyStrs() {
        String strs = "";
        for (String key : mLevelSelect.values()) {
            strs += key + ",";
        }
        return strs.substring(0, strs.length() - 1);
    }

    /**
     * 创建订单
     */
    private void exerciseBatchPrepay(BatchPrepayBody body) {
        KLog.i("开始提交订单");
        addSubscription(mApiService.exerciseBatchPrepay(body), new LKSubscriberCallback<ExerciseBatchPrepayResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseBatchPrepayResponse.DataBean dataPrepay) {
                // The new order number goes straight to payment. The loading indicator is left
                // visible because payRepaySubmit hides it when it completes.
                payRepaySubmit(dataPrepay.order.order_no);
            }

            @Override
            protected void onError() {
                super.onError();
                KLog.e("提交订单失败");
                jAnalyticsEventPay(false);
                mView.hideLoading();
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseBatchPrepayResponse.DataBean> response) {
                super.onFailure(response);
                KLog.e("提交订单失败");
                jAnalyticsEventPay(false);
                mView.hideLoading();
            }
        });
    }

    /**
     * 开始支付
     */
    private void payRepaySubmit(String orderNo) {
        KLog.i("订单付款");
        PayRepaySubmitBody body = new PayRepaySubmitBody();
        body.setOrder_no(orderNo);
        addSubscription(mApiService.payRepaySubmit(body), new LKSubscriberCallback<PrePayResponse.DataBean>() {
            @Override
            protected void onSuccess(PrePayResponse.DataBean data) {
                jAnalyticsEventPay(true);
                KLog.i("提交订单成功,发送 ExercisePayEvent");
                // Posted as sticky, so a subscriber that registers after this screen closes still
                // receives the event.
                EventBus.getDefault().postSticky(new ExercisePayEvent());
                // This screen is closed before DifficultyListActivity opens with the same category
                // id and title.
                mView.killMyself();
                navNext();
            }

            @Override
            protected void completed() {
                super.completed();
                mView.hideLoading();
            }

            @Override
            protected void onFailure(LKBaseResponse<PrePayResponse.DataBean> response) {
                // Payment failures record a failed pay event. Hiding the indicator is left to
                // completed().
                super.onFailure(response);
                jAnalyticsEventPay(false);
            }

            @Override
            protected void onError() {
                super.onError();
                jAnalyticsEventPay(false);
            }
        });
    }

    /**
     * 购买成功跳转
     */
    private void navNext() {
        Bundle bundle = new Bundle();
        bundle.putInt("$class_id", category);
        bundle.putString("$title", categoryTitle);
        mView.goToAct(DifficultyListActivity.class, bundle);
    }

    /**
     * 余额不足提示
     */
    private void payErrorAlert() {

        KLog.i("乐币不够,跳转充值界面");
        jAnalyticsEventPay(false);
        // The dialog is attached to whichever activity is current. Its OK button opens
        // RechargeActivity and dismisses the dialog, and setCanCancel lets the user close it
        // without topping up.
        CustomDialog customDialog = CustomDialog.build(NMBaseActivity.getCurrentActivity(), R.layout.dialog_order_pay_error, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                GlideUtils.loadRoundCornerTop(mView.getContext(), R.mipmap.bg_pay_bugou, 15, (ImageView) v.findViewById(R.id.iv_img));
                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.goToAct(RechargeActivity.class, null);
                        dialog.doDismiss();
                    }
                });
            }
        });
        customDialog.setCanCancel(true);
        customDialog.showDialog();
    }

    /**
     * Relaunches VipActivity with the current month index and level map serialized as JSON.
     * IS_RESTART is set to true so init and loadData keep that selection, and the current screen
     * is then closed.
     */
    public void restart() {
        Bundle bundle = new Bundle();
        bundle.putInt("$class_id", category);
        bundle.putString("$title", categoryTitle);
        bundle.putInt(MONTH_SELECT_KEY, mMonthSelect);
        bundle.putBoolean(IS_RESTART, true);
        bundle.putString(LEVEL_SELECT_KEY, JsonUtils.toJson(mLevelSelect));
        mView.goToAct(VipActivity.class, bundle);
        mView.killMyself();
    }

    //运营统计
    private void jAnalyticsEventPay(boolean paysuccess) {
        // Records one order-pay analytics event flagged as success or failure. It is sent on every
        // call, even if filling the purchase details fails.
        JAnalyticsEventBean jAnalyticsEventBean = new JAnalyticsEventBean(mView.getContext(), JAnalyticsEventManager.TYPE_ORDER_PAY);
        jAnalyticsEventBean.setSuccess(paysuccess);


        // Price, goods ids and goods name all read the current selection. If any lookup throws,
        // such as the trailing-comma trim on an empty selection, the error is logged and the event
        // goes out with only the fields already set.
        try {
            jAnalyticsEventBean.setPurchasePrice("" + getPrice(mDaysData.get(mMonthSelect).real_price, mLevelSelect.size()));

            //goodsId
            String goodsIds = "";
            for (String key: mLevelSelect.values()) {
                goodsIds += key + ",";
            }
            jAnalyticsEventBean.setPurchaseGoodsid(goodsIds.substring(0,goodsIds.length() -1 ));


            //goodsName
            String goodsName =mDaysData.get(mMonthSelect).name;
            for (String key: mLevelSelect.keySet()) {
                goodsName += "/" + mDifficultyData.get(Integer.parseInt(key)).name;
            }
            jAnalyticsEventBean.setPurchaseGoodsName(goodsName);
            jAnalyticsEventBean.setSort("VIP会员订阅");

        }catch (Exception e){
            Log.e("获取值失败：", e.getMessage());
        }

        JAnalyticsEventManager.event(jAnalyticsEventBean);
    }
}
