/*
 * Screen side of the detail page. setOutline receives a raw list holding either chapters or flat
 * sections, and collectStateChange is where the activity writes the collected flag back into its
 * presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_public.bean.PublicCouponBean;
import com.nj.baijiayun.module_public.bean.PublicCourseDetailBean;
import com.nj.baijiayun.module_public.bean.PublicDistributionBean;

import java.util.List;

/**
 * The course detail screen as its presenter drives it.
 */
public interface CourseDetailView extends BaseView {
    void setTab(int courseType);

    void setInfo(List<PublicCouponBean> coupons, PublicCourseDetailBean info);

    void setShareProfit(PublicDistributionBean distribution);

    void setOutline(List outline);

    void collectStateChange(int courseId, boolean isCollect);
}
