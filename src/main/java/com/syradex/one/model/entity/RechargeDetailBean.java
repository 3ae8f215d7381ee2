/*
 * One recharge record: order numbers, amount and real price as doubles, timestamps, a title and an
 * int status.
 */
package com.syradex.one.model.entity;

public class RechargeDetailBean {

    public int id;
    public String uid;
    public String goods_id;
    public String order_no;
    public String out_order_no;
    public String pay_time;
    public double amount;
    public double real_price;
    public String create_time;
    public String title;
    public int status;
}
