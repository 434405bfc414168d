package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import dagger.MembersInjector;

/**
 * Writes the injected course type and id straight into the activity's fields, so those fields
 * cannot be private.
 */
public final class MyLearnedCourseDetailActivity_MembersInjector implements MembersInjector<MyLearnedCourseDetailActivity> {

  public static void injectCourseType(MyLearnedCourseDetailActivity instance, int course_type) {
    instance.mCourseType = course_type;
  }

  public static void injectCourseId(MyLearnedCourseDetailActivity instance, int course_id) {
    instance.mCourseId = course_id;
  }

  /**
   * Nothing to do here: the app component calls the static injectors with its own values.
   */
  @Override
  public void injectMembers(MyLearnedCourseDetailActivity instance) {
  }
}
