package com.syradex.one.model.entity;

/**
 * This class carries only an id and a title.
 */
public class HelpTitleBean {
    /**
     * id : 1
     * title : title
     */

    public int id;
    public String title;
}
