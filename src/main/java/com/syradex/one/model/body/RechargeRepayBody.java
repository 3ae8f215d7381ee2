package com.syradex.one.model.body;

/**
 * Creates the order for one recharge package.
 */
public class RechargeRepayBody extends BaseBody {

    private String goods_id;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
