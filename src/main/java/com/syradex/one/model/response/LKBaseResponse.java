package com.syradex.one.model.response;

/**
 * Envelope of every server answer: status 1 means success, code carries the business error, msg
 * the text shown to the user and data the payload.
 */
public class LKBaseResponse<T> {

    private int status;
    private int code;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
