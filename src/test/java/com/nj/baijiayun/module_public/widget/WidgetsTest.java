/*
 * Checks three module_public widgets. CollectView is clicked signed out and then signed in, and
 * the first server user's collects list shows each toggle. SimpleCalendarView is laid out with
 * three CalendarDay items and clicked to show that a disabled day is skipped and that the single
 * selection moves. PriceFormatter is checked turning cent amounts into yuan text.
 */
package com.nj.baijiayun.module_public.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.PriceFormatter;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.widget.simple_calendar.CalendarDay;
import com.nj.baijiayun.module_public.widget.simple_calendar.SimpleCalendarAdapter;
import com.nj.baijiayun.module_public.widget.simple_calendar.SimpleCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class WidgetsTest {

    @Test
    public void collectViewTogglesTheCollectionOnTheServer() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CollectView view = new CollectView(activity).setType(1).setTargetId(7).setCollected(false);
        activity.setContentView(view);
        // Signed out, the server refuses and the view stays as it was.
        UserInfoHelper.getInstance().logout();
        // The server's account session is reset as well as the local sign-in.
        ApiServer.get().data.getAsJsonObject("account").addProperty("session", 0);
        view.performClick();
        // Any toast means the refused request has come back; its text is not checked.
        assertTrue(TestApp.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(view.collected);

        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        // PasswordScreensTest resets this user's password, so the current one is read from the
        // server.
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByPassword("13800000001", TestApp.password("13800000001"), 1).blockingFirst().getData());
        // The signed-in account is the first user in the server's data, and its collects list is
        // what the toggles change.
        JsonArray collects = ApiServer.get().data.getAsJsonObject("account").getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("collects");
        int before = collects.size();
        view.performClick();
        assertTrue(TestApp.idleUntil(() -> view.collected));
        // Target id 7, set on the view above, comes back as a string in the newest collect.
        assertEquals("7", collects.get(collects.size() - 1).getAsJsonObject().get("target").getAsString());
        view.performClick();
        assertTrue(TestApp.idleUntil(() -> !view.collected));
        // Uncollecting removes the entry, so the list is back to its size before the first click.
        assertEquals(before, collects.size());
    }

    @Test
    public void calendarSelectsOneDayAndSkipsDisabledOnes() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SimpleCalendarView calendar = new SimpleCalendarView(activity);
        activity.setContentView(calendar);
        SimpleCalendarAdapter adapter = (SimpleCalendarAdapter) calendar.getAdapter();
        Gson gson = new Gson();
        // Gson accepts the unquoted keys. Day 1 starts selected, day 2 is disabled and day 3 is
        // today.
        adapter.addAll(Arrays.asList(gson.fromJson("{day:1,selected:true}", CalendarDay.class),
                gson.fromJson("{day:2,disabled:true}", CalendarDay.class), gson.fromJson("{day:3,today:true}", CalendarDay.class)));
        // Measuring and laying out by hand creates the day views, which are children in item
        // order, so getChildAt(n) is item n.
        calendar.measure(0, 0);
        calendar.layout(0, 0, 700, 400);

        // Tapping the disabled day 2 must leave day 1 selected.
        calendar.getChildAt(1).performClick();
        assertTrue(((CalendarDay) adapter.getItem(0)).isSelected());
        // Tapping day 3 moves the one selection off day 1.
        calendar.getChildAt(2).performClick();
        assertFalse(((CalendarDay) adapter.getItem(0)).isSelected());
        assertTrue(((CalendarDay) adapter.getItem(2)).isSelected());
    }

    @Test
    public void pricesInCentsAreShownInYuan() {
        // The fixed form always keeps two decimals (5 cents gives "0.05"); the trimmed form drops
        // them for whole yuan (1200 gives "12").
        assertEquals("0.05", PriceFormatter.formatCentsFixed(5));
        assertEquals("12.05", PriceFormatter.formatCentsFixed(1205));
        assertEquals("12", PriceFormatter.formatCentsTrimmed(1200));
    }
}
