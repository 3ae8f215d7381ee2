/*
 * Single video entry holding its url, description and thumbnail as strings.
 */
package com.syradex.one.model.entity;

public class Video {

    public String url;
    public String desc;
    public String thumb;
}
