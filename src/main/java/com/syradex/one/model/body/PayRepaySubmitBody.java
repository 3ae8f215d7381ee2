/*
 * Order-submission body: the caller sets order_no, and pay_type stays at 3 because no setter
 * exists.
 */
package com.syradex.one.model.body;

/**
 * 本类用途：支付页面下单
 */
public class PayRepaySubmitBody extends BaseBody  {
    private String order_no;
    private int pay_type = 3;//1=支付宝下单，2=微信下申单，3=钥匙币

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_no() {
        return order_no;
    }
}
