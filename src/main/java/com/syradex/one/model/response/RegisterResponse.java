package com.syradex.one.model.response;

import com.syradex.one.model.entity.UserInfoBean;

public class RegisterResponse extends LKBaseResponse<RegisterResponse.DataBean> {


    /**
     * The session token and the signed-in user.
     */
    public static class DataBean {

        private String token;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }
    }
}
