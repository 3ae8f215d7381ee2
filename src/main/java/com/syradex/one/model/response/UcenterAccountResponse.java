/*
 * Parameterizes LKBaseResponse with DataBean, which wraps one UserLkcoinBean under the field
 * account.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.UserLkcoinBean;

public class UcenterAccountResponse extends LKBaseResponse<UcenterAccountResponse.DataBean> {


    public static class DataBean {
        public UserLkcoinBean account;
    }
}
