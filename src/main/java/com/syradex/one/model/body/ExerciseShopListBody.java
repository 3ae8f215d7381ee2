/*
 * Request body that selects a shop list by integer category and difficulty.
 */
package com.syradex.one.model.body;

public class ExerciseShopListBody extends BaseBody {
    public int category;
    public int difficulty;
}
