// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): every order answers unpaid
// (resultStatus 6001) unless a test's own call has set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Only tests call this. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * This answers at once; the real payV2 blocks while the Alipay checkout runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "not paid");
        return result;
    }
}
