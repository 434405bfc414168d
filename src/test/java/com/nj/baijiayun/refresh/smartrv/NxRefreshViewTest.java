/*
 * Checks NxRefreshView, which holds a SmartRefreshLayout around its list. A downward drag on the
 * layout calls onRefresh and an upward one calls onLoadMore. The no-more footer adds and removes
 * one item in the head/foot adapter, and a short pull triggers nothing. Touches are fed in by
 * drag, and two counters record the listener calls.
 */
package com.nj.baijiayun.refresh.smartrv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NxRefreshViewTest {

    /**
     * Fields rather than locals, because the anonymous listener increments them.
     */
    private int refreshes;
    private int loads;

    /**
     * Sends a down, a move halfway, a move to the end and an up, 10 ms apart at x=50; drag(layout,
     * 100, 400) pulls 300 px down.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void pullRefreshesLoadsMoreAndShowsNoMoreFooter() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NxRefreshView refreshView = new NxRefreshView(activity);
        TextView noMore = new TextView(activity);
        refreshView.setNoMoreView(noMore);
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity) {
            @Override
            protected int attachLayoutRes() {
                return R.layout.common_item_text;
            }

            @Override
            protected void bindViewAndData(RecyclerViewHolder holder, String item, int position) {
                holder.setText(R.id.tv, item);
            }
        };
        adapter.addAll(Arrays.asList("a", "b"));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshEnabled(true);
        refreshView.setLoadMoreEnabled(true);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshController controller) {
                refreshes++;
                // Finishing at once ends the refresh, so the layout is no longer refreshing right
                // after the drag.
                controller.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshController controller) {
                loads++;
                controller.finishLoadMore();
            }
        });
        activity.setContentView(refreshView);
        // The SmartRefreshLayout is NxRefreshView's first child, and the drags go to it directly.
        SmartRefreshLayout layout = (SmartRefreshLayout) refreshView.getChildAt(0);

        drag(layout, 100, 400);
        assertEquals(1, refreshes);
        assertFalse(layout.isRefreshing());

        // 300 px up, with only two items, reaches the end of the list and loads more.
        drag(layout, 400, 100);
        assertEquals(1, loads);

        refreshView.showNoMoreView();
        // Two items plus the no-more footer make 3.
        assertEquals(3, refreshView.getHeadFootAdapter().getItemCount());
        refreshView.removeNoMoreView();
        assertEquals(2, refreshView.getHeadFootAdapter().getItemCount());

        // A 20 px pull stays under the refresh threshold, so refreshes stays at 1.
        drag(layout, 100, 120);
        assertEquals("a short pull does not refresh", 1, refreshes);
        // The list shows the head/foot adapter that wraps the given one, not the given adapter
        // itself.
        assertTrue(refreshView.getRecyclerView().getAdapter() == refreshView.getHeadFootAdapter());
    }
}
