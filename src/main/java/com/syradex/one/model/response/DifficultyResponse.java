/*
 * Parameterizes LKBaseResponse with DataBean, which holds category info alongside a list of
 * DifficultyBean entries.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.CategoryBean;
import com.syradex.one.model.entity.DifficultyBean;

import java.util.List;

public class DifficultyResponse extends LKBaseResponse<DifficultyResponse.DataBean> {


    public static class DataBean {
        public CategoryBean categoryInfo;

        public List<DifficultyBean> difficultyList;
    }
}
