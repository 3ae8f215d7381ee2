/*
 * Parameterizes LKBaseResponse with DataBean, which pairs a QuestionInfoBean with a
 * UserExamInfoBean in one payload.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.QuestionInfoBean;
import com.syradex.one.model.entity.UserExamInfoBean;

public class TestStartResponse extends LKBaseResponse<TestStartResponse.DataBean> {


    public static class DataBean {
        public QuestionInfoBean questionInfo;
        public UserExamInfoBean userExamInfo;
    }
}
