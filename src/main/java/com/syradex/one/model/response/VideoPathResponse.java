/*
 * Standalone response holding a String status and a VideoEntity list.
 */
package com.syradex.one.model.response;

import java.util.List;

public class VideoPathResponse {

    public String status;
    public List<VideoEntity> video;

    public class VideoEntity {
        public String url;
    }
}
