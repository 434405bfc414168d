/*
 * Tab ids double as TabLayout positions and indexes into TAB_TITLES, so their order must match.
 * The two static readers fetch page state through CourseHelper or the activity's presenter.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.helper.CourseHelper;

/**
 * The detail page's tabs (introduction, outline) and the page state its providers read.
 */
final class CourseDetailTabHelper {
    static final int TAB_DESC = 0;
    static final int TAB_OUTLINE = 1;
    static final int[] TAB_TITLES = {R.string.course_detail_title_desc, R.string.course_detail_title_outline};

    private CourseDetailTabHelper() {
    }

    static int getCourseStatus(WxCourseDetailActivity activity) {
        return CourseHelper.getDetailPresenterState(activity);
    }

    static int getCourseTab(WxCourseDetailActivity activity) {
        return activity.getPresenter().getSelectedTab();
    }
}
