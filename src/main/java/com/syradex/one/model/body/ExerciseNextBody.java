package com.syradex.one.model.body;

/**
 * Asks for the next question of a batch. batchNo is " " when the start answer had no batch number.
 */
public class ExerciseNextBody extends ExerciseCheckBody {

    private String batchNo;

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
