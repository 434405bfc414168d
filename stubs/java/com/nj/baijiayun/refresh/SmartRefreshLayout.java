// Stand-in for the repackaged pull-to-refresh layout (not served): a small working replacement
// with the members the app calls, under the names it calls them by.
package com.nj.baijiayun.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.refresh.a.RefreshFooter;
import com.nj.baijiayun.refresh.a.RefreshHeader;
import com.nj.baijiayun.refresh.a.RefreshLayout;
import com.nj.baijiayun.refresh.c.OnRefreshLoadMoreListener;

/**
 * A column of header, content and footer. Pulling the content down from its top past the header
 * height starts a refresh; pulling it up from its bottom past the footer height starts loading
 * more. The header or footer shows until finishRefresh or finishLoadMore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private View header;
    private View footer;
    private View content;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float headerHeight = 60;
    private float footerHeight = 56;
    private float downY;
    private int pullDirection;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Sets the refresh header. */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) removeView(header);
        header = refreshHeader.getView();
        header.setVisibility(GONE);
        super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, dp(headerHeight)));
        return this;
    }

    /** Sets the load-more footer. */
    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) removeView(footer);
        footer = refreshFooter.getView();
        footer.setVisibility(GONE);
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, dp(footerHeight)));
        return this;
    }

    /** Sets the refresh and load-more listener. */
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Enables pull-down refresh. */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    /** Enables pull-up load-more. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** Finishes loading more. */
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    /** Finishes refreshing. */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    /** Header height in dp, also the pull distance that starts a refresh. */
    public SmartRefreshLayout d(float heightDp) {
        headerHeight = heightDp;
        if (header != null) header.getLayoutParams().height = dp(heightDp);
        return this;
    }

    /** Footer height in dp, also the pull distance that starts loading more. */
    public SmartRefreshLayout e(float heightDp) {
        footerHeight = heightDp;
        if (footer != null) footer.getLayoutParams().height = dp(heightDp);
        return this;
    }

    /** A style switch of the original layout; this stand-in draws the same either way. */
    public SmartRefreshLayout c(boolean enabled) {
        return this;
    }

    /** A style switch of the original layout; this stand-in draws the same either way. */
    public SmartRefreshLayout d(boolean enabled) {
        return this;
    }

    /** A style switch of the original layout; this stand-in draws the same either way. */
    public SmartRefreshLayout e(boolean enabled) {
        return this;
    }

    /** Colours of the header and footer: background, then text where given. */
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        for (View view : new View[]{header, footer}) {
            if (view == null || colorIds.length == 0) continue;
            view.setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
            if (colorIds.length > 1 && view instanceof android.widget.TextView) {
                ((android.widget.TextView) view).setTextColor(ContextCompat.getColor(getContext(), colorIds[1]));
            }
        }
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Content views go between header and footer and take the room left. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == header || child == footer) {
            super.addView(child, index, params);
            return;
        }
        content = child;
        super.addView(child, footer == null ? -1 : indexOfChild(footer), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return detectPull(event);
    }

    /**
     * Starts a pull once the finger moves past the touch slop, down from the content's top or up
     * from its bottom.
     */
    private boolean detectPull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pullDirection = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0 && content != null && !refreshing && !loading) {
            float dy = event.getY() - downY;
            if (dy > touchSlop && refreshEnabled && header != null && !content.canScrollVertically(-1)) {
                pullDirection = 1;
            } else if (dy < -touchSlop && loadMoreEnabled && footer != null && !content.canScrollVertically(1)) {
                pullDirection = -1;
            }
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!detectPull(event)) return event.getActionMasked() == MotionEvent.ACTION_DOWN;
        float pulled = Math.abs(event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                boolean far = pulled >= dp(pullDirection > 0 ? headerHeight : footerHeight);
                if (pullDirection > 0) {
                    if (far) startRefresh(); else finishRefresh();
                } else {
                    if (far) startLoadMore(); else finishLoadMore();
                }
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection > 0) finishRefresh(); else finishLoadMore();
                pullDirection = 0;
                return true;
            default:
                (pullDirection > 0 ? header : footer).setVisibility(VISIBLE);
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(this);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
