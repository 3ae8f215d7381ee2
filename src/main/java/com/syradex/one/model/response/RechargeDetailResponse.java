/*
 * Parameterizes LKBaseResponse with DataBean, which holds paging counters and one page of
 * RechargeDetailBean rows.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.RechargeDetailBean;

import java.util.List;

public class RechargeDetailResponse extends LKBaseResponse<RechargeDetailResponse.DataBean> {


    public static class DataBean {
        public int totalPages;
        public int size;
        public int page;

        public List<RechargeDetailBean> data;
    }
}
