/*
 * Parameterizes LKBaseResponse with DataBean, which repeats the TestDetailResponse fields examInfo
 * and userExamInfo and adds a UserInfoBean userInfo.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.ExamInfoBean;
import com.syradex.one.model.entity.UserExamInfoBean;
import com.syradex.one.model.entity.UserInfoBean;

public class TestResultResponse extends LKBaseResponse<TestResultResponse.DataBean> {


    public static class DataBean {
        public ExamInfoBean examInfo;
        public UserExamInfoBean userExamInfo;
        public UserInfoBean userInfo;
    }
}
