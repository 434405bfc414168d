/*
 * Robolectric tests for the tab widgets. MultiTabFragment's title strip follows clicks and turns
 * its ViewPager. A PopupTab opens and closes through a TabIndicatorView and reports each change to
 * its state listener. A DoubleTriangleTab switches arrows on repeated clicks, and SingleListView
 * keeps one selection. Each test builds its own activity through activity(), so no views or
 * fragments carry over between tests.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.basic.widget.attrtab.TabIndicatorView;
import com.nj.baijiayun.basic.widget.attrtab.TriangleView;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.base.MultiTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Smallest concrete MultiTabFragment: two empty fragments and two titles of the same length,
     * so each title has one page at the same index.
     */
    public static class TwoTabs extends MultiTabFragment {
        @Override
        public ArrayList<Fragment> createFragments() {
            return new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        }

        @Override
        public String[] createTitles() {
            return new String[]{"课程", "直播"};
        }
    }

    /**
     * Builds a fresh created, started and resumed activity for each call and gives it an AppCompat
     * light theme for the views the test creates on it.
     */
    private AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return activity;
    }

    @Test
    public void multiTabIndicatorFollowsAndTurnsThePager() {
        AppCompatActivity activity = activity();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        TwoTabs fragment = new TwoTabs();
        // commitNow runs the transaction at once, so the fragment's views, including the indicator
        // and pager, exist when the next lines read them.
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();

        // The indicator is expected to be a FrameLayout whose first child is the row of title
        // views, one TextView per title in order; child 1 is therefore the second title.
        LinearLayout titles = (LinearLayout) ((FrameLayout) fragment.getMagicIndicator()).getChildAt(0);
        TextView second = (TextView) titles.getChildAt(1);
        assertEquals("直播", second.getText().toString());
        int selected = ContextCompat.getColor(activity, R.color.common_tab_text_selected);
        // Before any click the first title carries the selected color.
        assertEquals(selected, ((TextView) titles.getChildAt(0)).getCurrentTextColor());

        second.performClick();
        // Draining the main looper runs the work the click posted, so the pager and the title
        // colors are updated before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = fragment.getViewPager();
        // Clicking title 1 moves the pager to item 1, and the selected color moves from title 0 to
        // title 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, second.getCurrentTextColor());
        assertNotEquals(selected, ((TextView) titles.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void popupOpensAndClosesThroughTheIndicator() {
        AppCompatActivity activity = activity();
        FrameLayout host = new FrameLayout(activity);
        TabIndicatorView indicator = new TabIndicatorView(activity);
        List<Boolean> states = new ArrayList<>();
        // PopupTab gets a fixed 100 by 100 content view; init is left empty.
        PopupTab popup = new PopupTab(host) {
            @Override
            public View createContentView(Context context) {
                View content = new TextView(context);
                content.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
                return content;
            }

            @Override
            public void init() {
            }
        };
        // The listener appends each reported state, so the list records opens and closes in the
        // order they happened.
        popup.setTitle("分类").setStateListener(states::add);
        indicator.setTabs(new com.nj.baijiayun.basic.widget.attrtab.TabItem[]{popup});
        activity.setContentView(host);
        host.addView(indicator);

        // Clicking tab 0 opens the popup and makes its content visible.
        indicator.onTabClicked(0);
        assertEquals(View.VISIBLE, popup.getContentView().getVisibility());
        // Child 0 of the host is the indicator; child 1 is the view the opened popup placed in the
        // host, and clicking it closes the popup.
        host.getChildAt(1).performClick();
        // Advancing the looper clock by a second lets delayed work from closing run before the
        // state list and visibility are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one open followed by one close was reported, and the content ends INVISIBLE
        // rather than GONE.
        assertEquals(Arrays.asList(true, false), states);
        assertEquals(View.INVISIBLE, popup.getContentView().getVisibility());
    }

    @Test
    public void repeatTabStaysSelectedAndAlternatesItsArrows() {
        AppCompatActivity activity = activity();
        TabIndicatorView indicator = new TabIndicatorView(activity);
        DoubleTriangleTab sort = new DoubleTriangleTab().setTitle("价格");
        indicator.setTabs(new com.nj.baijiayun.basic.widget.attrtab.TabItem[]{sort});
        // setTabs adds one child view per tab, so child 0 is the sort tab's view holding its two
        // TriangleViews.
        View tabView = indicator.getChildAt(0);
        TriangleView up = tabView.findViewById(R.id.tlv_1);
        TriangleView down = tabView.findViewById(R.id.tlv_2);
        int on = ContextCompat.getColor(activity, R.color.colorSelect);

        // The first click colors the down arrow; a second click on the same tab moves the color to
        // the up arrow instead of deselecting the tab.
        tabView.performClick();
        assertEquals(on, down.getColor());
        tabView.performClick();
        assertEquals(on, up.getColor());
        assertNotEquals(on, down.getColor());
    }

    @Test
    public void singleListKeepsOneSelection() {
        SingleListView list = new SingleListView(activity());
        list.getAdapter().addAll(Arrays.asList(new TabItem(1, "最新"), new TabItem(2, "最热")));
        list.selectPosition(0);
        // Selecting position 1 after position 0 leaves only the second item selected, so its id is
        // 2 and its text 最热; clearSelection then leaves none.
        list.selectPosition(1);
        assertEquals(2, list.getSelectId());
        assertEquals("最热", list.getSelectText());
        list.clearSelection();
        assertEquals(false, list.hasSelection());
    }
}
