/*
 * Plain order record in which amount is a double while the ids and pay time are strings.
 */
package com.syradex.one.model.entity;

public class OrderBean {

    public String uid;
    public String goods_id;
    public String order_no;
    public double amount;
    public String pay_time;
}
