/*
 * Image reference with its width and height, plus a url_list of nested UrlListBeanX entries that
 * each hold one url.
 */
package com.syradex.one.model.entity;

import java.util.List;

public class ImageEntity {
    public String uri;
    public  String url;
    public  int width;
    public  int height;

    public List<UrlListBeanX> url_list;

    public static class UrlListBeanX {
        public String url;
    }
}
