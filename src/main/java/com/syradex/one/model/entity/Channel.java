package com.syradex.one.model.entity;

/**
 * A pager tab; title is its page title.
 */
public class Channel {
    public String title;
}
