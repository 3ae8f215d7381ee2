package com.syradex.one.model.entity;

/**
 * 本类用途：练习库锁定对象
 * id	真实 id,可用于 skuId/ CSkudifficulty 参数
 * name	 展示名称
 * title	 标题名称
 */
public class ExerciseShopsCategory {
    /**
     * The class note says id is the real id used for the sku parameters.
     */
    public int id;
    public String name;
    public String title;

}
