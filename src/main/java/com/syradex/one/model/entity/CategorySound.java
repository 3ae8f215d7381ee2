/*
 * Holds a single public src string.
 */
package com.syradex.one.model.entity;

public class CategorySound {

    public String src;
}
