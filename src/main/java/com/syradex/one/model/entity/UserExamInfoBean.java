/*
 * Records a user's attempt at an exam: timing, current question, finish and view values, level and
 * score. It also holds nested lists of per-latitude results and level result text.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class UserExamInfoBean {

    public int id;
    public int uid;
    public int exam_id;
    public String start_time;
    /**
     * end_time is declared as Object, so it accepts any assigned value, and code that reads it
     * must check its type before use.
     */
    public Object end_time;
    public int current_question_id;
    public int is_finish;
    /**
     * question_orders is held as a single string, not as a list.
     */
    public String question_orders;
    public int can_view;
    public String add_time;
    public String update_time;
    public int delete_flag;
    public int level;
    public int score;
    public String share_result;
    public String level_title;
    public String level_desc;

    public List<LatitudeBean> latitude;
    public List<LatitudeResultBean> latitude_result;
    public List<LevelResultBean> level_result;

    /**
     * latitude_id is a string here, while QuestionInfoBean holds it as an int.
     */
    public static class LatitudeBean {

        public int level;
        public int score;
        public String latitude;
        public String latitude_id;
        public int level_result;
        public String level_title;
        public String level_result_content;
    }

    public static class LatitudeResultBean {

        public String content;
    }

    public static class LevelResultBean {

        public String content;
    }
}
