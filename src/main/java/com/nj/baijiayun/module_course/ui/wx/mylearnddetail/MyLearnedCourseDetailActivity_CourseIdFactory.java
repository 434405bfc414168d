/*
 * Dagger factory that supplies the course id as an Integer. Each get() call resolves the activity
 * from the provider and delegates to MyLearnedCourseDetailModule.provideCourseId. The static
 * create, provide and proxy methods let a component build the factory or obtain the value without
 * an instance. The module's int result is boxed on return.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLearnedCourseDetailActivity_CourseIdFactory
    implements Factory<Integer> {
  private final Provider<MyLearnedCourseDetailActivity> activityProvider;

  public MyLearnedCourseDetailActivity_CourseIdFactory(
      Provider<MyLearnedCourseDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideCourseId(activityProvider);
  }

  public static MyLearnedCourseDetailActivity_CourseIdFactory create(
      Provider<MyLearnedCourseDetailActivity> activityProvider) {
    return new MyLearnedCourseDetailActivity_CourseIdFactory(activityProvider);
  }

  public static Integer provideCourseId(Provider<MyLearnedCourseDetailActivity> activityProvider) {
    // The activity is fetched anew from the provider on every call; nothing is cached here.
    return proxyProvideCourseId(activityProvider.get());
  }

  public static int proxyProvideCourseId(MyLearnedCourseDetailActivity instance) {
    return MyLearnedCourseDetailModule.provideCourseId(instance);
  }
}
