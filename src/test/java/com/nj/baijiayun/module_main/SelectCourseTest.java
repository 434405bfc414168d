/*
 * Checks the course selection list: SelectCourseActivity's category, sort and type tabs, the
 * select_course_type_tab event sent through LiveDataBus, and the pull-down refresh of the course
 * tab on the home screen. shownCourses reads a list as course ids from the first NxRefreshView
 * under a view. Every change reloads from the server asynchronously, so each check polls with
 * TestApp.idleUntil until the ids match. The refresh test removes a course from ApiServer's shared
 * data and puts it back in a finally block, so that later tests see the full list.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.widget.attrtab.TabIndicatorView;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.widget.filter.FilterNewView;
import com.nj.baijiayun.module_common.widget.tabs.SingleListView;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SelectCourseTest {

    private static List<Integer> shownCourses(SelectCourseActivity activity) {
        // Searches the whole window, so views shown by the tab dropdowns are included.
        return shownCourses(activity.getWindow().getDecorView());
    }

    private static List<Integer> shownCourses(View page) {
        List<Integer> ids = new ArrayList<>();
        // find returns the first NxRefreshView depth first; an item that is not a PublicCourseBean
        // would throw ClassCastException.
        for (Object item : ((BaseRecyclerAdapter<?>) MainScreens.find(page, NxRefreshView.class).getAdapter()).getAllItems()) {
            ids.add(((PublicCourseBean) item).getId());
        }
        return ids;
    }

    /** Opens the tab's list under the tabs and picks the row at position. */
    private static void pick(SelectCourseActivity activity, int tab, int position) {
        ((TabIndicatorView) activity.findViewById(R.id.tabIndicator)).getChildAt(tab).performClick();
        ViewGroup frame = activity.findViewById(R.id.frameLayout);
        // Scans from the last child, so a list added to the frame later is found before earlier
        // ones; if no child holds a SingleListView, nothing is tapped.
        for (int i = frame.getChildCount() - 1; i >= 0; i--) {
            SingleListView list = MainScreens.find(frame.getChildAt(i), SingleListView.class);
            if (list != null) {
                MainScreens.tapRow(list, position);
                return;
            }
        }
    }

    /** The first text view under root that shows text, or null. */
    private static TextView withText(View root, String text) {
        // Compares the whole text with equals, so a partial match is not found.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @After
    public void close() {
        MainScreens.closeAll();
    }

    @Test
    public void courseListFollowsTheCategorySortAndTypeTabsAndTheTypeEvent() {
        SelectCourseActivity activity = MainScreens.open(SelectCourseActivity.class);
        assertTrue(TestApp.idleUntil(() -> shownCourses(activity).equals(Arrays.asList(101, 102, 106, 104, 105))));
        assertEquals("选课", activity.getToolBar().getTitle().toString());

        // Category: attribute value 高一 (11).
        ((TabIndicatorView) activity.findViewById(R.id.tabIndicator)).getChildAt(0).performClick();
        // The category tab's content is a FilterNewView inside the frame.
        FilterNewView filter = MainScreens.find(activity.findViewById(R.id.frameLayout), FilterNewView.class);
        // The values come with the server's filter list, which may arrive after the first page.
        assertTrue(TestApp.idleUntil(() -> withText(filter, "高一") != null));
        withText(filter, "高一").performClick();
        // Tapping the value only marks it; 确定 applies it and reloads the list.
        withText(filter, "确定").performClick();
        assertTrue(TestApp.idleUntil(() -> shownCourses(activity).equals(Arrays.asList(101, 106))));
        pick(activity, 1, 3);  // cheapest first
        assertTrue(TestApp.idleUntil(() -> shownCourses(activity).equals(Arrays.asList(106, 101))));
        pick(activity, 2, 1);  // the server's second course type: live (1)
        assertTrue(TestApp.idleUntil(() -> shownCourses(activity).equals(Arrays.asList(101))));

        // An empty request is ignored; another screen asks for recorded courses: the tabs' choices are dropped.
        LiveDataBus.get().with("select_course_type_tab").postValue(null);
        // The null value must leave the list as it is; this value names course type 2 before the
        // semicolon, and the list becomes course 102 alone, so the category and sort chosen in the
        // tabs no longer apply.
        LiveDataBus.get().with("select_course_type_tab").postValue("2;0");
        assertTrue(TestApp.idleUntil(() -> shownCourses(activity).equals(Arrays.asList(102))));
    }

    /**
     * One down, two moves and one up along the same x, ending by pixels below the start; the
     * half-way move comes first, so the layout sees a drag in progress before the release.
     */
    private static void pullDown(View layout, float by) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 10 + by / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 10 + by, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 10 + by, 0));
    }

    /** The course tab of the home screen: a full pull down shows the server's first page as it is now; a short one changes nothing. */
    @Test
    public void pullingTheCourseTabDownReloadsTheFirstPage() {
        ViewPager pages = MainScreens.open(MainActivity.class).findViewById(R.id.main_vp);
        // Waits for page 1's view as well as for the adapter.
        assertTrue(TestApp.idleUntil(() -> pages.getAdapter() != null && ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView() != null));
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertTrue(TestApp.idleUntil(() -> shownCourses(page).equals(Arrays.asList(101, 102, 106, 104, 105))));
        // The refresh view's first child receives the pull gestures.
        View layout = MainScreens.find(page, NxRefreshView.class).getChildAt(0);
        // ApiServer's data serves every request, so editing course_list changes what the next
        // refresh returns.
        JsonArray courses = ApiServer.get().data.getAsJsonObject("main").getAsJsonArray("course_list");
        JsonElement withdrawn = courses.remove(courses.size() - 1);  // the last, so that putting it back keeps the order
        try {
            // A 20-pixel pull is too short to refresh; even after idling, the list still shows
            // course 105.
            pullDown(layout, 20);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Arrays.asList(101, 102, 106, 104, 105), shownCourses(page));
            // A 400-pixel pull reloads the first page, which now lacks course 105.
            pullDown(layout, 400);
            assertTrue(TestApp.idleUntil(() -> shownCourses(page).equals(Arrays.asList(101, 102, 106, 104))));
        } finally {
            // Restores the course even when an assertion has failed.
            courses.add(withdrawn);
        }
    }
}
