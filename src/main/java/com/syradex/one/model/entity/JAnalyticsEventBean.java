/*
 * Value object for one analytics event. context and eventType are fixed by the constructor, and
 * the other fields are set through setters.
 */
package com.syradex.one.model.entity;

import android.content.Context;

/**
 * Input of JAnalyticsEventManager.event. eventType is one of its TYPE_ constants; the purchase
 * fields are read only for TYPE_ORDER_PAY, where the price must parse as a double.
 */
public class JAnalyticsEventBean {

    private Context context;
    private int eventType;
    /**
     * Stays false unless setSuccess is called.
     */
    private boolean success;
    private String purchaseGoodsid;
    private String purchaseGoodsName;
    /**
     * Kept as text; for TYPE_ORDER_PAY it must parse as a double, so "19.90" works but an empty
     * string or null does not.
     */
    private String purchasePrice;
    private String sort;

    public JAnalyticsEventBean(Context context, int eventType) {
        this.context = context;
        this.eventType = eventType;
    }

    public Context getContext() {
        return context;
    }

    public int getEventType() {
        return eventType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getPurchaseGoodsid() {
        return purchaseGoodsid;
    }

    public void setPurchaseGoodsid(String purchaseGoodsid) {
        this.purchaseGoodsid = purchaseGoodsid;
    }

    public String getPurchaseGoodsName() {
        return purchaseGoodsName;
    }

    public void setPurchaseGoodsName(String purchaseGoodsName) {
        this.purchaseGoodsName = purchaseGoodsName;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
