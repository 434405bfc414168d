/*
 * Screen callbacks used by the presenter and its observers. They show course info, play video
 * online by token and id or from a downloaded model, show the QR entry title, set the comment
 * button text and show the hide status.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.baijiayun.download.DownloadModel;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;

public interface MyLearnedCourseDetailView extends BaseView {

  void setInfo(MyLearnedDetailWrapperBean courseBean);

  void playVideo(String token, String videoId);

  void playVideo(DownloadModel model);

  void setQrCodeUi(String title);

  void switchNextRefreshUi();

  void setCommentBtnText(boolean isCommented);

  void setCourseHideStatus(boolean lessonHideStatus);

}
