package com.syradex.one.model.entity;

public class CategoryExerciseLog {
    /**
     * id : 1
     * batch_no : 731a301b809fdfe18cecf81cd73e4a87
     * category : 1
     * category_name : movie
     * difficulty_name : easy
     * difficulty : 1
     * is_finish : 0
     * percent : 0
     * rotate : 0
     */

    public int id;
    public int category;
    public String category_name;
    public int difficulty;
    public String difficulty_name;
    public int is_finish;
    /**
     * percent is a String, so it must be parsed before any arithmetic.
     */
    public String percent;
    public int rotate;
    public String batch_no;
}
