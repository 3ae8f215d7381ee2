/*
 * Video record with a large image entity, watch counts, play flags, ids and a long progress value.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class VideoEntity {

    public ImageEntity detail_video_large_image;
    public int video_watching_count;
    public String parse_video_url;
    public int video_type;
    public int show_pgc_subscribe;
    public int video_preloading_flag;
    public String video_id;
    public long progress;
    /**
     * Declared as List<?>, so elements can be read only as Object, and nothing except null can be
     * added.
     */
    public List<?> video_url;
    public int group_flags;
    public int direct_play;
    public String video_third_monitor_url;
    public int video_watch_count;

}
