/*
 * Checks that AliPayManager reports each payment through the config's callback, and that success
 * is reported only once PayTask is set to paid. Both calls add to one shared list, so the final
 * assertion also checks the order of the outcomes.
 */
package com.baijiayun.lib_push.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliPayManagerTest {

    private final List<String> results = new ArrayList<>();

    /**
     * Sends one signed order, then idles the main looper every 10 ms until the callback adds a
     * result, for at most 200 rounds (about 2 s). If nothing arrives it returns without failing,
     * and the final assertion catches the gap.
     */
    private void pay(Activity activity) throws InterruptedException {
        int before = results.size();
        AliPayManager.getInstance().sendPay(new AliPayConfig.Builder().with(activity).setSignedOrder("app_id=2021&biz_content=x&sign=y")
                .setmCall((status, success) -> results.add(status + "/" + success)).builder());
        for (int i = 0; i < 200 && results.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onlyAPaidOrderReportsSuccess() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        pay(activity);
        PayTask.setPaid(true);
        pay(activity);
        // Each entry is status + "/" + success flag. The unpaid first call gives a cancel with
        // false, and the call after setPaid(true) gives success with true.
        assertEquals(List.of("用户取消支付/false", "支付成功/true"), results);
    }
}
