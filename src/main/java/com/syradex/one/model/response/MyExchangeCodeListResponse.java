/*
 * Parameterizes LKBaseResponse with DataBeanX, which carries totalPages, size and page counters
 * with a list of MyExchangeCodeEntity items.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.MyExchangeCodeEntity;

import java.util.List;

public class MyExchangeCodeListResponse extends LKBaseResponse<MyExchangeCodeListResponse.DataBeanX> {


    public static class DataBeanX {
        public int totalPages;
        public int size;
        public int page;
        public List<MyExchangeCodeEntity> data;

    }

}
