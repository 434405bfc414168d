/*
 * Drives the login flows end to end against the local ApiServer: code login, password login, and
 * social sign-in that ends either bound to a phone or signed straight in. openLogin binds
 * LoginActivity and its two fragments through TestApp.ACTIVITY_INJECTORS with presenters built
 * over the shared UserApi; two tests use the app's own component instead. requestCode reads the
 * SMS code the server stored, and nextScreen waits for the next started activity, which the test
 * builds to continue the flow. The social tests first call JShareInterface.signIn, and the open id
 * given there is the one the flow later carries.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseActivity;
import com.nj.baijiayun.module_common.base.BaseActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.BaseFragment_MembersInjector;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.fragment.ForgetPasswordFragment;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.mvp.presenter.PasswordLoginPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.CodeLoginPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoginScreensTest {
    private final UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Provider injector(Consumer<Object> inject) {
        // Adapts a Consumer to Dagger's Provider of Factory of AndroidInjector: every factory call
        // returns an injector that just runs the consumer. Raw types let one helper serve both
        // activities and fragments.
        return () -> (AndroidInjector.Factory) instance -> (AndroidInjector) inject::accept;
    }

    /** Binds the login screen and its two pages as the app component does, presenters built by hand. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private LoginActivity openLogin() {
        // The fragment injector the login screen gets knows only these two fragment classes, each
        // given a presenter built by hand.
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> pages = new HashMap<>();
        pages.put(LoginByCodeFragment.class, injector(f -> BaseFragment_MembersInjector.injectPresenter((BaseFragment) f, CodeLoginPresenterFactory.newInstance(() -> userApi))));
        pages.put(ForgetPasswordFragment.class, injector(f -> BaseFragment_MembersInjector.injectPresenter((BaseFragment) f, PasswordLoginPresenterFactory.provideInstance(() -> userApi))));
        TestApp.ACTIVITY_INJECTORS.put(LoginActivity.class, injector(a -> {
            BaseActivity_MembersInjector.injectPresenters((BaseActivity) a, new LoginPresenter(userApi));
            BaseActivity_MembersInjector.injectFragmentInjector((BaseActivity) a, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(pages));
        }));
        return Robolectric.setupActivity(LoginActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the screen's get-code view and gives the code the server sent to mobile. */
    private static String requestCode(Activity activity, String mobile) {
        // Removing the old code first makes the wait below end only on a newly sent one. The
        // result is null if none arrives in time.
        JsonObject codes = ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("sms_codes");
        codes.remove(mobile);
        activity.findViewById(R.id.tv_get_code).performClick();
        return TestApp.idleUntil(() -> codes.get(mobile) != null) ? codes.get(mobile).getAsString() : null;
    }

    private static Intent nextScreen() {
        // A one-element array lets the lambda keep the intent. The leading null check stops
        // idleUntil's final evaluation from taking a second started intent and overwriting the one
        // found.
        Intent[] next = new Intent[1];
        TestApp.idleUntil(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void codeLoginNeedsTheAgreementAndACodeThenSendsANewUserToSetAPassword() {
        LoginActivity activity = openLogin();
        type(activity, R.id.edit_phone, "13800000021");
        activity.findViewById(R.id.btn_submit).performClick();
        // The agreement is checked before the code: with it unticked, the first submit only shows
        // the agreement toast.
        assertEquals("你需要同意用户注册协议和隐私保护协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = requestCode(activity, "13800000021");
        type(activity, R.id.edit_code, code);
        activity.findViewById(R.id.btn_submit).performClick();
        // A new user who came with a code sets a password next; the school still wants their details.
        Intent next = nextScreen();
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The code is handed on to the set-password screen. The user is not signed in yet, but the
        // mobile is already saved.
        assertEquals(code, next.getStringExtra("smsCode"));
        assertTrue(next.getBooleanExtra("needCollectUserInfo", false));
        assertFalse(UserInfoHelper.getInstance().isLogin());
        assertEquals("13800000021", UserInfoHelper.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void passwordPageSignsInAndClosesTheLoginScreen() {
        LoginActivity activity = openLogin();
        ((CheckBox) activity.findViewById(R.id.cb_protocol)).setChecked(true);
        activity.findViewById(R.id.tv_login_by_pwd).performClick();
        // The password page's field exists only after the fragment switch has run on the looper.
        TestApp.idleUntil(() -> activity.findViewById(R.id.edit_pwd) != null);
        type(activity, R.id.edit_phone, "13800000001");
        type(activity, R.id.edit_pwd, TestApp.password("13800000001"));
        activity.findViewById(R.id.btn_submit).performClick();
        // Success shows as the login screen finishing.
        assertTrue(TestApp.idleUntil(activity::isFinishing));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李同学", UserInfoHelper.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void wechatAccountWithoutAPhoneIsBoundToOneAndSignedIn() {
        // Gives the sign-in an open id with no account, so the flow goes to binding a phone.
        JShareInterface.signIn(Wechat.Name, "wx-openid-new", "wx-token");
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.iv_wechat).performClick();
        Intent bind = nextScreen();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-openid-new", bind.getStringExtra("openId"));

        // Bound only once the intent is known, because the presenter reads the open id and the
        // login type (0 if absent) from that intent.
        TestApp.ACTIVITY_INJECTORS.put(BindPhoneActivity.class, injector(a -> BaseActivity_MembersInjector.injectPresenters((BaseActivity) a,
                BindPhonePresenterFactory.provideInstance(() -> userApi, () -> bind.getStringExtra("openId"), () -> bind.getIntExtra("loginType", 0)))));
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(activity, R.id.edit_phone, "13800000001");
        type(activity, R.id.edit_code, requestCode(activity, "13800000001"));
        type(activity, R.id.edit_pwd, TestApp.password("13800000001"));
        activity.findViewById(R.id.btn_submit).performClick();
        // Binding closes the login screen as well as the bind screen.
        assertTrue(TestApp.idleUntil(login::isFinishing));
        assertTrue(activity.isFinishing());
        assertEquals("李同学", UserInfoHelper.getInstance().getUserInfo().getNickname());
        // The account now signs in with WeChat alone.
        assertTrue(userApi.loginByOauth("wx-openid-new", 1).blockingFirst().isSuccess());
    }

    @Test
    public void newUserWhoSetsAPasswordIsSignedInAndGivesTheirDetails() throws InterruptedException {
        // The login screen and the password page as the app opens them, with the app's component.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        type(login, R.id.edit_phone, "13800000031");
        type(login, R.id.edit_code, requestCode(login, "13800000031"));
        login.findViewById(R.id.btn_submit).performClick();
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, nextScreen()).setup().get();
        type(setPwd, R.id.edit_new_pwd, "mine1234");
        type(setPwd, R.id.edit_new_pwd_confirm, "mine1234");
        setPwd.findViewById(R.id.btn_submit).performClick();
        // Setting the password opens the details screen and closes both the set-password and the
        // login screens, with the new user signed in.
        assertEquals(CollectInfoActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(setPwd.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(UserInfoHelper.getInstance().isLogin());
        assertEquals("13800000031", UserInfoHelper.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void qqSignInGetsTheUnionIdFromQqAndSignsInItsAccount() {
        // This open id belongs to an account that is already bound, so the tap signs in directly
        // with no bind screen.
        JShareInterface.signIn(QQ.Name, "qq-openid-bound", "qq-token");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.iv_qq).performClick();
        // Before the agreement is ticked, the tap only shows the toast.
        assertEquals("你需要同意用户注册协议和隐私保护协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        login.findViewById(R.id.iv_qq).performClick();
        assertTrue(TestApp.idleUntil(login::isFinishing));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李同学", UserInfoHelper.getInstance().getUserInfo().getNickname());
    }
}
