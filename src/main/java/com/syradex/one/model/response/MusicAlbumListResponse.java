/*
 * Parameterizes LKBaseResponse with DataBean, which carries totalPages, size, page and a list of
 * MusicAlbumBean items.
 */
package com.syradex.one.model.response;

import com.syradex.one.model.entity.MusicAlbumBean;

import java.util.List;

public class MusicAlbumListResponse extends LKBaseResponse<MusicAlbumListResponse.DataBean> {

    public static class DataBean {
        public int totalPages;
        public int size;
        public int page;

        public List<MusicAlbumBean> data;
    }
}
