/*
 * Shop item record with name, string prices, image, category and difficulty values, and purchase
 * and redeem ints.
 */
package com.syradex.one.model.entity;

public class ShopListBean {

    public int id;
    public String name;
    public String price;
    public String real_price;
    public String img;
    public String day_price;
    /**
     * days and day are two separate int fields, each set on its own.
     */
    public int days;
    public String add_time;
    public String update_time;
    public String title;
    public String lable;
    public int category;
    public int delete_flag;
    public int difficulty;
    public int is_buy;
    public int is_redeem;
    public int day;
    public String day_name;
    public String category_title;
}
