/*
 * Parameterizes LKBaseResponse with DataBean, which wraps a single list of ShopListBean entries.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.ShopListBean;

import java.util.List;

public class ShopListResponse extends LKBaseResponse<ShopListResponse.DataBean> {


    public static class DataBean {
        public List<ShopListBean> list;
    }
}
