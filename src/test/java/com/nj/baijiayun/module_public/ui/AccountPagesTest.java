/*
 * Robolectric tests running under TestApp drive two account screens against the data that
 * ApiServer holds. One opens a library page and expects its file to be fetched and handed to a
 * viewer through an ACTION_VIEW intent. The other logs a user in, then confirms log-off. Each test
 * waits on the main looper with TestApp.idleUntil, then checks toasts, started intents, login
 * state and the server's account data.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.ui.library.PublicLibraryActivity;
import com.nj.baijiayun.module_public.ui.logoff.LogOffConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AccountPagesTest {

    /**
     * Passes the id as the "id" extra and runs setup, so the page's request is already queued
     * before the caller starts waiting.
     */
    private static PublicLibraryActivity openLibrary(int id) {
        return Robolectric.buildActivity(PublicLibraryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicLibraryActivity.class).putExtra("id", id)).setup().get();
    }

    @Test
    public void libraryFileIsFetchedAndHandedToAViewer() throws Exception {
        openLibrary(99);
        // Id 99 is expected to produce this toast; idleUntil gives up after thirty seconds and
        // returns false, so the assert fails instead of hanging.
        assertTrue(TestApp.idleUntil(() -> "资料不存在".equals(ShadowToast.getTextOfLatestToast())));

        PublicLibraryActivity activity = openLibrary(7);
        Intent[] view = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps it once taken
        // and the short-circuit stops any further polling.
        assertTrue(TestApp.idleUntil(() -> view[0] != null || (view[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("高中数学公式大全.pdf", view[0].getStringExtra(Intent.EXTRA_TITLE));
        // Reads the data URI back through the content resolver, so the check covers the bytes a
        // viewer would actually receive.
        String file = new String(activity.getContentResolver().openInputStream(view[0].getData()).readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(file.startsWith("%PDF") && file.contains("高中数学公式大全.pdf"));
    }

    @Test
    public void logOffDeletesTheAccountAndSignsOut() {
        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        // Sending a code first puts it in the server's sms_codes map, where the next line reads
        // it.
        userApi.sendSmsCode("13800000031", "login").blockingFirst();
        String code = ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("sms_codes").get("13800000031").getAsString();
        // Saving the login response gives the app a session before the log-off screen opens.
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByCode("13800000031", code, 2).blockingFirst().getData());
        LogOffConfirmActivity activity = Robolectric.setupActivity(LogOffConfirmActivity.class);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestApp.idleUntil(activity::isFinishing));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoHelper.getInstance().isLogin());
        // The phone must be gone from the server's users, not only from the app's state.
        assertFalse(ApiServer.get().data.getAsJsonObject("account").getAsJsonArray("users").toString().contains("13800000031"));
    }
}
