/*
 * Loads the filter data for the course list screen in one request and hands both parts to the
 * view; on failure the error message is shown as a toast.
 */
package com.nj.baijiayun.module_main.presenter;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.bean.CourseClassifyWrapperBean;
import com.nj.baijiayun.module_main.mvp.contract.SelectCoursePresenter;

import javax.inject.Inject;

/**
 * Loads the course list page's filters: the course types and the attributes to filter by.
 */
public class PersonalPresenter extends SelectCoursePresenter {
    /**
     * Set by field injection after the constructor runs, so loadData must not be called before
     * injection.
     */
    @Inject
    MainApiService mainApi;

    @Inject
    PersonalPresenter() {
    }

    @Override
    public void loadData() {
        submitRequest(mainApi.getCourseClassify(), new BaseCallback<BaseResponse<CourseClassifyWrapperBean>>() {
            @Override
            public void onSuccess(BaseResponse<CourseClassifyWrapperBean> response) {
                // The types are shown before the filter list is set, and both come from the same
                // reply.
                mView.showCourseTypes(response.getData().getAppCourseType());
                mView.setFilterList(response.getData().getAttrClassify());
            }

            @Override
            public void onFailure(Exception e) {
                mView.showToastMsg(e.getMessage());
            }
        });
    }
}
