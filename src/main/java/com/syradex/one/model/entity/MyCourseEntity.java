/*
 * Plain public-field record that ties a user id to a course id, with the course image, title and a
 * finish value.
 */
package com.syradex.one.model.entity;

public class MyCourseEntity {

    public int id;
    public int course_id;
    public int uid;
    public String add_time;
    public int delete_flag;
    public String course_img;
    public String course_title;
    public int is_finish;
}
