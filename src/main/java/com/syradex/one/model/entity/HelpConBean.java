package com.syradex.one.model.entity;

public class HelpConBean {
    /**
     * id : 1
     * no : 1
     * title : title
     * desc : desc
     */

    public int id;
    public String no;
    public String title;
    public String desc;
    /**
     * isOpen is absent from the sample keys and starts out false.
     */
    public boolean isOpen;
}
