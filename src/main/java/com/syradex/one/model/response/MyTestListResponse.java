/*
 * Parameterizes LKBaseResponse with DataBeanX, which carries paging counters and a list of
 * MyTestEntity items.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.MyTestEntity;

import java.util.List;

public class MyTestListResponse extends LKBaseResponse<MyTestListResponse.DataBeanX> {


    public static class DataBeanX {
        public int totalPages;
        public int size;
        public int page;

        public List<MyTestEntity> data;
    }
}
