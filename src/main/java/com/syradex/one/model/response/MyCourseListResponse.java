/*
 * Parameterizes LKBaseResponse with DataBean, which carries paging counters alongside a list of
 * MyCourseEntity records.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.MyCourseEntity;

import java.util.List;

public class MyCourseListResponse extends LKBaseResponse<MyCourseListResponse.DataBean> {


    public static class DataBean {
        public int totalPages;
        public int size;
        public int page;

        public List<MyCourseEntity> data;
    }
}
