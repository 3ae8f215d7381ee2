/*
 * Parameterizes LKBaseResponse with DataBean, which holds a category plus lists of days and
 * difficulty entries.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.ExerciseShopsCategory;
import com.syradex.one.model.entity.ExerciseShopsDays;
import com.syradex.one.model.entity.ExerciseShopsDifficulty;

import java.io.Serializable;
import java.util.List;

public class ExerciseShopsResponse extends LKBaseResponse<ExerciseShopsResponse.DataBean> {


    /**
     * DataBean implements Serializable, so its field types must also be serializable for Java
     * serialization to succeed.
     */
    public static class DataBean implements Serializable {
        public ExerciseShopsCategory category;
        public List<ExerciseShopsDays> days;
        public List<ExerciseShopsDifficulty> difficulty;
    }
}
