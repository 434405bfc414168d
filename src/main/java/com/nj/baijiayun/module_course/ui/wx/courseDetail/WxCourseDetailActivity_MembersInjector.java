package com.nj.baijiayun.module_course.ui.wx.courseDetail;

/**
 * Field injection of the detail page's model, called by the app component.
 */
public final class WxCourseDetailActivity_MembersInjector {
    private WxCourseDetailActivity_MembersInjector() {
    }

    /**
     * Writes the field directly, so model must stay visible to this package.
     */
    public static void injectModel(WxCourseDetailActivity instance, WxCourseDetailModel model) {
        instance.model = model;
    }
}
