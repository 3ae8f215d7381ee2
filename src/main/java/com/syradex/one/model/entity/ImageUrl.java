/*
 * Minimal holder for a single image url string.
 */
package com.syradex.one.model.entity;

public class ImageUrl {

    public String url;
}
