/*
 * Per-user exercise record with category and difficulty as ints plus their names and titles, three
 * image strings, and add and end times.
 */
package com.syradex.one.model.entity;

public class UCenterExerciseEntity {

    public int uid;
    public String img;
    public int category;
    public String category_name;
    public int difficulty;
    public String difficulty_name;
    public String category_title;
    public String img_card;
    public String img_result;
    public String difficulty_title;
    public String add_time;
    public String end_time;


}
