package com.syradex.one.model.body;

/**
 * Creates the order for a course (type 1) or an exam (type 2) on the pay screen.
 */
public class PayRepayBody extends BaseBody {

    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
