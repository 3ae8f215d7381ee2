/*
 * LKBaseResponse payload whose DataBean holds one boolean res, false by default.
 */
package com.syradex.one.model.response;

public class SystemReadmsgResponse extends LKBaseResponse<SystemReadmsgResponse.DataBean> {


    public static class DataBean {
        public boolean res;
    }
}
