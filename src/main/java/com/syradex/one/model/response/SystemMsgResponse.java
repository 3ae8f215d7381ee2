/*
 * Parameterizes LKBaseResponse with DataBean, which wraps a list of SystemMsgBean messages.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.SystemMsgBean;

import java.util.List;

public class SystemMsgResponse extends LKBaseResponse<SystemMsgResponse.DataBean> {


    public static class DataBean {
        public List<SystemMsgBean> messages;
    }
}
