// Stand-in for zhpan's BannerViewPager (not served): the adapter's pages side by side, one shown at a
// time (a horizontal list that snaps to a page), turning every few seconds while auto-play is on, with
// an optional page indicator and a page click listener.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final RecyclerView pages;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = this::turnPage;
    private BaseBannerAdapter<T, ?> adapter;
    private BaseIndicatorView indicator;
    private boolean autoPlay = true;
    private int currentItem;
    private OnPageClickListener clickListener;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A horizontal RecyclerView with a snap helper carries the pages, where the library uses a
        // ViewPager2.
        pages = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        pages.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                int shown = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (state == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) {
                    select(shown);
                }
            }
        });
        pages.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(android.view.View page) {
                page.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onPageClick(pages.getChildAdapterPosition(page));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(android.view.View page) {
            }
        });
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T, ?> adapter) {
        this.adapter = adapter;
        pages.setAdapter(adapter);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        if (indicator != null) {
            indicator.setVisibility(visibility);
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorView(BaseIndicatorView indicator) {
        this.indicator = indicator;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public void setData(List<T> data) {
        adapter.data.clear();
        if (data != null) {
            adapter.data.addAll(data);
        }
        adapter.notifyDataSetChanged();
        if (indicator != null) {
            indicator.setPageSize(adapter.data.size());
        }
        select(0);
        pages.scrollToPosition(0);
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        pages.scrollToPosition(item);
        select(item);
    }

    private void select(int item) {
        currentItem = item;
        if (indicator != null) {
            indicator.onPageSelected(item);
        }
        schedule();
    }

    private void turnPage() {
        // Each turn is an instant jump, and the last page jumps back to the first; the library's
        // auto-play scrolls smoothly and wraps through its loop.
        setCurrentItem((currentItem + 1) % adapter.getItemCount());
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(turn, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
