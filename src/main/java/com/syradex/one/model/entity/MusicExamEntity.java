/*
 * Holds one exam record: title, images, description, price strings, sale counts and several int
 * status values, each behind a plain getter and setter with no checks. Unlike the course entity,
 * it does not implement Parcelable, so it cannot be put into an Intent or Bundle as a Parcelable
 * without converting it first.
 */
package com.syradex.one.model.entity;

/**
 * Has only the implicit no-argument constructor, so every field starts as null, 0 or false until
 * it is set.
 */
public class MusicExamEntity {


    private int id;
    private String exam_title;
    private int type;
    private String exam_img;
    private String exam_bg;
    private String exam_desc;
    /**
     * is_open, is_free and delete_flag are ints, so values other than 0 and 1 are stored exactly
     * as given.
     */
    private int is_open;
    private int is_free;
    private int delete_flag;
    private String add_time;
    private String update_time;
    /**
     * Prices are strings, as in the course entity; a caller comparing or summing them must parse
     * them and decide how to treat null or malformed text.
     */
    private String sale_price;
    private String real_price;
    /**
     * Unlike in the course entity, the recommendation value here is private and is reached only
     * through getIs_tuijian and setIs_tuijian.
     */
    private int is_tuijian;
    private int sort;
    private int is_buy;
    private int is_redeem;
    private int base_num;
    private int sale_num;
    /**
     * has_buy and is_buy are stored independently; calling the setter for one leaves the other
     * unchanged.
     */
    private boolean has_buy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExam_img() {
        return exam_img;
    }

    public void setExam_img(String exam_img) {
        this.exam_img = exam_img;
    }

    public String getExam_bg() {
        return exam_bg;
    }

    public void setExam_bg(String exam_bg) {
        this.exam_bg = exam_bg;
    }

    public String getExam_desc() {
        return exam_desc;
    }

    public void setExam_desc(String exam_desc) {
        this.exam_desc = exam_desc;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getDelete_flag() {
        return delete_flag;
    }

    public void setDelete_flag(int delete_flag) {
        this.delete_flag = delete_flag;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public int getIs_tuijian() {
        return is_tuijian;
    }

    public void setIs_tuijian(int is_tuijian) {
        this.is_tuijian = is_tuijian;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_redeem() {
        return is_redeem;
    }

    public void setIs_redeem(int is_redeem) {
        this.is_redeem = is_redeem;
    }

    public int getBase_num() {
        return base_num;
    }

    public void setBase_num(int base_num) {
        this.base_num = base_num;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public boolean isHas_buy() {
        return has_buy;
    }

    public void setHas_buy(boolean has_buy) {
        this.has_buy = has_buy;
    }
}
