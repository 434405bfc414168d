/*
 * Handles a course refresh request for a CourseDetailPresenterImpl, and the subscription goes to
 * the presenter. On both success and failure the view's loading indicator is closed first. Success
 * then calls presenter.onDataRefreshed, while failure shows the exception message as a toast.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class CourseDetailRefreshObserver extends BaseObserver<BaseResponse> {
    final CourseDetailPresenterImpl presenter;

    CourseDetailRefreshObserver(CourseDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        presenter.getView().closeLoadV();
        presenter.onDataRefreshed();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailure(Exception e) {
        presenter.getView().closeLoadV();
        presenter.getView().showToastMsg(e.getMessage());
    }
}
