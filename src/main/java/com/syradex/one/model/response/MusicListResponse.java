package com.syradex.one.model.response;

public class MusicListResponse extends LKBaseResponse<MusicListResponse.DataBean> {


    /**
     * getMusicListData is never called, so nothing reads this payload and it has no fields.
     */
    public static class DataBean {
    }
}
