/*
 * Shows a sortable list of either courses or books for distribution, chosen by the user type
 * parsed from the arguments. initView builds the tab strip: an optional course-type filter plus
 * price, commission and sales sort tabs. The tab listeners write courseTypeId and the three order
 * fields, then call refreshData. createLoader picks CourseListLoader or BookListLoader; these read
 * those package-private fields for each page request and call setCommissionToCourses or
 * setCommissionToBooks while parsing. The share button goes through ShareButtonListener to
 * shareCourseList, and ShareCallback handles the result.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.basic.widget.attrtab.TabItem;
import com.nj.baijiayun.basic.widget.attrtab.TabIndicatorView;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.temple.ListLoader;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_common.util.TypeFragmentHelper;
import com.nj.baijiayun.module_common.widget.tabs.DoubleTriangleTab;
import com.nj.baijiayun.module_distribution.R;
import com.nj.baijiayun.module_distribution.api.DistributionApi;
import com.nj.baijiayun.module_distribution.bean.res.DtbBookListResponse;
import com.nj.baijiayun.module_distribution.bean.res.DtbCourseListResponse;
import com.nj.baijiayun.module_distribution.helper.DistributionTypeHelper;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.temple.BaseListFragment;
import com.nj.baijiayun.module_public.widget.tab.SingleListTabView;
import com.nj.baijiayun.processor.DistributionAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.OnItemClickListener;
import com.nj.baijiayun.refresh.recycleview.SpaceItemDecoration;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：分销列表页面
 */
public class DistributionListFragment extends BaseListFragment {

    private TabIndicatorView tabIndicator;
    private FrameLayout frameLayout;
    /**
     * Course category id sent with course list requests. It stays 0 until an item is picked in the
     * type filter, and the book loader does not use it.
     */
    int courseTypeId;
    /**
     * Sort directions. Each is "asc" or "desc" once its tab has fired, and null before that. All
     * three are sent with every request, so changing one keeps the others at their last value.
     */
    String priceOrder;
    String commissionOrder;
    String salesOrder;
    /**
     * Null when the user type is not a course type. CourseClassifyCallback passes it to
     * CourseTypeMapper to fill its options.
     */
    SingleListTabView courseTypeFilter;
    /**
     * Set from the fragment arguments in onParseArguments. createCourseTypeFilter and createLoader
     * read it to choose between course and book behaviour.
     */
    private int userType;

    private TextView shareProfitText;
    private View shareProfitView;

    /**
     * Set only by CourseClassifyCallback on success, so after a failure the next call to
     * loadCourseTypes sends the request again.
     */
    boolean classifyLoaded = false;

    /**
     * Runs on first load and every time the type filter opens; once the categories have arrived,
     * the flag stops further requests.
     */
    private void loadCourseTypes() {
        if (classifyLoaded) {
            return;
        }
        HttpManager.getInstance().getClient().create(UserApi.class)
                .getCourseClassify()
                .compose(RxSchedulers.applySchedulers())
                .as(RxLifeHelper.bind(this))
                .subscribe(new CourseClassifyCallback(this));
    }

    /**
     * Asks for share info with fixed arguments (0, 1, "courselist") and then opens the share
     * dialog.
     */
    final void shareCourseList() {
        HttpManager.getInstance().getClient().create(DistributionApi.class)
                .getShareInfo(0, 1, "courselist")
                .compose(RxSchedulers.applySchedulers())
                .as(RxLifeHelper.bind(this))
                .subscribe(new ShareCallback(this));
    }

    // 课程分类选项
    private SingleListTabView createCourseTypeFilter() {
        SingleListTabView typeTab = null;
        // For book types no filter is built and null is returned, so initTabs adds only the three
        // sort tabs.
        if (DistributionTypeHelper.isCourse(userType)) {
            typeTab = new SingleListTabView(frameLayout);
            typeTab.setTitle(getContext().getString(R.string.public_course_type));
            // Categories are fetched when the dropdown is shown, not when the tab is built.
            typeTab.setStateListener(show -> {
                if (show) {
                    loadCourseTypes();
                }
            });
            // Picking a category stores its id and refreshes the list, so the next request carries
            // the new id.
            typeTab.setOnItemSelectedListener((position, selected) -> {
                courseTypeId = selected.getItemId();
                refreshData();
            });
        }
        return typeTab;
    }

    private void initTabs() {
        List<TabItem> tabs = new ArrayList<>();
        courseTypeFilter = createCourseTypeFilter();
        if (courseTypeFilter != null) {
            tabs.add(courseTypeFilter);
        }
        DoubleTriangleTab priceTab = new DoubleTriangleTab();
        priceTab.setTitle("价格");
        DoubleTriangleTab commissionTab = new DoubleTriangleTab();
        commissionTab.setTitle("佣金");
        DoubleTriangleTab salesTab = new DoubleTriangleTab();
        salesTab.setTitle("销量");

        priceTab.setStateListener(show -> {
            // Example: if the tab reports selected, priceOrder becomes "desc" and the list is
            // refreshed, while the commission and sales orders keep their values.
            priceOrder = priceTab.isSelected() ? "desc" : "asc";
            refreshData();
        });
        commissionTab.setStateListener(show -> {
            commissionOrder = commissionTab.isSelected() ? "desc" : "asc";
            refreshData();
        });
        salesTab.setStateListener(show -> {
            salesOrder = salesTab.isSelected() ? "desc" : "asc";
            refreshData();
        });
        tabs.add(priceTab);
        tabs.add(commissionTab);
        tabs.add(salesTab);
        // Tabs are passed in the order they were built: the optional type filter first, then
        // price, commission and sales.
        tabIndicator.setTabs(tabs.toArray(new TabItem[tabs.size()]));
    }

    @Override
    public void onFirstLoad() {
        // Fetches the categories ahead of time so the filter has options; classifyLoaded keeps
        // this from repeating once they are loaded.
        loadCourseTypes();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        // Relies on shareProfitView having been looked up in initView.
        shareProfitView.setOnClickListener(new ShareButtonListener(this));
    }

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        tabIndicator = mainView.findViewById(R.id.tabIndicator);
        frameLayout = mainView.findViewById(R.id.frameLayout);
        NxRefreshView refreshView = getRefreshView();
        SpaceItemDecoration itemDecoration = SpaceItemDecoration.create();
        itemDecoration.setSpace(10);
        refreshView.addItemDecoration(itemDecoration);
        // initTabs needs tabIndicator and frameLayout, which are looked up just above, and
        // userType from the arguments.
        initTabs();

        shareProfitText = mainView.findViewById(R.id.tv_share_profit);
        shareProfitView = mainView.findViewById(R.id.view_share_profit);
        // The share entry is shown and labelled for sharing courses whether the list holds courses
        // or books.
        shareProfitView.setVisibility(View.VISIBLE);
        shareProfitText.setText("分享课程");
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return DistributionAdapterFactory.createDefaultAdapter(getContext());
    }

    @Override
    protected ListLoader createLoader() {
        // Any type that isCourse rejects gets the book loader.
        DistributionApi distributionApi = HttpManager.getInstance().getClient().create(DistributionApi.class);
        if (DistributionTypeHelper.isCourse(userType)) {
            return new CourseListLoader(this, distributionApi);
        }
        return new BookListLoader(this, distributionApi);
    }

    @Override
    public void onParseArguments(Bundle arguments) {
        super.onParseArguments(arguments);
        userType = TypeFragmentHelper.getType(arguments);
    }

    @Override
    protected void onItemClick(OnItemClickListener listener, int position, View v, Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.distribution_fragment_list;
    }

    /**
     * Copies the list-level commission type onto every course item; for example, commissionType 2
     * with three courses sets 2 on all three. A null list is skipped.
     */
    void setCommissionToCourses(DtbCourseListResponse response) {
        int commission = response.getData().getCommissionType();
        if (response.getData().getList() != null) {
            for (int i = 0; i < response.getData().getList().size(); i++) {
                response.getData().getList().get(i).setCommissionType(commission);
            }
        }
    }
    /**
     * Same as setCommissionToCourses, but for book items.
     */
    void setCommissionToBooks(DtbBookListResponse response) {
        int commission = response.getData().getCommissionType();
        if (response.getData().getList() != null) {
            for (int i = 0; i < response.getData().getList().size(); i++) {
                response.getData().getList().get(i).setCommissionType(commission);
            }
        }
    }
}
