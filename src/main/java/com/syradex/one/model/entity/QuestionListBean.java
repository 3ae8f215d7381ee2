/*
 * Flat question record; unlike QuestionInfoBean, question_media here is a single string and there
 * is no answer list.
 */
package com.syradex.one.model.entity;

public class QuestionListBean {

    public int question_id;
    public int exam_id;
    public String question_title;
    public String question_media;
    public int course;
    public int score;
    public int no;
    public int latitude_id;
    public int question_type;
    public int limit_times;
    public String add_time;
    public int delete_flag;
    public String update_time;
    public int id;

}
