/*
 * Parameterizes LKBaseResponse with DataBean, which wraps one ExerciseStartEntity in
 * userExerciseLog.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.ExerciseStartEntity;

public class ExerciseStartResponse extends LKBaseResponse<ExerciseStartResponse.DataBean> {


    public static class DataBean {
        public ExerciseStartEntity userExerciseLog;
    }
}
