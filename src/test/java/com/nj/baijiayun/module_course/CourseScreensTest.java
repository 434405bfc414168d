/*
 * Drives the course screens through the app's own navigation (ARouter routes, home-screen clicks,
 * LiveDataBus signals) against the local ApiServer that TestApp starts. Starting an activity under
 * Robolectric only records an intent. So each test reads that intent and builds the next screen
 * from it, then inspects views. laidOut() forces a fixed measure and layout so a RecyclerView's
 * rows exist as children, and text() and cell() read rows and calendar days through it. Waits go
 * through TestApp.idleUntil, which pumps the main looper until a condition holds; close() runs
 * after every test, even a failed one.
 */
package com.nj.baijiayun.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.haibin.calendarview.CalendarView;
import android.view.ViewGroup;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The course screens of this part, each opened the way the app opens it, over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CourseScreensTest {

    @After
    public void close() {
        MainScreens.closeAll();
    }

    /** The screen ARouter starts for path, built with the intent it sent. */
    static <A extends Activity> A open(String path, Class<A> screen) {
        // Under Robolectric navigation() does not create the activity; it only records the start
        // intent, which is taken here, checked against the expected class and then built and set
        // up.
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * These proxies call the server directly, to sign in or change course state outside the
     * screens.
     */
    private final UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
    private final CourseApi courseApi = HttpManager.getInstance().getClient().create(CourseApi.class);

    static RecyclerView laidOut(RecyclerView list) {
        // Without a window a RecyclerView has no laid-out children. An exact 1080x1920 pass binds
        // the visible rows so getChildAt(row) works. Callers repeat it before each read so the
        // rows match the adapter's current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Job 6: typed keyword to matching course titles, the keyword coloured; an empty keyword clears the list without asking. */
    @Test
    public void courseSearchHighlightsTheKeyword() {
        // The course tab's search box of the home screen the app opens.
        ViewPager pages = MainScreens.open(MainActivity.class).findViewById(com.nj.baijiayun.module_main.R.id.main_vp);
        // The home pager's adapter, and the view of its second page's fragment, exist only after
        // the main looper has run.
        assertTrue(TestApp.idleUntil(() -> pages.getAdapter() != null && ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView() != null));
        ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(com.nj.baijiayun.module_main.R.id.view_search).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), started.getComponent().getClassName());
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class, started).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_relative_search);
        ((EditText) search.findViewById(R.id.search_edit)).setText(" 数学 ");
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        TextView first = laidOut(list).getChildAt(0).findViewById(R.id.textview);
        assertEquals("高中数学直播课", first.getText().toString());
        Spanned shown = (Spanned) first.getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        // Exactly one span means the keyword is coloured once in the title, not the whole title.
        assertEquals(1, spans.length);
        assertEquals(2, shown.getSpanStart(spans[0]));
        assertEquals(search.getColor(R.color.common_646464), spans[0].getForegroundColor());
        // Rows are laid out afresh before the click. The second result is the course with id 106
        // on the server, which the detail intent must carry.
        laidOut(list).getChildAt(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity", detail.getComponent().getClassName());
        assertEquals(106, detail.getIntExtra("courseId", 0));

        ((EditText) search.findViewById(R.id.search_edit)).setText("");
        // Checked without pumping the looper: clearing the keyword empties the list at once and
        // sends no request.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Job 6: a keyword cleared before its reply comes leaves the list empty. */
    @Test
    public void courseSearchDropsTheReplyOfAClearedKeyword() {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_relative_search);
        ((EditText) search.findViewById(R.id.search_edit)).setText("数学");
        ((EditText) search.findViewById(R.id.search_edit)).setText("");
        // A fixed three-second pump rather than idleUntil, because the expected state (an empty
        // list) already holds at the start. The looper has to run long enough for a late reply to
        // the first keyword to arrive and be shown if it were not dropped.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) laidOut(list).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Job 4: the open list links to the hidden one; both reload when a course is recovered, an empty list shows the empty state. */
    @Test
    public void myCoursesOpenAndHidden() {
        MyCourseActivity open = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView list = open.findViewById(R.id.recyclerView);
        // The server holds three open courses for this account; the first two titles are checked
        // in order.
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("高中数学直播课", text(list, 0, R.id.tv_title));
        assertEquals("物理实验录播课", text(list, 1, R.id.tv_title));

        // The hide link starts the same activity class with a different intent; that instance
        // lists hidden courses and hides its own link.
        open.findViewById(R.id.tv_hide).performClick();
        Intent next = shadowOf(open).getNextStartedActivity();
        MyCourseActivity hidden = Robolectric.buildActivity(MyCourseActivity.class, next).setup().get();
        RecyclerView hiddenList = hidden.findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> hiddenList.getAdapter().getItemCount() == 1));
        assertEquals("化学回放课", text(hiddenList, 0, R.id.tv_title));
        assertEquals(View.GONE, hidden.findViewById(R.id.tv_hide).getVisibility());

        // Recovered on its study page, the course is back in the open list; the hidden list, now empty, says so.
        courseApi.deleteLearnedCourse(104).blockingFirst();
        try {
            // Both screens reload on this LiveDataBus key. setValue is used rather than postValue
            // because the test runs on the main thread.
            LiveDataBus.get().with("COURSE_HIDE_RECOVER").setValue(104);
            // The open list grows from three to four, and the hidden list's empty state shows as
            // its parent view being gone.
            assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 4 && ((View) hiddenList.getParent()).getVisibility() == View.GONE));
        } finally {
            courseApi.deleteLearnedCourse(104).blockingFirst();
        }
    }

    /** The day's cell of the calendar stand-in, turning to its month first. */
    private static View cell(CalendarView calendar, Calendar day) {
        // Relies on the calendar's layout: child 0 is a header whose second child reads year, "年",
        // month, "月", and child 1 is a grid of week rows of TextViews. One scroll forward is
        // enough because the day sought is at most two days ahead; for example, from January 31
        // the target is February 2, so the January header triggers one scrollToNext. The first
        // cell whose text equals the day number is returned, or null if none does.
        TextView month = (TextView) ((ViewGroup) calendar.getChildAt(0)).getChildAt(1);
        if (!month.getText().toString().equals(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月")) {
            calendar.scrollToNext();
        }
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int cell = 0; cell < week.getChildCount(); cell++) {
                if (((TextView) week.getChildAt(cell)).getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                    return week.getChildAt(cell);
                }
            }
        }
        return null;
    }

    /** Job 5: today's lessons on opening, homework from a row; another day loads only when signed in, with its label. */
    @Test
    public void learnCalendarShowsTheChosenDay() {
        // Signed out first, so that tapping another day must leave the label and the list
        // unchanged.
        UserInfoHelper.getInstance().logout();
        LearnCalendarNewActivty screen = open("/course/learn_calendar", LearnCalendarNewActivty.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("集合的运算", text(list, 0, R.id.tv_section_title));
        assertEquals("《高中数学直播课》", text(list, 0, R.id.tv_course_title));
        TextView label = screen.findViewById(R.id.tv_calendar_date);

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        // The month's days with lessons are marked.
        assertTrue(TestApp.idleUntil(() -> cell(calendar, later).getBackground() instanceof ColorDrawable));
        cell(calendar, later).performClick();
        // Signed out, the tap leaves today's label in place and loads nothing.
        assertEquals("当日课程", label.getText().toString());

        // Signs in through the API with the server's current password and saves the user, so the
        // screen now sees a signed-in user.
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByPassword("13800000001", TestApp.password("13800000001"), 1).blockingFirst().getData());
        laidOut(list).getChildAt(0).findViewById(R.id.tv_submit).performClick();
        Intent homework = shadowOf(screen).getNextStartedActivity();
        // The homework intent's data ends with the path of the submit page for period 1102, the
        // lesson of today's row.
        assertTrue(homework.getDataString().endsWith("homework/submit?periods_id=1102"));

        cell(calendar, later).performClick();
        // Calendar.MONTH counts from zero, hence the +1; March 5 gives "3月5号".
        assertEquals((later.get(Calendar.MONTH) + 1) + "月" + later.get(Calendar.DAY_OF_MONTH) + "号", label.getText().toString());
        // Signed in, the tap reloads the list with that day's single lesson.
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1 && "函数的概念".equals(text(list, 0, R.id.tv_section_title))));
    }
}
