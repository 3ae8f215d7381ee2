/*
 * Parameterizes LKBaseResponse with DataBean, which pairs a CategorySound with an ExerciseEntity.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CategorySound;
import com.syradex.one.model.entity.ExerciseEntity;

public class ExerciseNextResponse extends LKBaseResponse<ExerciseNextResponse.DataBean> {


    public static class DataBean {
        public CategorySound sound;
        public ExerciseEntity exercise;
    }
}
