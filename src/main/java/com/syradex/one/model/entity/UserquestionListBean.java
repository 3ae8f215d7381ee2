/*
 * One answered question for a user: exam, question and chosen answer ids, a score and timestamps.
 */
package com.syradex.one.model.entity;

public class UserquestionListBean {

    public int id;
    public int uid;
    public int exam_id;
    public int question_id;
    public int answer_id;
    public int score;
    public String add_time;
    public int delete_flag;
    public String update_time;
}
