/*
 * Measures how far a view can still scroll vertically. It reads the view's own scroll range,
 * offset and extent, and falls back to plain size and scroll position if that read fails.
 * Remaining-scroll queries first check for null and scroll direction, and report 0 when the view
 * cannot move that way.
 */
package com.nj.baijiayun.module_public.widget;

import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public class ScrollUtils {

    static int getVerticalScrollExtent(View view) {
        try {
            // The compute methods are protected on View, so reflection is used. Invoking the View
            // method still dispatches to a subclass override such as RecyclerView's.
            final Method method = View.class.getDeclaredMethod("computeVerticalScrollExtent");
            method.setAccessible(true);
            return (int) method.invoke(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback when reflection fails: the visible extent is taken as the view's full height.
        return view.getHeight();
    }

    static int getVerticalScrollOffset(View view) {
        try {
            final Method method = View.class.getDeclaredMethod("computeVerticalScrollOffset");
            method.setAccessible(true);
            return (int) method.invoke(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view.getScrollY();
    }

    static int getVerticalScrollRange(View view) {
        try {
            final Method method = View.class.getDeclaredMethod("computeVerticalScrollRange");
            method.setAccessible(true);
            return (int) method.invoke(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view.getHeight();
    }


    static int getRemainingScrollDown(View view) {
        // Direction 1 means downward, matching canScrollVertically.
        if (!isValid(view) || !canScrollDirection(view, 1)) {
            return 0;
        }

        // Example: range 1000, offset 300 and extent 400 leave 300 pixels to scroll down.
        return getVerticalScrollRange(view) - getVerticalScrollOffset(view) - getVerticalScrollExtent(view);
    }

    static int getRemainingScrollUp(View view) {
        if (!isValid(view) || !canScrollDirection(view, -1)) {
            return 0;
        }

        // The result is negative to mark the upward direction; offset 300 gives −300.
        return -getVerticalScrollOffset(view);
    }

    static boolean isRecyclerOrList(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView;
    }

    static boolean canScrollDirection(View view, int direction) {
        // AbsListView is asked through canScrollList; every other view uses canScrollVertically.
        return view instanceof AbsListView ? ((AbsListView) view).canScrollList(direction) : view.canScrollVertically(direction);
    }

    static boolean isValid(View view) {
        return view != null;
    }
}
