/*
 * Walks from the home screen's group-buy entry to AssembleListActivity and checks the two offer
 * rows, which are laid out by different holders for a course and for a book. The test waits on
 * TestApp.idleUntil at each asynchronous step, lays the list out by hand so its children exist,
 * then taps the book row and checks the book detail link.
 */
package com.nj.baijiayun.module_assemble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_assemble.ui.AssembleListActivity;
import com.nj.baijiayun.module_public.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AssembleListTest {

    /**
     * Reads a row's TextView by id; fails if the view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        MainScreens.closeAll();
    }

    /** Job 12: the home screen's group-buy entry lists course and book offers in their holders; a book row opens the book. */
    @Test
    public void groupBuyListShowsCoursesAndBooks() {
        // The "拼团" entry of the home screen the app opens.
        MainActivity home = MainScreens.open(MainActivity.class);
        ViewPager pages = home.findViewById(com.nj.baijiayun.module_main.R.id.main_vp);
        // Waits for the pager adapter and for its first page's view, since the entry list lives in
        // that page.
        assertTrue(TestApp.idleUntil(() -> pages.getAdapter() != null && ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView() != null));
        RecyclerView entries = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(com.nj.baijiayun.module_main.R.id.rv);
        // The home page's entry list must hold four entries; the one at position 1 is used.
        assertTrue(TestApp.idleUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 4));
        MainScreens.tapRow(entries, 1);
        View entry = entries.findViewHolderForAdapterPosition(1).itemView;
        long now = SystemClock.uptimeMillis();
        // A down then an up at (1, 1) with the same timestamp make a tap on the entry view.
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // The tap's started intent is used to build the list screen directly.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AssembleListActivity screen = Robolectric.buildActivity(AssembleListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // One course offer and one book offer.
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Measured and laid out by hand at 1080×1920 so getChildAt returns the two bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View course = list.getChildAt(0);
        assertEquals("高中数学直播课", text(course, R.id.tv_title));
        // The course holder hides the author line, while the book holder shows it with its price.
        assertEquals(View.GONE, course.findViewById(R.id.tv_author).getVisibility());
        assertEquals("3人团", text(course, R.id.tv_assemble_number));
        View book = list.getChildAt(1);
        assertEquals("作者：王老师", text(book, R.id.tv_author));
        assertEquals("¥19.90", text(book, R.id.tv_price));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_author).getVisibility());

        // A click on the book row must start an intent whose data ends with the book's detail path
        // and id 500.
        book.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.getDataString().endsWith("book/detail?id=500"));
    }
}
