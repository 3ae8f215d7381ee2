package com.syradex.one.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 本类用途：天数选择对象
 * id:		SkuId，用于练习库删除修改
 * day:		天数
 * title:	标题，例如：一个月，两个月
 * name：	展示名称
 * price:	原价/售价
 * real_price:		折扣价
 * showRecommend：	展示推荐    0-不展示     1-展示
 */
public class ExerciseShopsDays implements MultiItemEntity {
    public int id;
    public int day;
    public String title;
    public String name;
    public double price;
    public double real_price;
    public int showRecommend;
    @Override
    public int getItemType() {
        // showRecommend doubles as the view type, 0 for plain and 1 for recommended, and any other
        // value passes through unchanged.
        return showRecommend;
    }
}
