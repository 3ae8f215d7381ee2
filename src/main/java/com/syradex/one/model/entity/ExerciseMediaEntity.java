/*
 * Media item that also serves as a multi-type adapter entry.
 */
package com.syradex.one.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExerciseMediaEntity implements MultiItemEntity {
    /**
     * id : 1
     * title : PIC
     * type : 2
     * size : 1
     */

    public int id;
    public String src;
    public String title;
    public int type;
    public int size;
    public int playCount;

    /**
     * Passes type 1 or 2 through as the view type; any other value, such as 0 or 3, yields -1.
     */
    @Override
    public int getItemType() {
        switch (type){
            case 1://audio
            case 2://image
                return type;
            default:
                return -1;
        }
    }
}
