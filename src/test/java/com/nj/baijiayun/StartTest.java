/*
 * Tests the main screen against the API server's data: expectations are computed from
 * ApiServer.get().data, so they follow whatever the server serves rather than fixed lists. One
 * test compares the bottom tab titles with the shown entries of main.bottom_nav; the other signs
 * the user out on both sides, taps the distribution row of the "我的" page, and expects
 * LoginActivity to be started together with a toast.
 */
package com.nj.baijiayun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.ApiServer;

/** The app's start: BjyApp opens MainActivity, whose bottom tabs are the server's first five shown tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StartTest {

    /** Closes the screens a test opened, so that none hears a later test's events. */
    @After
    public void close() {
        MainScreens.closeAll();
    }

    @Test
    public void mainScreenShowsTheServersTabs() {
        MainActivity activity = MainScreens.open(MainActivity.class);
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        // The bar fills after an asynchronous load, so it is waited for before reading.
        assertTrue(TestApp.idleUntil(() -> bar.getChildCount() > 0));

        List<String> expected = new ArrayList<>();
        for (JsonElement tab : ApiServer.get().data.getAsJsonObject("main").getAsJsonArray("bottom_nav")) {
            // Keeps entries with is_show 1 in server order and stops at five; for seven entries
            // with only the third hidden, expected holds entries 1, 2, 4, 5 and 6.
            if (tab.getAsJsonObject().get("is_show").getAsInt() == 1 && expected.size() < 5) {
                expected.add(tab.getAsJsonObject().get("title").getAsString());
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Every bar child is read as a TextView; another view type would fail the cast.
            shown.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(expected, shown);
    }

    @Test
    public void signedOutUsersRequestThatNeedsALoginOpensTheLoginScreen() {
        // Signed out, on the app and on the server.
        UserInfoHelper.getInstance().clearUserInfo();
        // Marks the server-side session as signed out as well, so the request below is refused
        // there too.
        ApiServer.get().data.getAsJsonObject("account").addProperty("session", 0);
        MainActivity home = MainScreens.open(MainActivity.class);
        ViewPager pager = home.findViewById(R.id.main_vp);
        // The pager's adapter is set only after the main data loads.
        assertTrue(TestApp.idleUntil(() -> pager.getAdapter() != null));
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        // The mine page's distribution row asks the server about the user's application, which needs a login.
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The tab is found by its title, and the same index i is then used for the pager page,
            // which relies on tab and page positions lining up.
            if (((TextView) bar.getChildAt(i)).getText().toString().equals("我的")) {
                bar.getChildAt(i).performClick();
                RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv);
                JsonArray items = ApiServer.get().data.getAsJsonObject("main").getAsJsonObject("user_items").getAsJsonArray("userItemList");
                // Waiting until there is one row per userItemList entry makes the row index match
                // the server array index used below.
                assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == items.size()));
                for (int row = 0; row < items.size(); row++) {
                    // Every row whose router is "distribution" is tapped.
                    if (items.get(row).getAsJsonObject().get("router").getAsString().equals("distribution")) {
                        MainScreens.tapRow(rows, row);
                    }
                }
            }
        }
        // A one-element array lets the lambda keep state; |= keeps it true once LoginActivity has
        // been seen, because getNextStartedActivity removes each intent it returns and other
        // activities may be started before or after it.
        boolean[] login = new boolean[1];
        assertTrue(TestApp.idleUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return login[0] |= next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
