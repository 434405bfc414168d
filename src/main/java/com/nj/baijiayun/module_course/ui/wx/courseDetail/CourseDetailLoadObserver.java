/*
 * Receives the course detail load result for a CourseDetailPresenterImpl. onStart shows the
 * loading view, and the subscription goes to the presenter. On success, a course that passes
 * CourseHelper.isStudyAvailable makes the presenter prepare its data before the view is filled.
 * Otherwise the no-data view is shown and nothing else runs.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.bean.CourseDetailWrapperBean;
import com.nj.baijiayun.module_course.bean.response.CourseDetailResponse;
import com.nj.baijiayun.module_course.helper.CourseHelper;

import io.reactivex.disposables.Disposable;

class CourseDetailLoadObserver extends BaseObserver {
    final CourseDetailPresenterImpl presenter;

    CourseDetailLoadObserver(CourseDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.getView().showLoadView();
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // The observer is raw, so this cast is unchecked, and any other response type fails here
        // with a ClassCastException.
        handleCourseDetailResponse((CourseDetailResponse) baseResponse);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    private void showCourseDetail(CourseDetailResponse courseDetail) {
        CourseDetailWrapperBean data = courseDetail.getData();
        // courseInfo is assigned before the null check, so a missing info leaves it null and goes
        // to onFailure, which shows the error view and a toast.
        presenter.courseInfo = data.getInfo();
        if (presenter.courseInfo == null) {
            onFailure(new Exception("获取课程错误"));
            return;
        }
        data.getInfo().setTeachers(data.getTeachers());
        presenter.getView().setTab(presenter.courseInfo.getCourseType());
        presenter.getView().setInfo(data.getCouponList(), data.getInfo());
        // The distributor flag is true exactly when a distribution bean is present.
        presenter.distributor = data.getDistributionBean() != null;
        presenter.getView().setShareProfit(data.getDistributionBean());
        presenter.updateCourseInfo(data.getInfo());
    }

    @Override
    public void onComplete() {

    }

    public void handleCourseDetailResponse(CourseDetailResponse courseDetail) {
        if (CourseHelper.isStudyAvailable(courseDetail.getData().getInfo()))
            presenter.prepareCourseData();
        else {
            presenter.getView().showNoDataView();
            return;
        }
        showCourseDetail(courseDetail);
    }

    @Override
    public void onFailure(Exception e) {
        presenter.getView().showErrorDataView();
        presenter.getView().showToastMsg(e.getMessage());
    }
}
