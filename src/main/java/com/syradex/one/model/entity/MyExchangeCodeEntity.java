/*
 * Plain record for one exchange code, with course and exam ids, images and titles side by side,
 * plus the used value and a mobile number.
 */
package com.syradex.one.model.entity;

public class MyExchangeCodeEntity {

    public int code_id;
    public int course_id;
    public int exam_id;
    public String code;
    public int uid;
    public String add_time;
    public int is_used;
    public String course_img;
    public String course_title;
    public String exam_img;
    public String exam_title;
    public String mobile;
}
