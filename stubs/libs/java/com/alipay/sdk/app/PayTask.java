// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk; billing is a service that is not rebuilt,
// so every payment answers "unpaid"): only the members this app calls, written from its callers.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * 6001 = the user cancelled; the order stays unpaid.
     */
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once with the unpaid answer; no payment screen is shown.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "用户取消支付");
        return result;
    }
}
