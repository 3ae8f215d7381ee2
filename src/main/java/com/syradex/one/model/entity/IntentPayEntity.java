package com.syradex.one.model.entity;

import java.io.Serializable;

/**
 * What the pay screen buys, passed to it in a Bundle: payType 1 = course, 2 = exam.
 */
public class IntentPayEntity implements Serializable {

    private String id;
    private int payType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
