/*
 * Parameterizes LKBaseResponse with DataBean, which groups user info, a category list, sound
 * settings and an exercise log into a single payload object.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CategoryBean;
import com.syradex.one.model.entity.CategoryExerciseLog;
import com.syradex.one.model.entity.CategorySound;
import com.syradex.one.model.entity.CategoryUserInfo;

import java.util.List;

public class CategoryResponse extends LKBaseResponse<CategoryResponse.DataBean> {


    public static class DataBean {
        public CategoryUserInfo userInfo;
        public List<CategoryBean> categoryList;
        public CategorySound sound;
        public CategoryExerciseLog exerciseLog;
    }
}
