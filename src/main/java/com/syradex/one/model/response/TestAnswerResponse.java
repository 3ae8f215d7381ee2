/*
 * Parameterizes LKBaseResponse with DataBean, which reports finish and select flags plus
 * next_question_id.
 */
package com.syradex.one.model.response;

public class TestAnswerResponse extends LKBaseResponse<TestAnswerResponse.DataBean> {

    public static class DataBean {
        public boolean is_finish;
        public boolean is_select;
        public int next_question_id;
    }
}
