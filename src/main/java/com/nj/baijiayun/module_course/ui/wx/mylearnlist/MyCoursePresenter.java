/*
 * Loads the learner's open or hidden courses of one type and drives MyCourseFragment's loading,
 * empty, error and content states. Each load is numbered, so a reply to an older load cannot fill
 * the list once a newer load has started.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.bean.response.MyCourseResponse;

/**
 * Loads the learner's open or hidden courses (myStudy/{type}); only the latest load fills the list.
 */
public class MyCoursePresenter extends BasePresenter<MyCourseFragment> {
    private final CourseApi courseApi;
    /**
     * Counts loads started. The latest number marks the only load whose reply is used.
     */
    private int loads;

    public MyCoursePresenter(CourseApi courseApi) {
        this.courseApi = courseApi;
    }

    void loadCourses(int courseType, boolean hidden) {
        mView.showLoadView();
        // For example, two quick reloads get 1 and 2. If reply 1 arrives after load 2 has started,
        // 1 != 2 and it is dropped.
        int load = ++loads;
        submitRequest(hidden ? courseApi.getHiddenCourses(courseType) : courseApi.getOpenCourses(courseType), new BaseCallback<MyCourseResponse>() {
            @Override
            public void onSuccess(MyCourseResponse response) {
                if (load != loads) {
                    return;
                }
                // An empty list shows the no-data view instead of the content, and the adapter is
                // not called.
                if (response.getData().getList().isEmpty()) {
                    mView.showNoDataView();
                    return;
                }
                mView.showContentView();
                // Switches to the content view before handing the courses to the list.
                mView.setCourses(response.getData().getList());
            }

            @Override
            public void onFailure(Exception e) {
                // A failure shows the error view and a toast with the exception's message.
                mView.showErrorDataView();
                mView.showToastMsg(e.getMessage());
            }
        });
    }
}
