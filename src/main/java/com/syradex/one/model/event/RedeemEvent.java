/*
 * Event object carrying one public String id, null until assigned.
 */
package com.syradex.one.model.event;

public class RedeemEvent {

    public String id;
}
