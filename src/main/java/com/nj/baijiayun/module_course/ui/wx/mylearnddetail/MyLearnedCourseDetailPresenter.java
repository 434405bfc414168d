/*
 * Drives the learned-course detail screen from an injected course id and type. SectionListObserver
 * fills course, chapterList and the section index; the other methods read that shared state.
 * Actions such as play, open, download, comment and hide submit API requests through
 * submitRequest. Each request is paired with an observer in this package that writes results back
 * into these fields and updates the view. Most actions need loadCourseDetail to have succeeded
 * first, since several read course without a null check.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_common.utils.DialogUtils;
import com.nj.baijiayun.module_common.widget.dialog.CommonMDDialog;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.helper.CourseHelper;
import com.nj.baijiayun.module_course.bean.wx.CourseQrBean;
import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_public.helper.setting.task.CourseSettingTask;
import com.nj.baijiayun.module_public.p_base.dialog.QrCodeDialog;
import com.nj.baijiayun.module_public.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MyLearnedCourseDetailPresenter extends AbstractMyLearnedCourseDetailPresenter {


  @Inject
  CourseApi courseApi;

  @Inject
  int courseType;

  @Inject
  int courseId;

  /**
   * Last section the user chose to play, open locally or download; switchNextVideo advances from
   * it.
   */
  private int currentSectionId;

  /**
   * Mixed list of SectionBean and ChapterBean items as returned by the server; SectionListObserver
   * flattens it into sectionMap and sectionList.
   */
  List chapterList;
  MyLearnedDetailWrapperBean.Course course;
  private CommentDialog commentDialog;
  CourseQrBean courseQrBean;
  Map<Integer, SectionBean> sectionMap = new HashMap<>();
  List<SectionBean> sectionList = new ArrayList<>();
  /**
   * Set by PlayVideoObserver only after an inline play succeeds, so it can lag behind
   * currentSectionId while a request is pending.
   */
  int playingSectionId;

  @Inject
  public MyLearnedCourseDetailPresenter() {
  }

  @Override
  public boolean isRecordedCourse() {
    return CourseHelper.isRecordedStatus(courseType);
  }

  @Override
  public boolean isCoursePreviewStudy() {
    // A null course, meaning details are not loaded yet, counts as preview-only.
    return course == null || !course.isCanStudy();
  }

  @Override
  public void toCourseInfo() {
    Postcard postcard = ARouter.getInstance()
        .build("/course/detail");
    postcard.withInt("courseId", courseId);
    postcard.navigation();
  }

  @Override
  public boolean isStudentSitAway() {
    return course.isLimit();
  }

  @Override
  public void hideCourse() {
    // Hidden courses are unhidden at once; hiding first shows a hint dialog and sends the request
    // only after the positive button is pressed.
    if (course.isHide()) {
      updateCourseHideStatus(courseId, course.isHide());
    } else {
      CommonMDDialog dialog = DialogUtils.createCommonMDDialog((Context) mView);
      dialog.hideNegativeButton().setContentTxt(((Context) mView).getString(R.string.course_hide_course_hint))
          .setPositiveTxt(R.string.public_i_known).setOnPositiveClickListener(() -> {
        updateCourseHideStatus(courseId, course.isHide());
        dialog.dismiss();
      }).show();
    }
  }

  final void loadCourseSettings() {
    new CourseSettingTask().load();
  }

  final void refreshCommentButton() {
    if (course != null) {
      mView.setCommentBtnText(course.isCommented());
    }
  }

  @Override
  public void lookWxGroup() {
    if (courseQrBean == null) {
      return;
    }
    QrCodeDialog qrCodeDialog = new QrCodeDialog(((Context) mView), courseQrBean.getCourseQrcodeImg());
    qrCodeDialog.expandCover();
    qrCodeDialog.show();
  }

  @Override
  public void switchNextVideo() {
    // Example: with sections [11, 12, 13] and currentSectionId 12, index is 1, so 12 is unchecked
    // and 13 is checked and played; at 13 (index 2 = size − 1) nothing happens.
    SectionBean sectionBean = sectionMap.get(currentSectionId);
    if (sectionBean == null) {
      return;
    }
    int index = sectionList.indexOf(sectionBean);
    if (index == sectionList.size() - 1) {
      return;
    }
    sectionBean.setChecked(false);
    SectionBean nextSectionBean = sectionList.get(index + 1);
    nextSectionBean.setChecked(true);

    // A fully downloaded next section goes through playLocalOrOnline, which plays offline when the
    // download status is 1; otherwise the URL is requested online.
    if (nextSectionBean.isDownloadComplete()) {
      playLocalOrOnline(nextSectionBean.getId(), nextSectionBean.getDownloadItem());
    } else {
      playSection(nextSectionBean.getId());
    }
    mView.switchNextRefreshUi();
  }

  public void loadCourseQrCode() {
    submitRequest(courseApi.getCourseQrCode(courseId), new CourseQrObserver(this));
  }

  @Override
  public void showCommentDialog() {
    if (course == null) {
      return;
    }
    // The dialog is built once and reused. The change listener copies the draft text and grade
    // into course, so reopening the dialog restores them.
    if (commentDialog == null) {
      commentDialog = new CommentDialog(((Activity) mView))
          .setOnCommentChangeListener((content, grade) -> {
            course.setCommentContent(content);
            course.setGrade(grade);
          })
          .setOnCommentSubmitListener((content, grade) -> {
            submitComment(content, grade);
          });
    }
    commentDialog.showDialog();
    commentDialog.setCommentInfo(course.isCommented(), course.getCommentContent(), course.getGrade());
  }

  public void playSection(int sectionId) {
    //保存当前点击视频id
    currentSectionId = sectionId;
    // Skips a new request when this section was the last one played inline.
    if (isPlayingSection(sectionId)) {
      return;
    }
    requestSectionUrl(sectionId, false, true);
  }

  @Override
  public void loadCourseDetail() {
    submitRequest(courseApi.getLearnedCourseDetail(courseId), new SectionListObserver(this));
  }

  private boolean isPlayingSection(int sectionId) {
    return playingSectionId == sectionId;
  }

  @Override
  public SectionBean getSectionById(int id) {
    return sectionMap.get(id);
  }

  @Override
  public List getChapterList() {
    return chapterList;
  }

  @Override
  public void openSection(int sectionId) {
    requestSectionUrl(sectionId, false, false);
  }

  private void submitComment(String content, int grade) {
    mView.showLoadV();
    submitRequest(courseApi.submitCourseComment(grade, content, courseId, 1), new CommentSubmitObserver(this));
  }

  @Override
  public void playLocalOrOnline(int sectionId, DownloadItem downloadItem) {
    //保存当前点击视频id
    currentSectionId = sectionId;
    // Only download status 1 plays the local file; any other status, or a null item, falls back to
    // an online request that plays inline.
    if (downloadItem != null && downloadItem.getDownloadStatus() == 1) {
      mView.playVideo(DownloadConfig.fromDownloadItem(downloadItem).getVideoDownloadInfo());
    } else {
      requestSectionUrl(sectionId, false, true);
    }
  }

  @Override
  public void downloadSection(int sectionId) {
    //保存当前点击视频id
    currentSectionId = sectionId;
    requestSectionUrl(sectionId, true, false);
  }

  /**
   * The flags decide how PlayVideoObserver uses the returned video info: play inline, start a
   * download, or, when both are false, open the full player.
   */
  private void requestSectionUrl(int sectionId, boolean shouldDownload, boolean shouldPlay) {
    submitRequest(courseApi.getStudentRoomCode(String.valueOf(sectionId)),
        new PlayVideoObserver(this, sectionId, shouldPlay, shouldDownload));
  }

  private void updateCourseHideStatus(int courseId, boolean hide) {
    mView.showLoadV();
    // The current hide flag is passed as the observer's recover argument, and the observer sets
    // the opposite state on success.
    submitRequest(courseApi.deleteCourseRecord(courseId), new CourseHideObserver(this, hide));
  }
}
