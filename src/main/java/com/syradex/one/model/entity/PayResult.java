/*
 * Reads the two entries of the payment result map once, at construction; a key missing from the
 * map leaves its field null.
 */
package com.syradex.one.model.entity;

import java.util.Map;

/**
 * Reads the map that PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
