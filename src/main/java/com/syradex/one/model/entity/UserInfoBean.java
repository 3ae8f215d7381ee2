package com.syradex.one.model.entity;

/**
 * The signed-in user as the login answer sends it; uid is a String.
 */
public class UserInfoBean {

    private String uid;
    private String username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
