/*
 * Checks that PayHelper posts on the "pay_success" LiveDataBus channel only when an Alipay payment
 * really completes. The test signs a user in, then sends requestPayment through three cases: an
 * order the server reports as already paid, a payment that the Alipay SDK's PayTask cancels, and
 * one that PayTask.setPaid(true) lets through. Each outcome is read back from the latest toast,
 * and the success also from the bus and from PayHelper.toPaymentJson.
 */
package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PayHelperTest {

    @Test
    public void onlyAPaidOrderPostsPaySuccess() {
        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        userApi.sendSmsCode("13800000032", "login").blockingFirst();
        // The SMS code is made on the server, so it is read back from ApiServer's sms_codes for
        // this phone.
        String code = ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("sms_codes").get("13800000032").getAsString();
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByCode("13800000032", code, 2).blockingFirst().getData());
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        List<Object> paid = new ArrayList<>();
        LiveDataBus.get().with("pay_success").observeForever(paid::add);
        // observeForever replays a value an earlier test left on the bus, so clearing here makes
        // paid count only this test's posts.
        paid.clear();

        PayHelper.requestPayment(activity, "P20240002", "ali");
        assertTrue(TestApp.idleUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast())));
        PayHelper.requestPayment(activity, "P20240001", "ali");
        assertTrue(TestApp.idleUntil(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // Neither the already-paid order nor the cancelled payment may post success.
        assertEquals(0, paid.size());
        PayTask.setPaid(true);
        PayHelper.requestPayment(activity, "P20240001", "ali");
        // The wait is on the bus post itself; the success toast is checked only after it.
        assertTrue(TestApp.idleUntil(() -> paid.size() == 1));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("{\"payment_number\":\"P20240001\"}", PayHelper.toPaymentJson());

        // With "wx" the request stops at the toast asking for the WeChat app first.
        PayHelper.requestPayment(activity, "P20240001", "wx");
        assertTrue(TestApp.idleUntil(() -> "请先下载微信APP".equals(ShadowToast.getTextOfLatestToast())));
        LiveDataBus.get().with("pay_success").setValue(null); // the bus outlives this test
    }
}
