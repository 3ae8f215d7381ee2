package com.syradex.one.model.response;

public class SMSResponse extends LKBaseResponse<SMSResponse.DataBean> {


    /**
     * No caller reads the payload of the SMS request, so it has no fields.
     */
    public static class DataBean {
    }
}
