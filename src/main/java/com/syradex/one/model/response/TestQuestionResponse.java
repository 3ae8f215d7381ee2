/*
 * Parameterizes LKBaseResponse with DataBean, which wraps one QuestionInfoBean as questionInfo.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.QuestionInfoBean;

public class TestQuestionResponse extends LKBaseResponse<TestQuestionResponse.DataBean> {


    public static class DataBean {
        public QuestionInfoBean questionInfo;
    }
}
