/*
 * LKBaseResponse payload whose DataBean wraps a single VersionInfo as info.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.VersionInfo;

public class VersionResponse extends LKBaseResponse<VersionResponse.DataBean> {


    public static class DataBean {
        public VersionInfo info;
    }
}
