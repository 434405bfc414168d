package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the course type by asking the module to read it from the activity. Every get() resolves
 * the activity from the provider again.
 */
public final class MyLearnedCourseDetailActivity_CourseTypeFactory implements Factory<Integer> {
  private final Provider<MyLearnedCourseDetailActivity> mianActivityProvider;

  public MyLearnedCourseDetailActivity_CourseTypeFactory(
      Provider<MyLearnedCourseDetailActivity> mianActivityProvider) {
    this.mianActivityProvider = mianActivityProvider;
  }

  @Override
  public Integer get() {
    return provideCourseType(mianActivityProvider);
  }

  public static MyLearnedCourseDetailActivity_CourseTypeFactory create(
      Provider<MyLearnedCourseDetailActivity> mianActivityProvider) {
    return new MyLearnedCourseDetailActivity_CourseTypeFactory(mianActivityProvider);
  }

  /**
   * Unwraps the provider and defers to the module; the int result is boxed to Integer on return.
   */
  public static Integer provideCourseType(
      Provider<MyLearnedCourseDetailActivity> mianActivityProvider) {
    return proxyProvideCourseType(mianActivityProvider.get());
  }

  public static int proxyProvideCourseType(MyLearnedCourseDetailActivity instance) {
    return MyLearnedCourseDetailModule.provideCourseType(instance);
  }
}
