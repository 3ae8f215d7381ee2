/*
 * Parameterizes LKBaseResponse with DataBean, which combines category info, difficulty info and a
 * list of ExerciseShopList entries in one payload object.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CategoryBean;
import com.syradex.one.model.entity.DifficultyBean;
import com.syradex.one.model.entity.ExerciseShopList;

import java.util.List;

public class ExerciseShopListResponse extends LKBaseResponse<ExerciseShopListResponse.DataBean> {


    public static class DataBean {
        public CategoryBean categoryInfo;
        public DifficultyBean difficultyInfo;
        public List<ExerciseShopList> list;
    }
}
