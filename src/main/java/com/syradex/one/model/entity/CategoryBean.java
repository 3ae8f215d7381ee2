package com.syradex.one.model.entity;

public class CategoryBean {
    /**
     * id : 1
     * name : movie
     * title : 电影画面里发生这事的场景
     * desc : 观看天文地理万物新奇，感受沧海桑田，仰观宇宙之大，俯察品类之盛。
     * is_vip : 0
     * lock_flag : 0
     * exercise_category : 1
     */

    public int id;
    public String name;
    public String title;
    public String desc;
    public String img;
    public int is_hot;
    public int is_vip;
    public int lock_flag;
    /**
     * This is a String here, though the sample shows a number and other beans use an int.
     */
    public String exercise_category;
}
