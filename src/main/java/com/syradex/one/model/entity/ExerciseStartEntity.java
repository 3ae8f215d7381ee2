/*
 * State of a newly started exercise batch, Serializable so it can be placed in a Bundle or Intent
 * extra.
 */
package com.syradex.one.model.entity;

import java.io.Serializable;

public class ExerciseStartEntity implements Serializable {

    /**
     * id : 552
     * batch_no : 7f534e456b733544d1076cb4c8edfae4
     * category : 1
     * difficulty : 1
     * is_finish : 0
     * current_num : 0
     * total_num : 5
     * total_score : 0
     * current_score : 0
     * finish_time :
     * add_time : 2018-07-10 13:31:59
     * update_time : 2018-07-10 13:31:59
     * delete_flag : 0
     */

    public int id;
    public int uid;
    public String batch_no;
    public int category;
    public int difficulty;
    public int is_finish;
    /**
     * In the sample, current_num and current_score start at 0 against a total_num of 5.
     */
    public int current_num;
    public int total_num;
    public int total_score;
    public int current_score;
    public String finish_time;
    public String add_time;
    public String update_time;
    public int delete_flag;
    public String start_time;
}
