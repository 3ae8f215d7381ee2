/*
 * Parameterizes LKBaseResponse with DataBean, pairing a UserLkcoinBean user record with a
 * PrePayOrderBean order.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.PrePayOrderBean;
import com.syradex.one.model.entity.UserLkcoinBean;

public class ExerciseBatchPrepayResponse extends LKBaseResponse<ExerciseBatchPrepayResponse.DataBean> {


    public static class DataBean {
        public UserLkcoinBean userInfo;
        public PrePayOrderBean order;
    }
}
