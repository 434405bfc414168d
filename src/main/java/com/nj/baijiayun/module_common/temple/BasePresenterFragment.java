package com.nj.baijiayun.module_common.temple;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.OnItemClickListener;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;
import com.nj.baijiayun.refresh.smartrv.RefreshController;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A list page run by a list presenter of the type the subclass names (the one the app component
 * injected, else made with its no-argument constructor; attached while the view lives). The page's NxRefreshView shows the presenter's
 * pages through the adapter from createAdapter; pulling it down reloads the first page and calls onRefresh.
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseAppFragment<P> implements ListPageView {

    protected View rootView;
    protected P listPresenter;
    protected NxRefreshView refreshView;
    private BaseMultipleTypeRvAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, and the arguments may be null.
        readArguments(getArguments());
        // A presenter already held in mPresenter is used as it is. Reflection runs only when there
        // is none.
        if (mPresenter != null) {
            listPresenter = mPresenter;
            return;
        }
        // Walks up to the nearest parameterized superclass and instantiates its first type
        // argument. For example, extending BasePresenterFragment<FooPresenter> creates a
        // FooPresenter. That argument must be a concrete class.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) type = ((Class<?>) type).getGenericSuperclass();
        try {
            listPresenter = ((Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0]).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the list presenter needs a public no-argument constructor", e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindObservers();
        // The presenter is attached before initData, so the first refresh already finds this view.
        attachPresenters();
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detach comes before super, so the presenter's requests are cancelled while the view
        // still exists. The presenter outlives the view and is attached again with the next one.
        detachPresenters();
        super.onDestroyView();
    }

    @Override
    public P getPresenter() {
        return listPresenter;
    }

    public void readArguments(Bundle arguments) {
    }

    public void bindObservers() {
    }

    @SuppressWarnings("unchecked")
    public void attachPresenters() {
        listPresenter.attachView(this);
    }

    public void detachPresenters() {
        listPresenter.detachView();
    }

    @Override
    protected void initView(View view) {
        rootView = view;
        refreshView = findRefreshView(view);
        // Pages without an NxRefreshView get no adapter, so showPage and showPageError need a
        // refresh view to work.
        if (refreshView == null) return;
        adapter = createAdapter();
        // Item taps go to onBindItemView with a null listener.
        OnItemClickListener<Object> clickListener = (holder, position, itemView, item) ->
                onBindItemView(null, adapter.getItemViewType(position), itemView, item);
        adapter.setOnItemClickListener(clickListener);
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshController controller) {
                // A pull-down reloads the first page without the loading state, then the
                // subclass's onRefresh runs as well.
                if (listPresenter instanceof ListPresenter) ((ListPresenter) listPresenter).refresh(false);
                BasePresenterFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore(RefreshController controller) {
                onLoadMorePage();
            }
        });
        // The app's refresh setup turns pulling down off; a list page pulls down to reload.
        refreshView.setRefreshEnabled(true);
    }

    /** Loads the list's first page when the list presenter loads pages itself. */
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load passes true so the loading state shows.
        if (listPresenter instanceof ListPresenter) ((ListPresenter) listPresenter).refresh(true);
    }

    /** A tap on a list item: its view type, view and item. */
    protected abstract void onBindItemView(OnItemClickListener clickListener, int viewType, View view, Object bean);

    public abstract BaseMultipleTypeRvAdapter createAdapter();

    public abstract void onRefresh();

    /** Pulling up at the end of the list; the list presenter loads its next page. */
    protected void onLoadMorePage() {
        if (listPresenter instanceof ListPresenter) ((ListPresenter) listPresenter).loadMore();
    }

    @Override
    public void showPage(List<?> items, boolean firstPage, boolean hasMore) {
        // firstPage is handed to the adapter unchanged.
        adapter.addAll(items, firstPage);
        // Both are finished because the page may answer either a pull-down or a load-more.
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        refreshView.setLoadMoreEnabled(hasMore);
        if (hasMore) refreshView.removeNoMoreView(); else refreshView.showNoMoreView();
        // The empty view depends on the adapter's total count. An empty later page after a filled
        // first page keeps the content.
        if (adapter.getItemCount() == 0) showNoDataView(); else showContentView();
    }

    @Override
    public void showPageError(Exception e) {
        // On failure the loaded items stay visible and the message shows as a toast. The message
        // may be null.
        showContentView();
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        showToastMsg(e.getMessage());
    }

    /**
     * Searches depth-first, checking the root itself first, and returns the first NxRefreshView in
     * child order.
     */
    private static NxRefreshView findRefreshView(View view) {
        if (view instanceof NxRefreshView) return (NxRefreshView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NxRefreshView found = findRefreshView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
