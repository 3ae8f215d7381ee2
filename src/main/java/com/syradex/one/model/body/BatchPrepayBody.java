/*
 * Request body for a batch purchase, carrying category, difficulty and day count.
 */
package com.syradex.one.model.body;

/**
 * 本类用途：批量购买 body 实体
 */
public class BatchPrepayBody  extends BaseBody{
    public int category;
    public String difficulty ;
    public int day;
}
