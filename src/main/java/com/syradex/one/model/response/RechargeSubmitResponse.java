/*
 * Parameterizes LKBaseResponse with DataBean, which pairs an OrderBean order with a
 * RechargeGoodsInfoBean stored as goodsInfo.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.OrderBean;
import com.syradex.one.model.entity.RechargeGoodsInfoBean;

public class RechargeSubmitResponse extends LKBaseResponse<RechargeSubmitResponse.DataBean> {


    public static class DataBean {
        public OrderBean order;
        public RechargeGoodsInfoBean goodsInfo;
    }
}
