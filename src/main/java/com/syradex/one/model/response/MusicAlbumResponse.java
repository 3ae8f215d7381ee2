/*
 * Parameterizes LKBaseResponse with DataBean, which wraps a single MusicAlbumBean as musicInfo.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.MusicAlbumBean;

public class MusicAlbumResponse extends LKBaseResponse<MusicAlbumResponse.DataBean> {

    public static class DataBean {
        public MusicAlbumBean musicInfo;
    }
}
