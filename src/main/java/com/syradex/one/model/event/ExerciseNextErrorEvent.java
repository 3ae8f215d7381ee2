/*
 * Event object carrying a single public int difficulty value.
 */
package com.syradex.one.model.event;

public class ExerciseNextErrorEvent {

    public int difficulty;

}
