/*
 * Order record holding order numbers, user id, payment type and status ints, a double amount and
 * goods details.
 */
package com.syradex.one.model.entity;

import com.syradex.one.model.response.LKBaseResponse;

/**
 * Passes its own type as the base response's type argument, so this class serves as both the
 * response type and the type of its data.
 */
public class PrePayOrderBean extends LKBaseResponse<PrePayOrderBean> {

    public String out_order_no;
    public String order_no;
    public int user_id;
    public int pay_type;
    public int pay_status;
    public String pay_time;
    public double order_amount;
    public String goods_id;
    public String goods_type;
    public String remark;
    public String add_time;
    public String update_time;
    public String goods_title;
    public String goods_img;
}
