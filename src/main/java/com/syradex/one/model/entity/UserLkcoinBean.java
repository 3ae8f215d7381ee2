/*
 * Balance record in which the coin and score amounts, their frozen parts and the share amounts are
 * all doubles.
 */
package com.syradex.one.model.entity;

public class UserLkcoinBean {

    public double lkcoin;
    public double frozen_lkcoin;
    public double score;
    public double frozen_score;
    public double share_amount;//已邀课费用
    public double share_amount_total;//累计获得课费
}
