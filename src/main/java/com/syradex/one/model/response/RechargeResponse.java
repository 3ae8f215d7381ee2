/*
 * Parameterizes LKBaseResponse with DataBean, which pairs a UserLkcoinBean user record with a list
 * of RechargeEntity entries.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.RechargeEntity;
import com.syradex.one.model.entity.UserLkcoinBean;

import java.util.List;

public class RechargeResponse extends LKBaseResponse<RechargeResponse.DataBean> {


    public static class DataBean {
        public UserLkcoinBean userInfo;
        public List<RechargeEntity> list;
    }
}
