/*
 * Event object holding a success flag and an int exercise type.
 */
package com.syradex.one.model.event;

public class ExerciseProgressEvent {

    public boolean isSuccess;
    public int exerciseType;

}
