/*
 * Adapts a PublicCourseBean to VideoCourseInfo, reading the bean on every getter call;
 * CourseHelper.createPublicVideoInfo builds it.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.helper.videoplay.VideoCourseInfo;

final class PublicCourseVideoInfo implements VideoCourseInfo {

  final PublicCourseBean publicCourse;

  PublicCourseVideoInfo(PublicCourseBean publicCourse) {
    this.publicCourse = publicCourse;
  }

  @Override
  public String getTitle() {
    return publicCourse.getTitle();
  }

  @Override
  public int getCourseType() {
    return publicCourse.getCourseType();
  }

  @Override
  public String getCourseId() {
    // The bean's own id serves as the course id, turned into a String.
    return String.valueOf(publicCourse.getId());
  }

  @Override
  public String getExtra() {
    return null;
  }
}
