/*
 * One exercise batch log for a user, identified by batch_no, with category, difficulty, progress
 * counts, scores and a finish value.
 */
package com.syradex.one.model.entity;

public class UCenterExerciseLogsEntity {

    public int id;
    public int uid;
    public int category;
    public int difficulty;
    /**
     * current_num and total_num are independent ints, and nothing here keeps current_num within
     * total_num.
     */
    public int current_num;
    public int total_num;
    public int total_score;
    public String batch_no;
    public String add_time;
    public String update_time;
    public int is_finish;
    public int current_score;
    public String finish_time;
    public String category_title;
    public String difficulty_title;
    public String category_name;
    public String difficulty_name;
}
