/*
 * Plain comment record; create_time is a long, so large numeric times fit without overflow.
 */
package com.syradex.one.model.entity;

public class Comment {
    /**
     * create_time : 1530591329
     * digg_count : 0
     * text : hello
     */

    public long create_time;
    public int digg_count;
    public String text;
    public String user_name;
    public String user_profile_image_url;
}
