/*
 * Handles the reply to the request that hides or unhides a course. The presenter passes the
 * course's current hide flag as recover. On success the view and the cached course are both
 * flipped to the opposite state. The course id is then broadcast on "COURSE_HIDE_RECOVER".
 * Failures close the loading view and toast the message.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.R;

import io.reactivex.disposables.Disposable;

class CourseHideObserver extends BaseObserver<BaseResponse> {

  final MyLearnedCourseDetailPresenter presenter;
  final boolean recover;

  CourseHideObserver(MyLearnedCourseDetailPresenter presenter, boolean recover) {
    this.presenter = presenter;
    this.recover = recover;
  }

  @Override
  public void onFailure(Exception e) {
    presenter.getView().closeLoadV();
    presenter.getView().showToastMsg(e.getMessage());
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onSuccess(BaseResponse baseResponse) {
    presenter.getView().closeLoadV();
    // recover holds the state before the call, so a hidden course (recover true) ends up shown
    // (false), and a shown course ends up hidden.
    presenter.getView().setCourseHideStatus(!recover);
    presenter.course.setHide(!recover);
    if (recover) {
      // A toast appears only when a course is unhidden; hiding gives no message here.
      ToastUtils.showShortToast(R.string.course_cancel_hide_success);
    }
    LiveDataBus.get().with("COURSE_HIDE_RECOVER").postValue(presenter.courseId);
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.addDisposable(d);
  }
}
