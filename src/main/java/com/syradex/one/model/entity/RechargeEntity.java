/*
 * Recharge option record whose amount and both prices are doubles.
 */
package com.syradex.one.model.entity;

public class RechargeEntity {

    public String goods_id;
    public String title;
    public double amount;
    public double price;
    public double real_price;
}
