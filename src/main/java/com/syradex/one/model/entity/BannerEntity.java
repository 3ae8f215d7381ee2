package com.syradex.one.model.entity;

/**
 * One home banner slide: src is the image, url the link whose text after "=" is the target id.
 */
public class BannerEntity {

    private String src;
    private String url;

    public String getSrc() {
        return src;
    }

    public String getUrl() {
        return url;
    }
}
