// Stand-in for the Alipay SDK's PayTask (not served; Alipay is a billing host): it answers a signed
// order unpaid (6001, the user cancelled) unless a test's own setPaid call makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next order is paid. */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** Pays the order; the answer has resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Answers at once and ignores showLoading, where Alipay's payV2 blocks while its pay
        // screen is shown.
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单参数错误");
        } else if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        paid = false;
        return result;
    }
}
