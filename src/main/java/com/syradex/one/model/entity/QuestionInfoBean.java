/*
 * Holds one exam question with its media items and answer options as nested lists. Each nested
 * type adds fields beyond its data that track playback or selection state.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class QuestionInfoBean {

    public int question_id;
    public int exam_id;
    public String question_title;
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
    /**
     * Both lists stay null until they are assigned, so code that iterates them must check for null
     * first.
     */
    public List<QuestionMediaBean> question_media;

    public List<AnswersBean> answers;

    /**
     * Alongside the data fields, each new media item starts with is_playing false and playCount 0.
     */
    public static class QuestionMediaBean {

        public String src;
        public int type;
        public int id;

        public boolean is_playing = false;  // 音频播放状态
        public int playCount;   // 音频播放次数
    }

    /**
     * Each new answer starts with is_select false; src is a field separate from answer_media.
     */
    public static class AnswersBean {

        public int question_id;
        public String answer_title;
        public int score;
        public String answer_option;
        public int limit_times;
        public String add_time;
        public int delete_flag;
        public String update_time;
        public int id;
        public int media_type;
        public String answer_media;

        public boolean is_select = false;   // 是否被选中
        public String src; // 图片地址
    }

}
