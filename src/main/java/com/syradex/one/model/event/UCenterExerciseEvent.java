/*
 * Field-less event class; only the type itself tells instances apart.
 */
package com.syradex.one.model.event;

public class UCenterExerciseEvent {
}
