/*
 * LKBaseResponse payload whose DataBean holds one int flag, zero by default.
 */
package com.syradex.one.model.response;

public class ExerciseCheckResponse extends LKBaseResponse<ExerciseCheckResponse.DataBean> {


    public static class DataBean {
        public int flag;
    }
}
