/*
 * Recharge goods record in which amount is a double but both prices are strings.
 */
package com.syradex.one.model.entity;

public class RechargeGoodsInfoBean {

    public String goods_id;
    public String title;
    public double amount;
    public String price;
    public String real_price;
}
