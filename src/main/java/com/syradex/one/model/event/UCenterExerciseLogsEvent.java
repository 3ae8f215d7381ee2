/*
 * Empty event class with no fields; its type is its message.
 */
package com.syradex.one.model.event;

public class UCenterExerciseLogsEvent {
}
