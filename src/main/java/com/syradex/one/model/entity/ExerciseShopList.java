/*
 * Shop listing for one category and difficulty, with a day count and prices.
 */
package com.syradex.one.model.entity;

public class ExerciseShopList {
    /**
     * id : 1
     * category : 1
     * difficulty : 1
     * days : 30
     * real_price : 30
     * price : 28.5
     * is_buy : 0
     * is_redeem : 0
     * delete_flag : 0
     * add_time : 2018-07-16 17:27:13
     * update_time : 2018-07-16 17:27:13
     * category_title : 电影画面发生的事情
     */

    public int id;
    public int category;
    public int difficulty;
    public int days;
    /**
     * Prices are doubles. The sample gives real_price 30 and price 28.5 for 30 days, so values
     * need not be whole.
     */
    public double real_price;
    public double price;
    public double day_price;
    public int is_buy;
    public int is_redeem;
    public int delete_flag;
    public String add_time;
    public String update_time;
    public String category_title;
    public String day_name;
    public String img;
    public String name;
    public String title;
    public String lable;
    /**
     * day is a separate int from days, and each is filled on its own.
     */
    public int day;
}
