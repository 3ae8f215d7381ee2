/*
 * Message record with title, content, two button texts, an apk url, a template, an image and an ok
 * event string.
 */
package com.syradex.one.model.entity;

public class SystemMsgBean {

    public String title;
    public String content;
    public String btn_ok;
    public String btn_close;
    public String apk_url;
    public int id;
    public String template;
    public String img;
    public String event_ok;
}
