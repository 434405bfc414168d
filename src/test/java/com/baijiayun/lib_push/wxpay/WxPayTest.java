/*
 * Runs a WeChat payment through WxPayManager from end to end. The intent the manager starts is
 * checked to target the com.tencent.mm package, WeChatPayHost answers it, and the answer intent is
 * delivered to a freshly built WXPayEntryActivity. That activity's latest toast and the
 * LiveDataBus "pay_success" value give the outcome. The host's package is installed before any pay
 * call, and its paid flag decides whether the answer is a cancel or a success.
 */
package com.baijiayun.lib_push.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baijiayun.shanshui.wxapi.WXPayEntryActivity;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.tencent.mm.WeChatPayHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    private String pay(Activity activity) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WxPayManager.getInstance().sendPay(new WxPayConfig.Builder().with(activity).setAppId("wx0123456789abcdef")
                .setPartnerid("1900000109").setPrepayid("wx201410272009395522657a690389285100").setPackagex("Sign=WXPay")
                .setNoncestr("5K8264ILTKCH16CQ2502SI8ZNMTM67VS").setTimestamp("1412000000").setSign("C380BEC2BFD727A4B6845133519F3AD6")
                .builder());
        // Takes the intent the manager just started from Robolectric's queue of started
        // activities.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The host must accept the request; the reply it starts is the next queued intent.
        assertTrue(WeChatPayHost.answer(activity, request));
        Intent answer = shadowOf(app).getNextStartedActivity();
        // Building WXPayEntryActivity with the reply and idling the main looper lets it handle the
        // result and post its toast before the toast is read.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void payGoesThroughWeChatAndOnlyAPaidAnswerPostsSuccess() throws Exception {
        // The WeChat host's package info is installed into Robolectric's package manager before
        // the first payment.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(WeChatPayHost.packageInfo());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals("用户取消支付", pay(activity));
        // assertNotEquals with TRUE passes whether the bus value is null or false, so an unpaid
        // answer only has to post no success.
        assertNotEquals(Boolean.TRUE, LiveDataBus.get().with("pay_success").getValue());

        // From here on the host answers as paid, so the second call shows "支付成功" and posts TRUE to
        // "pay_success".
        WeChatPayHost.setPaid(true);
        assertEquals("支付成功", pay(activity));
        assertEquals(Boolean.TRUE, LiveDataBus.get().with("pay_success").getValue());
    }
}
