/*
 * Builds the home tab's page and fills it from two presenters. The banner, the grid of entries and
 * one list come from the inherited presenter's loadIndex. The course pages come from the separate
 * course list presenter, whose refresh fills the same list. The two answers can arrive in either
 * order. indexItemCount keeps them apart: the home items always sit at the head of the list and
 * the courses follow them. So each answer replaces only its own part of the list.
 */
package com.nj.baijiayun.module_main.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.temple.ListPageView;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.adapter.viewpager.DrawableIndicator;
import com.nj.baijiayun.module_main.bean.EntranceBean;
import com.nj.baijiayun.module_main.bean.HomeIndexBean;
import com.nj.baijiayun.module_main.bean.NavBean;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.module_main.helper.HomeTabHelper;
import com.nj.baijiayun.module_main.mvp.contract.MainClassPresenter;
import com.nj.baijiayun.module_main.mvp.contract.MainClassView;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenter;
import com.nj.baijiayun.module_public.widget.banner.BannerImageAdapter;
import com.nj.baijiayun.processor.MainAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: the banner (a tap opens its link), the shortcut entries, then one list of the
 * appointed teachers and the books of the server's home page (the base presenter's) followed by the
 * first page of the course list (the injected course list presenter's), on white.
 */
public class ListFragment extends ScrollableFragment<MainClassPresenter> implements MainClassView, ListPageView {
    /**
     * The course list presenter that feeds showPage and showPageError. It is attached in initView
     * and detached in onDestroyView, so it never holds a destroyed view.
     */
    CourseListPresenter presenter;
    private BannerViewPager<NewBannerBean> banner;
    private BaseMultipleTypeRvAdapter entranceAdapter;
    private BaseMultipleTypeRvAdapter adapter;
    /**
     * How many items at the head of adapter came from the last showIndex. For example, a teacher
     * block and three books give 4, so courses start at position 4; zero until the home page
     * arrives.
     */
    private int indexItemCount;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_index;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        banner = view.findViewById(R.id.banner);
        // A tap on a banner opens the link content of the banner at the tapped position, through
        // the same router handling as the entries.
        banner.setAdapter(new BannerImageAdapter<>()).setAutoPlay(true)
                .setIndicatorView(((DrawableIndicator) view.findViewById(R.id.indicator_view))
                        .setIndicatorRes(R.drawable.main_shap_home_top_tab_normal, R.drawable.main_shap_home_top_tab_pressed))
                .setOnPageClickListener(position -> HomeTabHelper.openTab(banner.getData().get(position).getLinkContent()));
        RecyclerView entrances = view.findViewById(R.id.rv);
        // Four entries per row.
        entrances.setLayoutManager(new GridLayoutManager(getContext(), 4));
        entranceAdapter = MainAdapterFactory.createEntranceAdapter(getContext());
        entrances.setAdapter(entranceAdapter);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list does not scroll by itself and the page's outer
        // scroll view moves everything together.
        list.setNestedScrollingEnabled(false);
        adapter = MainAdapterFactory.createDefaultAdapter(getContext());
        list.addItemDecoration(new ItemTypeDecoration(this, adapter));
        list.setAdapter(adapter);
        // Must happen before initData's refresh so the first page finds a view to report to.
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        // Both loads run independently. Neither waits for the other, which is why showIndex and
        // showPage each touch only their own range of the list.
        mPresenter.loadIndex();
        presenter.refresh(false);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showIndex(HomeIndexBean index) {
        banner.setData(index.getBanner());
        List<EntranceBean> entries = new ArrayList<>();
        for (NavBean nav : index.getNav()) {
            // Every entry gets the same drawable as its icon; only title and router come from the
            // server's nav item.
            entries.add(new EntranceBean(nav.getName(), R.drawable.main_shap_home_top_tab_pressed, nav.getRouter()));
        }
        entranceAdapter.addAll(entries, true);
        List<Object> items = new ArrayList<>();
        // The teacher wrapper is a single item and each book is one item, so the count is 1 plus
        // the number of books.
        items.add(index.getTeacher());
        items.addAll(index.getBook());
        // Removes the previous home items so a reload does not duplicate them. On the first call
        // indexItemCount is 0 and nothing is removed. If courses arrived first, the new items go
        // in front of them.
        adapter.getAllItems().subList(0, indexItemCount).clear();
        adapter.getAllItems().addAll(0, items);
        indexItemCount = items.size();
        // The items were changed directly through getAllItems, so the adapter must be told to
        // redraw the whole list.
        adapter.notifyDataSetChanged();
    }

    /** The courses follow the home page's items. */
    @Override
    public void showPage(List<?> items, boolean firstPage, boolean hasMore) {
        if (firstPage) {
            // A first page replaces only the courses. For example, with indexItemCount 4 and 14
            // items, positions 4 to 13 are cleared. If the home page has not come yet, the whole
            // list is cleared.
            adapter.getAllItems().subList(indexItemCount, adapter.getItemCount()).clear();
        }
        adapter.addAll(items);
    }

    @Override
    public void showPageError(Exception e) {
        showToastMsg(e.getMessage());
    }
}
