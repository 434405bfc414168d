/*
 * Stores the course QR code data on the presenter and shows the QR entry with its title only when
 * the server says to show it. Failures are ignored, so courseQrBean stays null and lookWxGroup
 * does nothing.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.wx.CourseQrBean;

import io.reactivex.disposables.Disposable;

class CourseQrObserver extends BaseCallback<BaseResponse<CourseQrBean>> {

  final MyLearnedCourseDetailPresenter presenter;

  CourseQrObserver(MyLearnedCourseDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onFailure(Exception e) {

  }

  @Override
  public void onSuccess(BaseResponse<CourseQrBean> response) {
    // The bean is stored even when the code is not to be shown; lookWxGroup checks only for null.
    presenter.courseQrBean = response.getData();
    if (presenter.courseQrBean.isShowQrCode()) {
      presenter.getView().setQrCodeUi(presenter.courseQrBean.getCourseQrcodeTitle());
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.addDisposable(d);
  }
}
