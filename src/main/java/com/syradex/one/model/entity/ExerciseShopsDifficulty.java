package com.syradex.one.model.entity;

/**
 *  本类用途：难度选择对象
 *  id	:真实id,可用于挑选难度,难度
 *  name:展示名称
 *  title:标题名称
 */
public class ExerciseShopsDifficulty {
    public int id;
    /**
     * This class holds both an id and a difficulty, which are separate values.
     */
    public int difficulty;
    public String name;
    public String title;
}
