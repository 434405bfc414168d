/*
 * Checks the app's home screen: the bottom tabs built from the server's tab list, the page behind
 * each tab, HomeTabHelper.openTab routing, the home page's teachers, books and courses, and the
 * playing of an open course. Each test starts MainActivity through open(), which goes through
 * MainScreens and waits until the ViewPager has an adapter, because the tabs arrive
 * asynchronously. close() destroys every screen MainScreens opened, so no page is left over for
 * the next test. Started activities are read from the application's queue with nextStarted(),
 * which returns null once the queue is empty.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.activity.VideoPlayerActivity;
import com.nj.baijiayun.module_main.adapter.wx.AppointTeacherListItemHolder;
import com.nj.baijiayun.module_main.adapter.wx.HomeBookHolder;
import com.nj.baijiayun.module_main.adapter.wx.HomeCourseHolder;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;
import com.nj.baijiayun.module_main.helper.HomeTabHelper;
import com.nj.baijiayun.module_main.ui.IndexFragment;
import com.nj.baijiayun.module_main.ui.PersonFragment;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_main.ui.web.WebFragment;
import com.nj.baijiayun.module_main.ui.web.RestrictedWebFragment;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.util.UrlUtils;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MainActivityTest {

    /** The home screen as the app opens it, once its tabs are built. */
    private static MainActivity open() {
        MainActivity activity = MainScreens.open(MainActivity.class);
        // The pager has no adapter until the tab list has loaded; without this wait every lookup
        // of a page would fail.
        assertTrue(TestApp.idleUntil(() -> ((ViewPager) activity.findViewById(R.id.main_vp)).getAdapter() != null));
        return activity;
    }

    /**
     * Pops the next intent from Robolectric's queue of started activities; null means nothing was
     * started since the last pop.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void close() {
        // Runs after every test, whether it passed or failed.
        MainScreens.closeAll();
    }

    @Test
    public void homeShowsTheFirstFiveVisibleServerTabsOnePagePerTab() {
        MainActivity activity = open();
        LinearLayout bar = activity.findViewById(R.id.bottom_bar);
        // Reads each bottom-bar child as a TextView, in display order.
        String[] titles = new String[bar.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) bar.getChildAt(i)).getText().toString();
        }
        // "资讯" is hidden; "学习" is the sixth visible tab. "活动" is a web link, "会员" an H5 page for signed-in users only.
        assertEquals(Arrays.asList("首页", "选课", "活动", "我的", "会员"), Arrays.asList(titles));
        ViewPager pager = activity.findViewById(R.id.main_vp);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // One page per tab in the same order: the web link tab gets a WebFragment, the members' H5
        // tab a RestrictedWebFragment.
        Class<?>[] expected = {IndexFragment.class, SelectCourseFragment.class, WebFragment.class, PersonFragment.class, RestrictedWebFragment.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], pages.getItem(i).getClass());
        }
        // The web tab's page receives its link in the url argument.
        assertEquals("https://www.example.com/activity", pages.getItem(2).getArguments().getString("url"));
        // Signed out, the members' tab sends the user to the login screen when shown.
        bar.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        // Idling lets the members' page run its posted work, which starts LoginActivity for a
        // signed-out user.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.nj.baijiayun.module_public.ui.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void openTabSwitchesToAnOpenTabOrOpensItsPage() {
        MainActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.main_vp);
        // Opening a tab that is in the bottom bar switches the pager to it (Course is tab 1) and
        // starts no activity.
        HomeTabHelper.openTab("Course");
        assertTrue(TestApp.idleUntil(() -> pager.getCurrentItem() == 1));
        assertNull(nextStarted());

        // With a recommend id, the same name starts SelectCourseActivity carrying recommendId 12
        // even though the tab is open.
        HomeTabHelper.openTab("Course", 12, false);
        Intent course = nextStarted();
        assertEquals(SelectCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(12, course.getIntExtra("recommendId", 0));
        // With true, vip starts its H5 URL with the recommend id added as a query, here
        // ?recommend=3.
        HomeTabHelper.openTab("vip", 3, true);
        assertEquals(UrlUtils.getH5Url("vip") + "?recommend=3", nextStarted().getDataString());
        // Names that have no tab start their own screens.
        HomeTabHelper.openTab("StudyCalendar");
        assertEquals("com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty", nextStarted().getComponent().getClassName());
        HomeTabHelper.openTab("Group");
        assertEquals("com.nj.baijiayun.module_assemble.ui.AssembleListActivity", nextStarted().getComponent().getClassName());
        // A null name starts nothing.
        HomeTabHelper.openTab(null);
        assertNull(nextStarted());

        // Back leaves only when pressed twice.
        activity.onBackPressed();
        // The first press only shows the toast and keeps the activity open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homePageListsTheServersTeachersBooksAndCourses() throws InterruptedException {
        MainActivity activity = open();
        View page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.main_vp)).getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Seven sections load from the server; the test polls until all of them are in.
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 7));
        // tapRow measures and lays out the list, so findViewHolderForAdapterPosition returns
        // holders instead of null for the checks below.
        MainScreens.tapRow(list, 0);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof AppointTeacherListItemHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof HomeBookHolder);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof HomeCourseHolder);

        // The first teacher of the row opens the teacher's page.
        RecyclerView teachers = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv);
        MainScreens.tapRow(teachers, 0);
        // The teacher with id 7 is the first in the server's row.
        assertEquals(UrlUtils.getH5Url("teacher/detail?id=7"), nextStarted().getDataString());

        // The server sends two banners.
        assertEquals(2, ((BannerViewPager<?>) page.findViewById(R.id.banner)).getData().size());
        // Tapping the shown tab again brings its page back to the top.
        NestedScrollView scroll = page.findViewById(R.id.scrollView);
        // Scrolls away from the top so the reset to 0 can be seen.
        scroll.scrollTo(0, 50);
        assertEquals(50, scroll.getScrollY());
        ((LinearLayout) activity.findViewById(R.id.bottom_bar)).getChildAt(0).performClick();
        // Idles so that any posted scroll work has finished before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, scroll.getScrollY());

        // The "拼团" entry opens the group-buy list once, however fast it is touched twice.
        RecyclerView entries = page.findViewById(R.id.rv);
        // Lets time pass after the earlier clicks, so the first touch below is not held back by
        // them; the two touches that follow come with no pause between them.
        Thread.sleep(600);
        touch(entries, 1);
        touch(entries, 1);
        assertEquals("com.nj.baijiayun.module_assemble.ui.AssembleListActivity", nextStarted().getComponent().getClassName());
        // The second touch started nothing.
        assertNull(nextStarted());
        // The "选课" entry is a tab: touching it (later) switches there.
        Thread.sleep(600);
        touch(entries, 0);
        // Entries that stand for a tab switch the pager instead of starting an activity.
        assertTrue(TestApp.idleUntil(() -> ((ViewPager) activity.findViewById(R.id.main_vp)).getCurrentItem() == 1));
    }

    /** The home page's teacher row shows the server's teachers side by side, each as wide as its layout. */
    @Test
    public void homeTeacherRowShowsSeveralTeachers() {
        MainActivity activity = open();
        View page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.main_vp)).getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 7));
        MainScreens.tapRow(list, 0);
        RecyclerView teachers = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv);
        // Both teachers of the row are laid out at the same time.
        assertEquals(2, teachers.getChildCount());
        // 100 dp in pixels at the display's density, rounded; at density 1 that is 100.
        int width = Math.round(100 * activity.getResources().getDisplayMetrics().density);
        assertEquals(width, teachers.getChildAt(0).getWidth());
        assertEquals("陈老师", ((TextView) teachers.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The open course of the home list plays its video in the player, from the video platform the start points at. */
    @Test
    public void openCourseOfTheHomeListPlays() {
        View page = ((FragmentPagerAdapter) ((ViewPager) open().findViewById(R.id.main_vp)).getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 7));
        // Row 4 is the open course.
        MainScreens.tapRow(list, 4);
        // The player starts asynchronously; peek leaves the intent in the queue for nextStarted
        // below.
        assertTrue(TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // Opens the player with the same intent the course row sent.
        VideoPlayerActivity player = MainScreens.open(VideoPlayerActivity.class, nextStarted());
        // Polls until the player reports that it has started playing.
        assertTrue(TestApp.idleUntil(() -> player.player.getPlayerStatus() == PlayerStatus.STATE_STARTED));
    }

    /**
     * Besides tapRow's own click, sends a down and an up event with the same timestamp to the
     * entry, so each call drives both the entry's click path and its touch path.
     */
    private static void touch(RecyclerView entries, int position) {
        MainScreens.tapRow(entries, position);
        View entry = entries.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        // Point (1, 1) lies inside the entry; the meta state is 0.
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
