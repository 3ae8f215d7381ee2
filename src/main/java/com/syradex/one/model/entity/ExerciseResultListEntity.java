/*
 * Per-question outcome row holding id, score, result and batch_no.
 */
package com.syradex.one.model.entity;

public class ExerciseResultListEntity {
    /**
     * id : 47
     * score : 1
     * result : 1
     */

    public int id;
    public int score;
    public int result;
    public String batch_no;
}
