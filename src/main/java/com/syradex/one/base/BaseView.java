/*
 * View contract with a single method, vToast, which takes a message string.
 */
package com.syradex.one.base;

public interface BaseView {
    void vToast(String msg);
}
