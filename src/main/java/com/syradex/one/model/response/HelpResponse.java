/*
 * Parameterizes LKBaseResponse with DataBean, which pairs a HelpTitleBean under categoryInfo with
 * a list of HelpConBean docs.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.HelpConBean;
import com.syradex.one.model.entity.HelpTitleBean;

import java.util.List;

public class HelpResponse extends LKBaseResponse<HelpResponse.DataBean> {


    public static class DataBean {
        public HelpTitleBean categoryInfo;
        public List<HelpConBean> docs;
    }
}
