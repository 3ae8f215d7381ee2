/*
 * User profile record with identity, contact, verification, follower and last-login fields.
 */
package com.syradex.one.model.entity;

public class UserEntity {

    /**
     * uid is a string and user_id is a long; they are separate fields, each set on its own.
     */
    public String uid;
    public String avatar_url;
    public String name;
    public long user_id;
    public String username;
    public String password;
    public String mobile;
    public String description;
    public boolean user_verified;
    public String sms;
    public String verified_content;
    public int follower_count;
    public boolean follow;
    public String user_auth_info;
    public String last_login_time;




}
