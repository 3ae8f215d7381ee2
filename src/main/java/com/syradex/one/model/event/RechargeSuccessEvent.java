/*
 * Field-less event class; instances are distinguished only by type.
 */
package com.syradex.one.model.event;

public class RechargeSuccessEvent {
}
