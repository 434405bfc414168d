package com.nj.baijiayun.module_public.temple;

import android.os.Bundle;
import android.view.View;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.temple.ListLoader;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.OnItemClickListener;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;
import com.nj.baijiayun.refresh.smartrv.RefreshController;
import com.nj.baijiayun.refresh.smartrv.RefreshListener;

import java.util.List;

/**
 * A paged list page: the loader from createLoader fetches page after page into the adapter from
 * createAdapter, shown in the page's NxRefreshView (id refreshLayout); pulling down reloads from page
 * one, pulling up loads the next page while the last one came back full. onFirstLoad runs once,
 * when the page first shows.
 */
public abstract class BaseListFragment extends BaseAppFragment {

    /** The pages of the app's list endpoints hold this many items; a shorter page is the last. */
    private static final int PAGE_SIZE = 10;

    private NxRefreshView refreshView;
    private BaseRecyclerAdapter adapter;
    private ListLoader<?> loader;
    /**
     * The last page that came back. It moves only on success, so a failed load more asks for the
     * same next page again.
     */
    private int page = 1;
    /**
     * Set on the first resume of this instance, so onFirstLoad runs once per instance.
     */
    private boolean firstLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments may be null here; onParseArguments receives it unchanged.
        onParseArguments(getArguments());
    }

    public void onParseArguments(Bundle arguments) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_fragment_list;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView(View mainView) {
        refreshView = mainView.findViewById(R.id.refreshLayout);
        adapter = createAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener<Object>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, int position, View view, Object item) {
                // Passes this anonymous listener, not the fragment, as the listener argument.
                BaseListFragment.this.onItemClick(this, position, view, item);
            }
        });
        refreshView.setAdapter(adapter);
        refreshView.setRefreshEnabled(true);
        // load reads loader, so it must be set before initData or a refresh runs.
        loader = createLoader();
    }

    @Override
    public final void registerListener() {
        bindListeners();
    }

    public void bindListeners() {
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshController controller) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshController controller) {
                // Asks for the page after the last loaded one; page itself moves only when that
                // page arrives.
                load(page + 1);
            }
        });
    }

    @Override
    public void initData() {
        refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstLoaded) {
            firstLoaded = true;
            onFirstLoad();
        }
    }

    public void onFirstLoad() {
    }

    public NxRefreshView getRefreshView() {
        return refreshView;
    }

    /** Loads the list again from its first page. */
    public void refreshData() {
        load(1);
    }

    @SuppressWarnings("unchecked")
    private void load(int pageToLoad) {
        // Bound to the fragment's life through RxLifeHelper; applySchedulers decides the threads.
        loader.load(pageToLoad)
                .compose(RxSchedulers.applySchedulers())
                .as(RxLifeHelper.bind(this))
                .subscribe(items -> {
                    page = pageToLoad;
                    List<?> list = items;
                    // The flag is true only for the first page, the one a refresh loads.
                    adapter.addAll(list, pageToLoad == 1);
                    // A full page of 10 may have more after it. A page of 7 ends load more and
                    // shows the no-more view. A last page of exactly 10 leaves load more on, and
                    // the next request comes back empty.
                    refreshView.setLoadMoreEnabled(list.size() >= PAGE_SIZE);
                    if (list.size() >= PAGE_SIZE) refreshView.removeNoMoreView(); else refreshView.showNoMoreView();
                    loadFinish(true);
                }, e -> {
                    showToastMsg(e.getMessage());
                    loadFinish(false);
                });
    }

    /** After each page, loaded or not. */
    public void loadFinish(boolean success) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Checks the adapter's total rather than this page, so an empty later page or a failed
        // refresh still shows the rows already loaded.
        if (adapter.getItemCount() == 0) showNoDataView(); else showContentView();
    }

    public abstract BaseRecyclerAdapter createAdapter();

    protected abstract ListLoader createLoader();

    /** A tap on a row: the list's click listener, the row's position, view and item. */
    protected abstract void onItemClick(OnItemClickListener listener, int position, View v, Object data);
}
