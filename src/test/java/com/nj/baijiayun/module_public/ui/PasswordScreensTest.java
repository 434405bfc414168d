/*
 * Drives the forgotten-password and set-password screens against ApiServer. Each test first binds
 * the screen's injector to a presenter built by hand over a UserApi. It then starts the activity,
 * fills its EditTexts, taps submit and idles the main looper until the activity finishes. SMS
 * codes are read back from the server's sms_codes. Each test ends by logging in with the new
 * password, which shows the server stored it and not only that the screen showed a toast.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseActivity;
import com.nj.baijiayun.module_common.base.BaseActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BasePresenter2;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.mvp.presenter.PasswordResetPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.ResetPasswordPresenterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import dagger.android.AndroidInjector;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PasswordScreensTest {
    /**
     * Built on the app's HTTP client so its requests reach ApiServer; the presenters and the final
     * login checks share it.
     */
    private final UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);

    /** Binds the screen's injector as the app component does: its presenter, built by hand. */
    @SuppressWarnings("unchecked")
    private static <A extends BaseActivity> void bind(Class<A> screen, Supplier<? extends BasePresenter2> presenter) {
        // TestApp merges ACTIVITY_INJECTORS into the app's activity injector. This factory injects
        // the screen with a new presenter from the supplier on each injection, and the entry stays
        // in the static map after the test.
        TestApp.ACTIVITY_INJECTORS.put(screen, () -> (AndroidInjector.Factory<A>) instance -> activity ->
                BaseActivity_MembersInjector.injectPresenters((BaseActivity) activity, presenter.get()));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles the looper because the code request may still be in flight; the result is null if no
     * code arrives within idleUntil's thirty seconds.
     */
    private static String sentCode(String mobile) {
        JsonObject codes = ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("sms_codes");
        return TestApp.idleUntil(() -> codes.get(mobile) != null) ? codes.get(mobile).getAsString() : null;
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        bind(ForgetPwdActivity.class, () -> ResetPasswordPresenterFactory.newInstance(() -> userApi));
        ForgetPwdActivity activity = Robolectric.setupActivity(ForgetPwdActivity.class);
        // With no phone typed, submit stops at the phone-number prompt.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edit_phone, "13800000002");
        ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("sms_codes").remove("13800000002");
        // 13800000002 has no account: the code is refused and the countdown gives the button back.
        activity.findViewById(R.id.tv_get_code).performClick();
        assertTrue(TestApp.idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled());

        type(activity, R.id.edit_phone, "13800000001");
        activity.findViewById(R.id.tv_get_code).performClick();
        // sentCode waits until the server has stored this phone's new code before it is typed.
        type(activity, R.id.edit_code, sentCode("13800000001"));
        type(activity, R.id.edit_new_pwd, "newpass1");
        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the reset goes through, so waiting for isFinishing waits
        // for the server's answer.
        assertTrue(TestApp.idleUntil(activity::isFinishing));
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(userApi.loginByPassword("13800000001", "newpass1", 1).blockingFirst().isSuccess());
    }

    @Test
    public void signedInUserSetsAPasswordConfirmedTwice() throws InterruptedException {
        // A new user, signed in with an SMS code, has no password yet.
        userApi.sendSmsCode("13800000009", "login").blockingFirst();
        String code = sentCode("13800000009");
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByCode("13800000009", code, 2).blockingFirst().getData());
        bind(SetPwdActivity.class, () -> PasswordResetPresenterFactory.provideInstance(() -> userApi));
        // The set-password page is opened with the login's code, as LoginNavigator opens it.
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class).putExtra("smsCode", code)).setup().get();
        type(activity, R.id.edit_new_pwd, "second22");
        type(activity, R.id.edit_new_pwd_confirm, "second23");
        activity.findViewById(R.id.btn_submit).performClick();
        // The mismatch toast is already there without idling, so the check happens on the screen
        // before any request.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edit_new_pwd_confirm, "second22");
        // A second tap within half a second is taken for a double tap and ignored.
        Thread.sleep(600);
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestApp.idleUntil(activity::isFinishing));
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(userApi.loginByPassword("13800000009", "second22", 1).blockingFirst().isSuccess());
    }
}
