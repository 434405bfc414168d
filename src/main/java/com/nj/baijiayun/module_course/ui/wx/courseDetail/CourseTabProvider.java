/*
 * A Dagger factory that supplies the course tab as an Integer. It takes the WxCourseDetailActivity
 * from its provider and passes it to CourseDetailTabHelper.getCourseTab.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseTabProvider implements Factory<Integer> {
  private final Provider<WxCourseDetailActivity> activityProvider;

  public CourseTabProvider(Provider<WxCourseDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // Each get asks the provider again and recomputes the tab, so nothing is cached in this
    // factory.
    return provideCourseTab(activityProvider);
  }

  public static CourseTabProvider create(Provider<WxCourseDetailActivity> activityProvider) {
    return new CourseTabProvider(activityProvider);
  }

  public static Integer provideCourseTab(Provider<WxCourseDetailActivity> activityProvider) {
    return getCourseTab(activityProvider.get());
  }

  public static int getCourseTab(WxCourseDetailActivity activity) {
    return CourseDetailTabHelper.getCourseTab(activity);
  }
}
