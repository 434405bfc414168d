/*
 * Hosts a RecyclerView inside a refresh layout built by RefreshProxy, and forwards the refresh
 * controls to that proxy. At construction an ExtraConfig styles the refresh layout and may inflate
 * an end-of-list view, which stays hidden until showNoMoreView. setAdapter wraps a plain adapter
 * in a HeadFootAdapter only when that view already exists, so the view must be set before the
 * adapter if it is to appear as a footer. Once the view is shown, it is stretched on layout
 * changes of the list after setAdapter, so that it fills the empty space below the last item.
 */
package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.recycleview.adapter.HeadFootAdapter;
import com.nj.baijiayun.refresh.smartrv.a.DefaultExtraConfig;

/**
 * 对RecyclerView的封装，外层包裹刷新布局
 * 传入Adapter时可以传入HeadFootAdapter， 详见setAdapter方法
 * 可以通过initDefaultExtra方法对刷新布局进行默认配置
 */
public class NxRefreshView extends FrameLayout implements RefreshController, ViewHost, LayoutHost, RefreshHost {
    //  刷新控制
    private RefreshProxy refreshProxy;
    //  列表
    private RecyclerView recyclerView;
    //  到底视图
    private View noMoreView;
    //  适配器
    private RecyclerView.Adapter adapter;
    //  HeadFootAdapter 可包含头尾
    private HeadFootAdapter headFootAdapter;

    /**
     * When true, showNoMoreView does nothing and the layout listener stops resizing the
     * end-of-list view; a footer that was already added is not removed.
     */
    private boolean noNeedMoreView = false;

    public NxRefreshView(Context context) throws Exception {
        super(context);
        initView();
    }

    public NxRefreshView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        initView();
    }

    public NxRefreshView(Context context, AttributeSet attrs, int defStyleAttr) throws Exception {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Order matters: the recycler view must exist before initDefaultExtra, because setExtra
     * inflates the end-of-list view with it as parent for layout params. The proxy receives this
     * view as its controller, so listener callbacks hand back this view.
     */
    private void initView() throws Exception {
        refreshProxy = new RefreshProxy(getContext(), this);
        ViewGroup group = (ViewGroup) refreshProxy.getView();
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        group.setLayoutParams(lp);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(lp);
        // Vertical linear layout by default; adjustNoMoreViewHeight finds the last visible item
        // only through a LinearLayoutManager or a subclass such as GridLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.addView(group);
        group.addView(recyclerView);
        initDefaultExtra();
    }

    /**
     * 调整底部的建议高度，避免上拉加载更多时底部布局出现太多空白
     */
    private void adjustNoMoreViewHeight() {
        //  adjust noMoreView height
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null)
            return;
        View lastVisibleView = null;
        int lastVisibleViewPos = 0;

        // With any other layout manager the position stays 0, so only the first item is checked.
        if (layoutManager instanceof LinearLayoutManager)
            lastVisibleViewPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

        //  从倒数第一查找找到不是NoMoreView为止
        for (int i = lastVisibleViewPos; i >= 0; i--) {
            // Walks back from the last visible position, skipping the end-of-list view itself; a
            // position with no attached view gives null, which also stops the loop and leads to
            // the early return below.
            lastVisibleView = layoutManager.findViewByPosition(i);
            if (lastVisibleView != noMoreView) {
                break;
            }
        }
        if (lastVisibleView == null)
            return;

        // Fills the gap between the last item and the bottom of the list, but never goes below the
        // view's minimum height. Example: list height 1000, last item bottom 700 and minimum 120
        // give 300; if the items overflow to bottom 1100, the gap is -100 and 120 is used.
        int moreHeight = recyclerView.getHeight() - lastVisibleView.getBottom();
        noMoreView.getLayoutParams().height = Math.max(moreHeight, noMoreView.getMinimumHeight());
        Log.d("onLayoutChange", noMoreView.getHeight() + "," + noMoreView.getLayoutParams().height + "");
        Log.d("onLayoutChange", (noMoreView.getHeight() == noMoreView.getLayoutParams().height) + "  ");
        // The new height is already written into the params; setLayoutParams requests another
        // layout, which would fire the layout listener again, so the call is skipped once the
        // measured height matches.
        if (noMoreView.getHeight() == noMoreView.getLayoutParams().height)
            return;
        noMoreView.setLayoutParams(noMoreView.getLayoutParams());
    }

    /**
     * Refresh calls are forwarded to the proxy, and the proxy, not this view, is returned for
     * chaining.
     */
    @Override
    public RefreshController setLoadMoreEnabled(boolean enabled) {
        return refreshProxy.setLoadMoreEnabled(enabled);
    }

    @Override
    public RefreshController setRefreshEnabled(boolean enabled) {
        return refreshProxy.setRefreshEnabled(enabled);
    }

    /**
     * 初始化Layout [设置默认样式 和 CustomConfig在RefreshConfig中配置]
     */
    public void initDefaultExtra() {
        setRefreshEnabled(true);
        RefreshConfig config = RefreshConfig.getInstance();
        // A config set through RefreshConfig.configure takes precedence; otherwise a new
        // DefaultExtraConfig is applied, whose layout id 0 leaves noMoreView unset.
        if (config == null || config.getExtraConfig() == null) {
            setExtra(new DefaultExtraConfig());
        } else {
            setExtra(config.getExtraConfig());
        }
    }


    /**
     * 隐藏noMoreView， 设置了HeadFootAdapter才有效
     */
    public void removeNoMoreView() {
        // Acts only when the view is currently a footer of the HeadFootAdapter; with a plain
        // adapter the call does nothing.
        if (headFootAdapter != null && noMoreView != null && headFootAdapter.getFooterViews().contains(noMoreView)) {
            headFootAdapter.removeFooterView(noMoreView);
            noMoreView.setVisibility(GONE);
        }
    }

    /**
     * 显示noMoreView， 设置了HeadFootAdapter才会添加到列表
     */
    public void showNoMoreView() {
        if (noMoreView == null || noNeedMoreView)
            return;
        // The view is made visible and resized even without a HeadFootAdapter, but it is added to
        // the list only through one.
        noMoreView.setVisibility(VISIBLE);
        adjustNoMoreViewHeight();
        if (headFootAdapter == null)
            return;
        // The contains check keeps repeated calls from adding the same footer twice.
        if (headFootAdapter.getFooterViews().contains(noMoreView))
            return;
        headFootAdapter.addFooterView(noMoreView);
    }

    /**
     * 获取Adapter， 如果设置了HeadFootAdapter 会提取内置的Adapter
     *
     * @return Adapter
     */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * 获取包含头部尾部的适配器
     *
     * @return HeadFootAdapter
     */
    public RecyclerView.Adapter getHeadFootAdapter() {
        return headFootAdapter;
    }

    /**
     * 获取到底视图
     *
     * @return noMoreView
     */
    public View getNoMoreView() {
        return noMoreView;
    }

    /**
     * 获取 RecyclerView
     *
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends any pending load-more and refresh when the view leaves the window.
        if (refreshProxy != null) {
            this.finishLoadMore();
            this.finishRefresh();
        }
    }

    /**
     * 为recyclerView设置Adapter，建议使用HeadFootAdapter 以便使用showNoMoreView()和removeNoMoreView()
     *
     * @param adapter 列表的Adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A HeadFootAdapter is used as given, and getAdapter then returns its inner adapter. A
        // plain adapter is wrapped only if noMoreView already exists, so setExtra or setNoMoreView
        // must come first; otherwise no wrapper is created here.
        if (adapter instanceof HeadFootAdapter) {
            headFootAdapter = (HeadFootAdapter) adapter;
            this.adapter = headFootAdapter.getInnerAdapter();
        } else {
            if (noMoreView != null)
                headFootAdapter = new HeadFootAdapter(adapter);
            this.adapter = adapter;
        }
        if (recyclerView != null)
            recyclerView.setAdapter(headFootAdapter == null ? this.adapter : headFootAdapter);
        if (recyclerView != null)
            recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (noNeedMoreView)
                    return;
                if (headFootAdapter != null && noMoreView != null && noMoreView.getVisibility() == VISIBLE) {
                    adjustNoMoreViewHeight();
                }
            });
    }

    /**
     * 将配置应用到刷新布局，并按配置的布局创建到底视图
     */
    public void setExtra(ExtraConfig extra) {
        // The refresh layout is styled first. A layout id of 0 means no end-of-list view and keeps
        // any existing one. An inflated view is not attached to the list and starts GONE until
        // showNoMoreView.
        extra.setupView(refreshProxy.getView());
        int layoutId = extra.getLayoutId();
        if (layoutId == 0)
            return;
        noMoreView = LayoutInflater.from(getContext()).inflate(layoutId, recyclerView, false);
        noMoreView.setVisibility(GONE);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        if (recyclerView != null)
            recyclerView.setItemAnimator(animator);
    }

    /**
     * 设置布局管理器
     *
     * @param layoutManager 布局管理器
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null)
            recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 设置 NoMoreView
     * <p>
     * 用于覆盖{@link #setExtra(ExtraConfig)}中创建的NoMoreView
     * </p>
     *
     * @param noMoreView 覆盖NoMoreView
     */
    public void setNoMoreView(View noMoreView) {
        // Replaces the view without touching the adapter; for a plain adapter to be wrapped, it
        // must be set before setAdapter, and an old view already added as a footer stays in the
        // list.
        this.noMoreView = noMoreView;
    }

    /**
     * 设置无需HeadFootAdapter的Adapter
     *
     * @param adapter 实际内容的Adapter
     */
    public void setNoNeedHeadFootAdapter(RecyclerView.Adapter adapter) {
        // Sets the adapter directly: headFootAdapter is not changed and no layout listener is
        // added, so the end-of-list view is never resized on layout through this path.
        this.adapter = adapter;
        if (recyclerView != null)
            recyclerView.setAdapter(adapter);
    }

    /**
     * 设置不需要更多了
     */
    public void setNoNeedMoreView(boolean isNoNeed) {
        this.noNeedMoreView = isNoNeed;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (recyclerView != null)
            recyclerView.addItemDecoration(decoration);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        // Ignored unless the current layout manager is a GridLayoutManager, so that manager must
        // be set first.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    public RefreshController setRefreshListener(RefreshListener refreshListener) {
        return refreshProxy.setRefreshListener(refreshListener);
    }

    @Override
    public RefreshController finishLoadMore() {
        return refreshProxy.finishLoadMore();
    }

    @Override
    public RefreshController finishRefresh() {
        return refreshProxy.finishRefresh();
    }
}
