// Stand-in for the Alipay SDK: there is no Alipay here, so every payment answers resultStatus
// "6001" (cancelled by the user). Only a test can make the next payment answer "9000" (paid),
// through setNextResultForTest; main code never sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid (true) or cancelled (false); used once. */
    public static synchronized void setNextResultForTest(boolean paid) {
        nextPaid = paid;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** Runs on the caller's (worker) thread, as the real call blocks until the payment ends. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (takeNextPaid()) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
            result.put("result", orderInfo == null ? "" : orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
