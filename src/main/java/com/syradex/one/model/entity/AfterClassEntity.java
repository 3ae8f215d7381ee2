package com.syradex.one.model.entity;

/**
 * The field names match the sample's keys, so keep the two in step when renaming.
 */
public class AfterClassEntity {
    /**
     * id : 1
     * course_title : 初踏新大陆
     * real_price : 0
     * sale_price : 0
     * course_labels :
     * course_desc : 希望在你探索世界的道路上，我可以成为那个陪伴你前行的伙伴，生活并不只是比比皆是的苦涩困难，更多的是不期而遇的温暖和幽默。让我们一起去发现生活中的点滴，去享受这一个个转瞬即逝的人生片段。
     * sale_num : 123
     * is_open : 1
     * delete_flag : 0
     * add_time : 2018-07-26 17:08:16
     * update_time : 2018-07-26 17:08:16
     * course_type : 0
     * is_free : 0
     * tuijian : 1
     * sort : 10
     * is_buy : 0
     * is_redeem : 0
     * base_num : 123
     * name : 初踏新大陆
     */

    public int id;
    public String course_title;
    /**
     * Prices are ints here, while CourseInfoBean holds them as doubles.
     */
    public int real_price;
    public int sale_price;
    public String course_img;
    public String course_labels;
    public String course_desc;
    public int sale_num;
    public int is_open;
    public int delete_flag;
    public String add_time;
    public String update_time;
    public int course_type;
    public int is_free;
    public int tuijian;
    public int sort;
    public int is_buy;
    public int is_redeem;
    public int base_num;
    public String name;
    /**
     * has_buy is a boolean and is kept apart from the int is_buy flag.
     */
    public boolean has_buy;
}
