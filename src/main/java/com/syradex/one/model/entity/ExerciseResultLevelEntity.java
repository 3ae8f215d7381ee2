package com.syradex.one.model.entity;

/**
 * 本类用途：答题结果等级评价
 */
public class ExerciseResultLevelEntity {
    /**
     * id : 1
     * level_id : 2
     * title : 很好
     * content : 你也太厉害了吧，继续加油哦~
     */

    public int id;
    /**
     * level_id is a separate value from the row id.
     */
    public int level_id;
    public String title;
    public String sound;
    public String content;
}
