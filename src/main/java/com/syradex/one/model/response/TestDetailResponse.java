/*
 * Parameterizes LKBaseResponse with DataBean, which pairs an ExamInfoBean with a UserExamInfoBean.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.ExamInfoBean;
import com.syradex.one.model.entity.UserExamInfoBean;

public class TestDetailResponse extends LKBaseResponse<TestDetailResponse.DataBean> {


    public static class DataBean {
        public ExamInfoBean examInfo;
        public UserExamInfoBean userExamInfo;
    }
}
