/*
 * Empty event class with no fields; only its type carries meaning.
 */
package com.syradex.one.model.event;

public class LoginEvent {
}
