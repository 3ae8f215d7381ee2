/*
 * Response type parameterized with itself, adding one orderInfo string.
 */
package com.syradex.one.model.entity;

import com.syradex.one.model.response.LKBaseResponse;

/**
 * 本类用途：支付宝 实体
 */
public class AlipayBean extends LKBaseResponse<AlipayBean> {

    public String orderInfo;
}
