/*
 * Immutable menu entry: icon, label and type are set once in the constructor and only read
 * afterwards.
 */
package com.syradex.one.model.entity;

public class MineItem   {
    private int resIcon;  //资源图片;
    private String name;  //默认 左边标题文字;
    private int type;  //类型
    /**
     * These seven constants, 0 through 6, are the type codes. The constructor accepts any int
     * without checking it against them.
     */
    public static final int TYPE_EXCHANGE_CODE = 0;//兑换码
    public static final int TYPE_MY_TEST = 1;//我的测试
    public static final int TYPE_SERVICE_PHONE = 2;//"客服热线"
    public static final int TYPE_MY_RECHARGE = 3;//"我的充值"
    public static final int TYPE_MY_EXERCISE = 4;//"我的练习"
    public static final int TYPE_HELP = 5;//"帮助"
    public static final int TYPE_BUSINESS = 6;//"商务合作"

    public int getResIcon() {
        return resIcon;
    }

    public MineItem(int resIcon, String name, int type) {
        this.resIcon = resIcon;
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
