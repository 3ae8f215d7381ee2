/*
 * Plain holder for username, notice text, an int login flag and boolean is_day.
 */
package com.syradex.one.model.entity;

public class CategoryUserInfo {
    /**
     * notice :
     * is_login : 0
     * is_day : true
     */

    public String username;
    public String notice;
    public int is_login;
    public boolean is_day;
}
