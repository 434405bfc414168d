/*
 * Runs an Alipay payment and hands the outcome to the order's PayCall. payV2 runs on an io thread
 * and the result is read on the main thread. Any exception from the pay call reports its message
 * with success set to false.
 */
package com.baijiayun.lib_push.alipay;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays Alipay orders: the SDK's pay runs off the main thread and its result (9000 is paid) reaches
 * the order's callback on the main thread.
 */
public class AliPayManager {

    /**
     * A single shared instance is created eagerly when the class loads.
     */
    private static final AliPayManager INSTANCE = new AliPayManager();

    public static AliPayManager getInstance() {
        return INSTANCE;
    }

    public void sendPay(AliPayConfig config) {
        Observable.fromCallable(() -> new PayTask(config.getActivity()).payV2(config.getSignedOrder(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> report(config, result), e -> config.getCall().onPayResult(e.getMessage(), false));
    }

    /**
     * Status 9000 counts as paid and 6001 as cancelled by the user. Any other status reports the
     * SDK's memo, or "支付失败" when the memo is missing or empty.
     */
    private static void report(AliPayConfig config, Map<String, String> result) {
        String status = result.get("resultStatus");
        String memo = result.get("memo");
        if ("9000".equals(status)) {
            config.getCall().onPayResult("支付成功", true);
        } else if ("6001".equals(status)) {
            config.getCall().onPayResult("用户取消支付", false);
        } else {
            config.getCall().onPayResult(memo == null || memo.isEmpty() ? "支付失败" : memo, false);
        }
    }
}
