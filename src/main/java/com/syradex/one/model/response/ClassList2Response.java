/*
 * Parameterizes LKBaseResponse with DataBeanX, which holds paging counters and a list of
 * MusicCourseEntity items.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.MusicCourseEntity;

import java.util.List;

public class ClassList2Response extends LKBaseResponse<ClassList2Response.DataBeanX> {


    public static class DataBeanX {
        public int totalPages;
        public int size;
        public int page;

        public List<MusicCourseEntity> data;
    }
}
