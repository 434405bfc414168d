/*
 * Builds the detail screen and implements the view its presenter drives. initView wires three
 * lists and finds the tab bar and collect button, and registerListener forwards clicks and tab
 * changes to the presenter. initData starts two independent requests, the course and the group-buy
 * teams, and the team result is handled here, with spellId copied into the presenter. Which
 * content is visible follows the presenter's selectedTab, so a refused outline tab keeps the
 * previous content on screen.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.AssembleJoinInfoAdapter;
import com.nj.baijiayun.module_course.adapter.ServiceAdapter;
import com.nj.baijiayun.module_course.bean.response.AssembleJoinInfoResponse;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.bean.PublicDistributionBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.module_public.helper.PriceFormatter;
import com.nj.baijiayun.processor.CourseAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

/**
 * The course detail page (route /course/detail, int extra "courseId"): the course's info, teachers,
 * coupons and services, its open group-buy teams, the introduction and outline tabs, collect, share and
 * start-study buttons.
 */
public class WxCourseDetailActivity extends BaseAppActivity<CourseDetailPresenterImpl> implements CourseDetailView {
    /**
     * Set by the members injector, not a constructor; initData needs it non-null.
     */
    WxCourseDetailModel model;
    private ServiceAdapter serviceAdapter;
    private AssembleJoinInfoAdapter assembleAdapter;
    private BaseRecyclerAdapter outlineAdapter;
    private TabLayout tabLayout;
    private TextView collectView;

    @Override
    protected int bindLayout() {
        return R.layout.course_activity_course_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.course_detail_activity);
        serviceAdapter = new ServiceAdapter(this);
        list(R.id.view_service).setAdapter(serviceAdapter);
        assembleAdapter = new AssembleJoinInfoAdapter(this);
        list(R.id.rv_open).setAdapter(assembleAdapter);
        // The factory chooses the outline item types, and setOutline later fills the adapter with
        // chapters or sections.
        outlineAdapter = CourseAdapterFactory.createOutlineAdapter(this);
        list(R.id.recyclerView).setAdapter(outlineAdapter);
        tabLayout = findViewById(R.id.tabLayout);
        collectView = findViewById(R.id.tv_collect);
    }

    /**
     * Every list gets a vertical LinearLayoutManager before its adapter is set, since a
     * RecyclerView without one lays out no items.
     */
    private RecyclerView list(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return recyclerView;
    }

    @Override
    protected void registerListener() {
        collectView.setOnClickListener(v -> mPresenter.collectCourse());
        findViewById(R.id.view_share_profit).setOnClickListener(v -> mPresenter.shareCourse());
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.startStudy());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter may refuse the tab, so the content shown follows getSelectedTab
                // rather than tab.getPosition.
                mPresenter.switchTab(tab.getPosition());
                showTab(mPresenter.getSelectedTab());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadCourseDetail();
        // Runs independently of loadCourseDetail, so either response may arrive first. A failure
        // here only hides the group-buy section.
        model.loadAssembleTeams().compose(RxSchedulers.applySchedulers()).as(RxLifeHelper.bind(this))
                .subscribe(new BaseCallback<AssembleJoinInfoResponse>() {
                    @Override
                    public void onSuccess(AssembleJoinInfoResponse response) {
                        // spellId is read from the model only now because the model sets it inside
                        // its chained request, before the team list arrives; joinGroup relies on
                        // this copy.
                        mPresenter.spellId = model.spellId;
                        assembleAdapter.addAll(response.getData().getList(), true);
                        // An empty team list hides the section, just as a failure does.
                        findViewById(R.id.view_assemble).setVisibility(response.getData().getList().isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        findViewById(R.id.view_assemble).setVisibility(View.GONE);
                    }
                });
    }

    /**
     * TAB_DESC shows the text and TAB_OUTLINE the list; any other id hides both.
     */
    private void showTab(int tabId) {
        findViewById(R.id.tv_content).setVisibility(tabId == CourseDetailTabHelper.TAB_DESC ? View.VISIBLE : View.GONE);
        findViewById(R.id.recyclerView).setVisibility(tabId == CourseDetailTabHelper.TAB_OUTLINE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTab(int courseType) {
        tabLayout.removeAllTabs();
        for (int title : CourseDetailTabHelper.TAB_TITLES) {
            // Tabs are added unselected, so the explicit selectTab below fires onTabSelected,
            // which runs switchTab and showTab for the presenter's current tab.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
        tabLayout.selectTab(tabLayout.getTabAt(mPresenter.getSelectedTab()));
    }

    @Override
    public void setInfo(List<PublicCouponBean> coupons, PublicCourseDetailBean info) {
        ((TextView) findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) findViewById(R.id.tv_price)).setText(PriceFormatter.formatCentsTrimmed(info.getPrice()));
        StringBuilder teachers = new StringBuilder();
        for (PublicTeacherBean teacher : info.getTeachers()) {
            // The 、 separator goes before every name but the first, so teachers A, B, C give
            // A、B、C, and no teachers leave the text empty.
            teachers.append(teachers.length() > 0 ? "、" : "").append(teacher.getName());
        }
        ((TextView) findViewById(R.id.tv_teacher_and_time)).setText(teachers);
        StringBuilder couponText = new StringBuilder();
        for (PublicCouponBean coupon : coupons) {
            // One coupon title per line, with a newline before each but the first; no coupons
            // leave the view empty.
            couponText.append(couponText.length() > 0 ? "\n" : "").append(coupon.getTitle());
        }
        ((TextView) findViewById(R.id.tv_coupon)).setText(couponText);
        serviceAdapter.addAll(info.getServices(), true);
        ((TextView) findViewById(R.id.tv_content)).setText(info.getDescription());
        ((TextView) findViewById(R.id.tv_submit)).setText(mPresenter.isPurchased() ? R.string.course_learn_right_now : R.string.course_join_study);
    }

    @Override
    public void setShareProfit(PublicDistributionBean distribution) {
        // Visible whenever a distribution object is present, whatever it contains.
        findViewById(R.id.view_share_profit).setVisibility(distribution == null ? View.GONE : View.VISIBLE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setOutline(List outline) {
        outlineAdapter.addAll(outline, true);
    }

    @Override
    public void collectStateChange(int courseId, boolean isCollect) {
        // Writes the state back to the presenter first, so the next collect click sends the
        // opposite request.
        mPresenter.setCollected(isCollect);
        collectView.setText(isCollect ? R.string.public_collect_status_collected : R.string.public_collect_status_un_collect);
    }

    @Override
    protected void onDestroy() {
        // Stops the team adapter's timers before destruction so none outlive the page.
        assembleAdapter.cancelAllTimers();
        super.onDestroy();
    }
}
