/*
 * Parameterizes LKBaseResponse with DataBean, which holds paging counters together with a list of
 * UCenterExerciseEntity records.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.UCenterExerciseEntity;

import java.util.List;

public class UCenterExerciseResponse extends LKBaseResponse<UCenterExerciseResponse.DataBean> {


    public static class DataBean {
        public int totalPages;
        public int size;
        public int page;

        public List<UCenterExerciseEntity> data;
    }
}
