/*
 * Coin record row; amount is kept as a String, and the int type comes with a type_title string.
 */
package com.syradex.one.model.entity;

/**
 * 本类用途：钥匙币充值记录
 */
public class LkcoinBean {

    public int id;
    public int uid;
    public String order_no;
    public String amount;
    public int type;
    public String type_title;
    public String create_time;
}
