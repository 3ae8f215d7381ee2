/*
 * Empty event class; instances carry no data beyond their type.
 */
package com.syradex.one.model.event;

public class ExercisePayEvent {
}
