/*
 * Runnable that tells the activity to select the chapter recorded as last studied, reading that id
 * from the bean when it runs, not when it is built.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;

class LastLearnPositionTask implements Runnable {

  final MyLearnedCourseDetailActivity activity;
  final MyLearnedDetailWrapperBean bean;

  LastLearnPositionTask(MyLearnedCourseDetailActivity activity, MyLearnedDetailWrapperBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void run() {
    activity.selectLastLearnPosition(bean.getLastStudyChapterId());
  }

}
