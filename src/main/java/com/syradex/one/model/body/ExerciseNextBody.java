package com.syradex.one.model.body;

/**
 * Asks for the next question of a batch. batchNo is " " when the start answer had no batch number.
 */
public class ExerciseNextBody extends BaseBody {

    private int category;
    private int difficulty;
    private String batchNo;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
