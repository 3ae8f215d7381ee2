/*
 * Parameterizes LKBaseResponse with DataBean, which has the same two fields as
 * ExerciseBatchPrepayResponse.DataBean.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.PrePayOrderBean;
import com.syradex.one.model.entity.UserLkcoinBean;

public class PrePayResponse extends LKBaseResponse<PrePayResponse.DataBean> {


    public static class DataBean {
        public UserLkcoinBean userInfo;
        public PrePayOrderBean order;
    }
}
