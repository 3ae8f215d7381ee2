/*
 * Tip record holding a type, several url strings, a package and app name, and display text,
 * template and an int duration.
 */
package com.syradex.one.model.entity;

public class TipEntity {
    public String type;
    public String web_url;
    public String download_url;
    public String open_url;
    public String package_name;
    public String display_info;
    public int display_duration;
    public String display_template;
    public String app_name;
}
