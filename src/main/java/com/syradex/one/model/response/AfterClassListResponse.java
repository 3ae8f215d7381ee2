/*
 * Parameterizes LKBaseResponse with DataBeanX, which holds paging counters and one page of
 * AfterClassEntity items.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.AfterClassEntity;

import java.util.List;

public class AfterClassListResponse extends LKBaseResponse<AfterClassListResponse.DataBeanX> {


    public static class DataBeanX {
        public int totalPages;
        public int size;
        public int page;

        public List<AfterClassEntity> data;
    }
}
