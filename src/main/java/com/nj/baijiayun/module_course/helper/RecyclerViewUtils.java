/*
 * Touch and scroll helpers for RecyclerView: one stops an ongoing gesture, the other measures how
 * far the first item has scrolled past the top.
 */
package com.nj.baijiayun.module_course.helper;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

  /**
   * 取消滑动
   */
  public static void cancelScroll(RecyclerView recyclerView) {
    // A synthetic ACTION_CANCEL stamped with the current uptime makes the view end its current
    // touch sequence, stopping a drag in progress.
    recyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
        SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
  }

  /**
   * 取第一项的视图偏移，仅当第一项可见时，否则返回Integer.MAX_VALUE
   */
  public static int getFirstItemOffset(RecyclerView recyclerView) {
    // Requires a LinearLayoutManager or subclass; any other layout manager fails this cast.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    View firstVisibleChild = layoutManager.findViewByPosition(firstVisibleItemPosition);
    if (firstVisibleItemPosition == 0) {
      // A first child with top -120 px gives an offset of 120; a top of 0 gives 0.
      return -firstVisibleChild.getTop();
    } else {
      return Integer.MAX_VALUE;
    }
  }
}
