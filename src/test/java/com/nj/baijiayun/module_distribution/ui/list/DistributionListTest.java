/*
 * Drives the distribution list screens under Robolectric and checks what their lists load, show
 * and open. Each test builds an activity, takes its first fragment through fragment(), then waits
 * through items() until the fragment's adapter holds enough rows, because rows load asynchronously
 * and TestApp.idleUntil polls until its condition holds. Clicks on rows, tabs and the share button
 * are followed by polling or by idling the main looper, so that posted work has run before the
 * next check. The share check counts the Wechat shares JShareInterface has received before
 * clicking, so shares from earlier tests do not disturb it.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.widget.tabs.SingleListView;
import com.nj.baijiayun.module_distribution.R;
import com.nj.baijiayun.module_distribution.bean.ChannelBean;
import com.nj.baijiayun.module_distribution.bean.DtbBookBean;
import com.nj.baijiayun.module_distribution.bean.DtbCourseBean;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DistributionListTest {

    /**
     * Returns the activity's first support fragment as whatever type the caller assigns it to; the
     * cast is unchecked, so a wrong target type fails with ClassCastException at the assignment,
     * and an activity with no fragment yet fails with IndexOutOfBoundsException.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().getFragments().get(0);
        return fragment;
    }

    /**
     * Fails the test unless the adapter reaches atLeast rows within idleUntil's wait, then returns
     * all its items; more rows than atLeast would still pass here, so callers assert the exact
     * size afterwards.
     */
    private static List<?> items(com.nj.baijiayun.module_public.temple.BaseListFragment fragment, int atLeast) {
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) fragment.getRefreshView().getAdapter();
        assertTrue(TestApp.idleUntil(() -> adapter.getItemCount() >= atLeast));
        return adapter.getAllItems();
    }

    /**
     * Throws ClassCastException if the item is a header or a book rather than a course.
     */
    private static String title(Object course) {
        return ((DtbCourseBean) course).getTitle();
    }

    @Test
    public void channelListShowsCoursesThenBooksUnderTheirHeaders() {
        DistributionListActivity activity = Robolectric.setupActivity(DistributionListActivity.class);
        ChannelListFragment fragment = fragment(activity);
        // Rows 0 and 5 are the course and book headers checked below, so rows 1 to 4 fall under
        // the first header and rows 6 to 8 under the second.
        List<?> items = items(fragment, 9);
        assertEquals(9, items.size());
        assertEquals("没有更多了", ((TextView) fragment.getRefreshView().getNoMoreView()).getText().toString());
        assertTrue(items.get(0) instanceof ChannelBean && !((ChannelBean) items.get(0)).isBook());
        assertEquals("高中数学直播课", title(items.get(1)));
        assertTrue(items.get(5) instanceof ChannelBean && ((ChannelBean) items.get(5)).isBook());
        assertEquals("数学公式手册", ((DtbBookBean) items.get(6)).getTitle());

        // Idling lets the RecyclerView lay out its children; child 1 is then the first course row,
        // right after the header.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.getRefreshView().getRecyclerView().getChildAt(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith("WxCourseDetailActivity"));
        // The default of 0 makes a missing courseId extra fail the check.
        assertEquals(101, detail.getIntExtra("courseId", 0));
    }

    @Test
    public void courseListIsFilteredSortedAndShared() {
        // Extra type 1 selects the course list; without it the screen shows books, as the last
        // test checks.
        DistributionFliterListActivity activity = Robolectric.buildActivity(DistributionFliterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DistributionFliterListActivity.class).putExtra("type", 1)).setup().visible().get();
        DistributionListFragment fragment = fragment(activity);
        assertEquals(10, items(fragment, 10).size());
        // Calling items again reads the same adapter, so the first course's commission type is 1.
        assertEquals(1, ((DtbCourseBean) items(fragment, 10).get(0)).getCommissionType());

        ViewGroup tabs = activity.findViewById(R.id.tabIndicator);
        tabs.getChildAt(1).performClick(); // price, low to high
        // The list reloads asynchronously after each tap, so the test polls until the first title
        // changes instead of checking at once.
        assertTrue(TestApp.idleUntil(() -> "化学回放课".equals(title(items(fragment, 1).get(0)))));
        tabs.getChildAt(1).performClick(); // price, high to low
        assertTrue(TestApp.idleUntil(() -> "雅思口语".equals(title(items(fragment, 1).get(0)))));

        tabs.getChildAt(0).performClick(); // course types, loaded on first opening
        // courseTypeFilter's content is a SingleListView whose adapter gets four entries once the
        // types have loaded.
        SingleListView types = (SingleListView) fragment.courseTypeFilter.getContentView();
        assertTrue(TestApp.idleUntil(() -> types.getAdapter().getItemCount() == 4));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking this entry reloads the list with four courses, headed by 小学奥数.
        types.findViewHolderForAdapterPosition(1).itemView.performClick(); // live courses
        assertTrue(TestApp.idleUntil(() -> items(fragment, 1).size() == 4));
        assertEquals("小学奥数", title(items(fragment, 1).get(0)));

        // received keeps every share sent to Wechat, so the count taken here is the index of the
        // share this click produces.
        int before = JShareInterface.received(Wechat.Name).size();
        activity.findViewById(R.id.view_share_profit).performClick();
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The dialog's share targets are the first RecyclerView found in its window; the Wechat
        // count check below shows that its first child shares to Wechat.
        RecyclerView targets = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        targets.getChildAt(0).performClick();
        assertTrue(TestApp.idleUntil(() -> JShareInterface.received(Wechat.Name).size() == before + 1));
        assertTrue(JShareInterface.received(Wechat.Name).get(before).getUrl().endsWith("share/courselist/0"));
    }

    @Test
    public void withoutATypeTheListIsOfBooksWithNoCourseTypeFilter() {
        DistributionFliterListActivity activity = Robolectric.setupActivity(DistributionFliterListActivity.class);
        // Without the type extra the list holds three books.
        List<?> items = items(fragment(activity), 3);
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof DtbBookBean);
        // Only three tabs show, since this list has no course-type filter.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.tabIndicator)).getChildCount());
    }

    /**
     * Depth-first search that returns the first RecyclerView under view, or null when there is
     * none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
