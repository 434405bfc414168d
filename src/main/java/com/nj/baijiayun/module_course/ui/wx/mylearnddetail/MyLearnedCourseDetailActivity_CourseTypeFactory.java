/*
 * Dagger factory that supplies the course type as an Integer. Each get() call resolves the
 * activity from the provider and delegates to MyLearnedCourseDetailModule.provideCourseType. The
 * static create, provide and proxy methods let a component build the factory or obtain the value
 * without an instance, boxing the module's int result.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnedCourseDetailActivity_CourseTypeFactory implements Factory<Integer> {
  private final Provider<MyLearnedCourseDetailActivity> activityProvider;

  public MyLearnedCourseDetailActivity_CourseTypeFactory(
      Provider<MyLearnedCourseDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideCourseType(activityProvider);
  }

  public static MyLearnedCourseDetailActivity_CourseTypeFactory create(
      Provider<MyLearnedCourseDetailActivity> activityProvider) {
    return new MyLearnedCourseDetailActivity_CourseTypeFactory(activityProvider);
  }

  public static Integer provideCourseType(
      Provider<MyLearnedCourseDetailActivity> activityProvider) {
    // The activity is fetched anew from the provider on every call; nothing is cached here.
    return proxyProvideCourseType(activityProvider.get());
  }

  public static int proxyProvideCourseType(MyLearnedCourseDetailActivity instance) {
    return MyLearnedCourseDetailModule.provideCourseType(instance);
  }
}
