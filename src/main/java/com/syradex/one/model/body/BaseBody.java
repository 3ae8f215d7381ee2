/*
 * Request bodies extend this to inherit a private from field with a preset value.
 */
package com.syradex.one.model.body;

public class BaseBody {
    private String from = "andriod";
}
