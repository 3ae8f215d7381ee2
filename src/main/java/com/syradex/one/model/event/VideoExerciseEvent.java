/*
 * Field-less event class whose instances carry nothing but their type.
 */
package com.syradex.one.model.event;

public class VideoExerciseEvent {
}
