/*
 * Receives the course category response for DistributionListFragment. On success it marks the
 * categories as loaded and hands them to CourseTypeMapper along with the fragment's type filter.
 * Failures are ignored, which leaves the flag false so a later call can request the categories
 * again.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.PublicCourseClassifyResponse;
import com.nj.baijiayun.module_public.helper.tab.CourseTypeMapper;

class CourseClassifyCallback extends BaseCallback<PublicCourseClassifyResponse> {
    final DistributionListFragment fragment;

    CourseClassifyCallback(DistributionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onSuccess(PublicCourseClassifyResponse result) {
        fragment.classifyLoaded = true;
        CourseTypeMapper.setCourseTypes(result.getData().getAppCourseType(), fragment.courseTypeFilter);
    }

}
