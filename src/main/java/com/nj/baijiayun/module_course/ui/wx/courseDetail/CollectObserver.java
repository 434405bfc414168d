/*
 * Receives the result of a collect or uncollect request for the course held by a
 * CourseDetailPresenterImpl. The presenter supplies the view, the course id and the course info,
 * and takes the subscription so it can be disposed.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.google.gson.JsonElement;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

class CollectObserver extends BaseObserver<BaseResponse<JsonElement>> {
    final CourseDetailPresenterImpl presenter;
    final boolean isCollect;

    CollectObserver(CourseDetailPresenterImpl presenter, boolean isCollect) {
        this.presenter = presenter;
        this.isCollect = isCollect;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(BaseResponse<JsonElement> baseResponse) {
        presenter.getView().collectStateChange(presenter.courseId, isCollect);
        presenter.getView().showToastMsg(isCollect ? "收藏成功" : "取消收藏成功");
        // Only a collect stores an id, which is read from the response data as an int. An
        // uncollect leaves the stored collect id unchanged.
        if (isCollect)
            presenter.courseInfo.setCollectId(baseResponse.getData().getAsInt());
        // True is posted on the collection_status_change bus key after both a collect and an
        // uncollect.
        LiveDataBus.get().with("collection_status_change")
                .postValue(true);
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
        presenter.getView().showToastMsg(e.getMessage());
    }
}
