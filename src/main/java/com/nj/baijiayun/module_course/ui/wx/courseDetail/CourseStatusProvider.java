/*
 * A Dagger factory that supplies the course status as an Integer. It takes the
 * WxCourseDetailActivity from its provider and passes it to CourseDetailTabHelper.getCourseStatus.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseStatusProvider implements Factory<Integer> {
  private final Provider<WxCourseDetailActivity> activityProvider;

  public CourseStatusProvider(Provider<WxCourseDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // Each get asks the provider again and recomputes the status, so nothing is cached in this
    // factory.
    return provideCourseStatus(activityProvider);
  }

  public static CourseStatusProvider create(Provider<WxCourseDetailActivity> activityProvider) {
    return new CourseStatusProvider(activityProvider);
  }

  public static Integer provideCourseStatus(Provider<WxCourseDetailActivity> activityProvider) {
    return getCourseStatus(activityProvider.get());
  }

  public static int getCourseStatus(WxCourseDetailActivity activity) {
    return CourseDetailTabHelper.getCourseStatus(activity);
  }
}
