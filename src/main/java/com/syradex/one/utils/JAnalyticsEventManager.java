/*
 * Turns an app event bean into a JAnalytics login, register or purchase event according to its
 * type code. It tags the event with an environment key-value pair and sends it with the bean's
 * context. Types without a matching case send nothing, and any exception is caught and logged, so
 * a tracking failure never reaches the caller.
 */
package com.syradex.one.utils;

import android.util.Log;

import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.PurchaseEvent;
import cn.jiguang.analytics.android.api.RegisterEvent;

import com.syradex.one.model.entity.JAnalyticsEventBean;

public class JAnalyticsEventManager {
    /**
     * 统计类型
     */

    public static final int TYPE_LOGIN_PWD = 1; //密码登录
    /**
     * The codes are 1, 2, 3 and 5, and the switch in event handles exactly these. Any other value
     * sends nothing.
     */
    public static final int TYPE_CODE_PWD = 2;//验证码登录
    public static final int TYPE_MOBILE_REGISTER = 3; //手机号注册
    public static final int TYPE_ORDER_PAY = 5; //订单支付



    public static void event(JAnalyticsEventBean jAnalyticsEventBean) {
        try {
            Event event = null;
            Log.i("JIGUANG", "统计登录记录:" + jAnalyticsEventBean.getEventType());
            switch (jAnalyticsEventBean.getEventType()) {
                case TYPE_LOGIN_PWD:
                case TYPE_CODE_PWD:
                    // Both login types share one LoginEvent; the type only picks the method label,
                    // password login or verification-code login.
                    event = new LoginEvent(jAnalyticsEventBean.getEventType() == TYPE_LOGIN_PWD ? "账号密码登录" : "验证码登录", jAnalyticsEventBean.isSuccess());
                    break;
                case TYPE_MOBILE_REGISTER:
                    event = new RegisterEvent("手机号码注册", jAnalyticsEventBean.isSuccess());
                    break;
                case TYPE_ORDER_PAY:
                    // The price string is parsed to a double, so a non-numeric price throws and is
                    // caught below. The purchase is recorded in CNY with a quantity of 1.
                    event = new PurchaseEvent(jAnalyticsEventBean.getPurchaseGoodsid(), jAnalyticsEventBean.getPurchaseGoodsName(), Double.parseDouble(jAnalyticsEventBean.getPurchasePrice()), jAnalyticsEventBean.isSuccess(), Currency.CNY, jAnalyticsEventBean.getSort(), 1);
                    break;
            }
            if (event != null) {
                event.addKeyValue("环境信息", "生产环境");
                JAnalyticsInterface.onEvent(jAnalyticsEventBean.getContext(), event);
            }
        } catch (Exception eException) {
            Log.e("发送统计失败：", eException.getMessage());
        }
    }
}
