/*
 * Parameterizes LKBaseResponse with DataBean, which pairs a CategorySound with an
 * ExerciseResultEntity stored in the field info.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CategorySound;
import com.syradex.one.model.entity.ExerciseResultEntity;

public class ExerciseResultResponse extends LKBaseResponse<ExerciseResultResponse.DataBean> {


    public static class DataBean {
        public CategorySound sound;
        public ExerciseResultEntity info;
    }
}
