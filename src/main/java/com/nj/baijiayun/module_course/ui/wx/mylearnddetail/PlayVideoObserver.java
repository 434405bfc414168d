/*
 * Handles the video info reply for one section and decides what to do with it. The play info is
 * always recorded first. Then, in priority order, the video plays inline, a download starts, or
 * the full player opens with the section's chapter and learned-course info. The presenter picks
 * the mode through the shouldPlay and shouldDownload flags.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.app.Activity;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_course.helper.CourseHelper;
import com.nj.baijiayun.module_public.helper.videoplay.bean.VideoPlayResponse;
import com.nj.baijiayun.module_public.helper.videoplay.VideoPlayHelper;

import io.reactivex.disposables.Disposable;

class PlayVideoObserver extends BaseObserver<VideoPlayResponse> {

  final MyLearnedCourseDetailPresenter presenter;
  final int sectionId;
  final boolean shouldPlay;
  final boolean shouldDownload;

  PlayVideoObserver(MyLearnedCourseDetailPresenter presenter, int sectionId, boolean shouldPlay, boolean shouldDownload) {
    this.presenter = presenter;
    this.sectionId = sectionId;
    this.shouldPlay = shouldPlay;
    this.shouldDownload = shouldDownload;
  }

  @Override
  public void onFailure(Exception e) {
    presenter.getView().closeLoadV();
    presenter.getView().showToastMsg(e.getMessage());
  }

  @Override
  public void onStart() {
    presenter.getView().showLoadV();
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onSuccess(VideoPlayResponse videoPlayResponse) {

    // Recorded before branching, so play, download and open-player replies are all logged against
    // the course and section.
    VideoPlayHelper.recordPlayInfo(videoPlayResponse.getData().getVideoInfo(), presenter.courseId, sectionId);

    presenter.getView().closeLoadV();
    // shouldPlay wins when both flags are true; the presenter never sets both.
    if (shouldPlay) {
      // Only this branch updates playingSectionId, which is what playSection's duplicate check
      // reads.
      presenter.playingSectionId = sectionId;
      presenter.getView().playVideo(videoPlayResponse.getData().getVideoInfo().getToken(), videoPlayResponse.getData().getVideoInfo().getVideo_id());
    } else if (shouldDownload) {
      // Reads presenter.course, so course details must already be loaded.
      VideoPlayHelper.startDownload(videoPlayResponse.getData(), presenter.course.getCourseType());
    } else {
      // Both flags false is the openSection path; the section is looked up within chapterList to
      // pass its chapter context to the player.
      VideoPlayHelper.openPlayer((Activity) presenter.getView(), videoPlayResponse.getData().getVideoInfo(), CourseHelper.findSectionWithChapter(sectionId, presenter.chapterList), CourseHelper.createLearnedVideoInfo(presenter.course));
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.addDisposable(d);
  }

}
