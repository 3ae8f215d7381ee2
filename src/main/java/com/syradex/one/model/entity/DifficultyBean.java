package com.syradex.one.model.entity;

/**
 * is_vip and lock_flag are int flags here, as they are in CategoryBean.
 */
public class DifficultyBean {
    /**
     * id : 1
     * name : easy
     * title : 简单
     * title_en : EASY
     * desc : 对电影画面里发生的事情有基本理解
     * img :
     * is_vip : 0
     * lock_flag : 0
     */

    public int id;
    public String name;
    public String title;
    public String title_en;
    public String desc;
    public String img;
    public int is_vip;
    public int lock_flag;
}
