/*
 * Adapts a MyLearnedDetailWrapperBean.Course to VideoCourseInfo by delegating each getter to the
 * held course at call time, so later changes to the course are visible.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;
import com.nj.baijiayun.module_public.helper.videoplay.VideoCourseInfo;

final class LearnedCourseVideoInfo implements VideoCourseInfo {

  final MyLearnedDetailWrapperBean.Course course;

  LearnedCourseVideoInfo(MyLearnedDetailWrapperBean.Course course) {
    this.course = course;
  }

  @Override
  public String getTitle() {
    return course.getTitle();
  }

  @Override
  public int getCourseType() {
    return course.getCourseType();
  }

  @Override
  public String getCourseId() {
    // The numeric course id is turned into text because the interface exposes ids as String.
    return String.valueOf(course.getCourseId());
  }

  @Override
  public String getExtra() {
    return null;
  }
}
