/*
 * Empty event class whose instances carry no data, only type.
 */
package com.syradex.one.model.event;

public class TabRefreshCompletedEvent {
}
