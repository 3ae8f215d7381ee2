/*
 * Answer option whose adapter view type comes from its attached media.
 */
package com.syradex.one.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExerciseOptionsEntity implements MultiItemEntity {

    /**
     * option_id : 1
     * score : 0
     * option_title : A
     * option_media : null
     * option_lable : A
     * exercise_id : 1
     * limit_times : 2
     */

    public int option_id;
    public int score;
    public String option_title;
    public ExerciseMediaEntity option_media;
    public String option_lable;
    public int exercise_id;
    public int limit_times;

    /**
     * Starts at 0, and nothing in this class changes it.
     */
    public int playCount = 0;

    /**
     * A null option_media gives 0, and media types 0, 1 and 2 pass through. Any other type, such
     * as 5, also gives 0, so it shares a view type with options that have no media.
     */
    @Override
    public int getItemType() {
        if (null == option_media) {
            return 0;
        } else {
            switch (option_media.type) {
                case 0:
                case 1:
                case 2:
                    return option_media.type;
                default:
                    return 0;
            }
        }
    }
}
