/*
 * Shows a filterable course list. A tab strip with category, sort and course-type tabs sets
 * filters on the inherited list presenter, which reloads after each change. An injected second
 * presenter supplies course types and category filter data through showCourseTypes and
 * setFilterList. Arguments can fix a course type and recommend id, and a bus event can replace
 * both after clearing every filter.
 */
package com.nj.baijiayun.module_main.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.basic.widget.attrtab.TabIndicatorView;
import com.nj.baijiayun.module_common.temple.BasePresenterFragment;
import com.nj.baijiayun.module_common.widget.tabs.TabItem;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.CourseTypeBean;
import com.nj.baijiayun.module_main.mvp.contract.SelectCoursePresenter;
import com.nj.baijiayun.module_main.mvp.contract.SelectCourseView;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;
import com.nj.baijiayun.module_public.helper.PresenterHelper;
import com.nj.baijiayun.module_public.helper.ViewUtils;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenter;
import com.nj.baijiayun.module_public.widget.filter.FilterUtils;
import com.nj.baijiayun.module_public.widget.tab.FilterTabView;
import com.nj.baijiayun.module_public.widget.tab.SingleListTabView;
import com.nj.baijiayun.processor.MainAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectCourseFragment extends BasePresenterFragment<CourseListPresenter> implements SelectCourseView {

    /**
     * Loads course types and filter options; it is attached and detached together with the base
     * presenters.
     */
    @Inject
    SelectCoursePresenter presenter;

    private FrameLayout frameLayout;
    private TabIndicatorView tabIndicator;
    private FilterTabView categoryTab;
    private SingleListTabView sortTab;
    private SingleListTabView courseTypeTab;
    private View searchView;
    /**
     * Last list passed to showCourseTypes; a course-type tab position indexes into it, so both
     * must keep the same order.
     */
    private List<CourseTypeBean> courseTypes;
    /**
     * Parallel to sortValues: the sort entry at position i sends sortValues[i], so the two arrays
     * must stay the same length and order.
     */
    private int[] sortNameResIds = {R.string.public_sort_common, R.string.public_sort_new, R.string.public_sort_hot,
            R.string.public_sort_price_asc, R.string.public_sort_price_desc};
    private int[] sortValues = {0, 1, 2, 3, 4};
    /**
     * Zero, the Bundle default when the argument is absent, means no fixed type, and the
     * course-type tab is then shown; any other value hides it.
     */
    private int courseType;
    private int recommendId;
    private boolean needAppBar = true;

    private void setupTabs() {
        ArrayList<com.nj.baijiayun.basic.widget.attrtab.TabItem> tabItems = new ArrayList<>();
        categoryTab.setTitle(getString(R.string.design_category));
        tabItems.add(categoryTab);
        sortTab.setTitle(getString(R.string.design_sort_com));
        tabItems.add(sortTab);
        courseTypeTab.setTitle(getString(R.string.design_course_type));
        tabItems.add(courseTypeTab);
        tabIndicator.setTabs(tabItems.toArray(new com.nj.baijiayun.basic.widget.attrtab.TabItem[tabItems.size()]));
        bindListeners();
        categoryTab.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        categoryTab.getContainer().setPadding(ScreenUtils.dpToPx(18.0F), 0, 0, 0);
        courseTypeTab.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        courseTypeTab.getContainer().setPadding(0, 0, ScreenUtils.dpToPx(18.0F), 0);
        // With a fixed course type this tab is hidden, so the category tab is centred and the 18dp
        // end padding on the course-type container is dropped.
        ViewUtils.setVisible(courseTypeTab.getContainer(), courseType == 0);
        if (courseType != 0) {
            categoryTab.setGravity(Gravity.CENTER);
            courseTypeTab.getContainer().setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void showCourseTypes(List<CourseTypeBean> courseTypeBeans) {
        // A null list is ignored, leaving any earlier course types and tab entries in place.
        if (courseTypeBeans == null) return;
        this.courseTypes = courseTypeBeans;
        final List<TabItem> courseTabs = new ArrayList<>();
        // One tab entry per bean, by name and in list order, so a tab position matches the index
        // used by the selection listener.
        for (CourseTypeBean type : courseTypeBeans) {
            courseTabs.add(new TabItem(type.getName()));
        }
        courseTypeTab.setData(courseTabs);
    }

    private void bindViews() {
        tabIndicator = rootView.findViewById(R.id.tabIndicator);
        searchView = rootView.findViewById(R.id.view_search);
        frameLayout = rootView.findViewById(R.id.frameLayout);
        ((TextView) rootView.findViewById(R.id.tv_page_title)).setText(getActivity().getString(R.string.main_course_list));
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (arguments == null) {
            return;
        }
        // Absent ints read as 0, which initData treats as unset; needAppBar defaults to true.
        courseType = arguments.getInt("courseType");
        recommendId = arguments.getInt("recommendId");
        needAppBar = arguments.getBoolean("needAppBar", true);
    }

    @Override
    public void bindObservers() {
        super.bindObservers();
        PresenterHelper.bind(SelectCourseFragment.this, getPresenter());
        // A login (true) forces a list refresh; false and null are ignored.
        LiveDataBus.get().with("login_status_change", Boolean.class).observe(this, loggedIn -> {
            if (loggedIn != null && loggedIn) {
                listPresenter.refresh(true);
            }
        });

        // Payload is "<courseType>;<recommendId>"
        LiveDataBus.get().with("select_course_type_tab", String.class).observe(this, payload -> {
            if (payload != null) {
                // For example "2;15" becomes course type 2 and recommend id 15; filters and all
                // three tabs are cleared first so no stale selection survives.
                String[] types = payload.split(";");
                listPresenter.resetFilters();
                // The tabs may still be null here because they are created only in initData.
                if (courseTypeTab != null)
                    courseTypeTab.reset();
                if (sortTab != null)
                    sortTab.reset();
                if (categoryTab != null)
                    categoryTab.reset();
                listPresenter.setCourseType(Integer.parseInt(types[0]));
                listPresenter.setRecommendId(Integer.parseInt(types[1]));
                listPresenter.refresh(true);
            }
        });
        // Relies on searchView having been set by bindViews during initView; a tap opens the
        // course search route through ARouter.
        searchView.setOnClickListener(v -> ARouter.getInstance().build("/course/search").navigation());
    }

    private void bindListeners() {

        List<TabItem> sortItems = new ArrayList<>();
        for (int nameResId : sortNameResIds) {
            sortItems.add(new TabItem(getString(nameResId)));
        }
        sortTab.setData(sortItems);

        sortTab.setOnItemSelectedListener((position, view) -> {
            // For example, picking the third entry (hot) sends sort value 2 and then reloads the
            // list.
            listPresenter.setSort(sortValues[position]);
            listPresenter.reload();
        });

        courseTypeTab.setOnItemSelectedListener((position, view) -> {
            // Selections made before showCourseTypes has delivered a list are ignored; after that,
            // the chosen bean's id and vip flag both go to the presenter before the reload.
            if (courseTypes == null) return;
            listPresenter.setCourseType(courseTypes.get(position).getId());
            listPresenter.setVip(courseTypes.get(position).getVip());
            listPresenter.reload();
        });

        categoryTab.setOnConfirmListener(value -> {
            listPresenter.setAttrFilter(value);
            listPresenter.reload();
        });
    }

    // 构造 tabView
    private void createTabs() {
        categoryTab = new FilterTabView(frameLayout);
        sortTab = new SingleListTabView(frameLayout);
        courseTypeTab = new SingleListTabView(frameLayout);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ViewUtils.setVisible(view.findViewById(R.id.cl_tool_bar), needAppBar);
        ViewUtils.setVisible(view.findViewById(R.id.view_status_bar), needAppBar);
        bindViews();
    }

    @Override
    public void detachPresenters() {
        super.detachPresenters();
        presenter.detachView();
    }

    @Override
    public void attachPresenters() {
        super.attachPresenters();
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_select_course;
    }

    @Override
    protected void onBindItemView(OnItemClickListener clickListener, int viewType, View view, Object bean) {

    }

    @Override
    public BaseMultipleTypeRvAdapter createAdapter() {
        return MainAdapterFactory.createDefaultAdapter(getContext());
    }

    @Override
    public void setFilterList(List<PublicAttrClassifyBean> attrClassifyBeans) {
        // Needs createTabs to have run, since categoryTab is dereferenced directly.
        categoryTab.setData(FilterUtils.convert(attrClassifyBeans));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The fixed type and recommend id reach the list presenter before super.initData, so the
        // base initialisation already sees them; zero values leave the presenter unchanged.
        if (courseType != 0) {
            listPresenter.setCourseType(courseType);
        }
        if (recommendId != 0) {
            listPresenter.setRecommendId(recommendId);
        }

        super.initData(savedInstanceState);

        // createTabs must precede setupTabs, and both precede loadData, because showCourseTypes
        // and setFilterList write straight into the tabs.
        createTabs();
        setupTabs();

        presenter.loadData();
    }
}
