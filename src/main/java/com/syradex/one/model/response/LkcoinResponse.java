/*
 * Parameterizes LKBaseResponse with DataBean, which holds paging counters and one page of
 * LkcoinBean entries.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.LkcoinBean;

import java.util.List;

public class LkcoinResponse extends LKBaseResponse<LkcoinResponse.DataBean> {


    public static class DataBean {
        public int totalPages;
        public int size;
        public int page;

        public List<LkcoinBean> data;
    }
}
