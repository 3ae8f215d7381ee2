package com.syradex.one.model.response;

public class RegisterResponse extends LKBaseResponse<RegisterResponse.DataBean> {

    /**
     * The same session token and user as a login answer.
     */
    public static class DataBean extends LoginResponse.DataBean {
    }
}
