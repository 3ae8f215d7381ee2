/*
 * Plain record of a user's exam entry: ids, finish value, end time, image and title.
 */
package com.syradex.one.model.entity;

public class MyTestEntity {

    public int id;
    public int exam_id;
    public int uid;
    public int delete_flag;
    public String end_time;
    public int is_finish;
    public String exam_img;
    public String exam_title;
}
