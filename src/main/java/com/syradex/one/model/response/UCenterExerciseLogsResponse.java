/*
 * Parameterizes LKBaseResponse with DataBean, which holds totalPages, size and page counters with
 * a list of UCenterExerciseLogsEntity records.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.UCenterExerciseLogsEntity;

import java.util.List;

public class UCenterExerciseLogsResponse extends LKBaseResponse<UCenterExerciseLogsResponse.DataBean> {


    public static class DataBean {
        public int totalPages;
        public int size;
        public int page;

        public List<UCenterExerciseLogsEntity> data;
    }
}
