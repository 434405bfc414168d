/*
 * Handles the server reply to a course comment submission. On success it closes the loading view,
 * toasts a success message and marks the cached course as commented. It then refreshes the comment
 * button from that flag and posts the course id on the "comment_status_success" LiveDataBus
 * channel. On failure it only toasts the error message.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.R;

import io.reactivex.disposables.Disposable;

class CommentSubmitObserver extends BaseObserver<BaseResponse> {

  final MyLearnedCourseDetailPresenter presenter;

  CommentSubmitObserver(MyLearnedCourseDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Exception e) {
    presenter.getView().showToastMsg(e.getMessage());
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onSuccess(BaseResponse response) {
    presenter.getView().closeLoadV();
    presenter.getView().showToastMsg(R.string.course_comment_success);
    if (presenter.course != null) {
      presenter.course.setCommentSuccess();
    }
    // Must follow setCommentSuccess, because the button text is read from the course's commented
    // flag.
    presenter.refreshCommentButton();
    LiveDataBus.get().with("comment_status_success").postValue(presenter.courseId);
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.getView().closeLoadV();
    presenter.addDisposable(d);
  }
}
