/*
 * Recharge order body: the caller sets order_no, pay_type defaults to alipay, and uid is read
 * automatically.
 */
package com.syradex.one.model.body;

import com.syradex.one.utils.SpUtils;

/**
 * 本类用途：充值下单
 */
public class RechargeSubmitBody extends BaseBody  {
    private String order_no;
    private String pay_type = "alipay";//alipay,微信
    /**
     * Read once when the object is built, with null passed as the fallback, so a user ID stored
     * later is not picked up.
     */
    private String uid = SpUtils.getString("$APP_USER_ID", null);

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
