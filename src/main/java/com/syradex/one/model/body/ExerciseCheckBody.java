package com.syradex.one.model.body;

import java.io.Serializable;

/**
 * Category and difficulty of an exercise. Serializable because it travels in a Bundle to
 * ExerciseStartActivity; BaseBody is not, so from is set again when it is read back.
 */
public class ExerciseCheckBody extends BaseBody implements Serializable {

    private int category;
    private int difficulty;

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
}
