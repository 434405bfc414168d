/*
 * Supplies pages of courses to the distribution list. Each request carries the fragment's selected
 * course type id, its three sort orders and the page number. Before the item list of each response
 * is returned, the fragment copies the response's commission type onto the items.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import com.nj.baijiayun.module_common.temple.ListLoader;
import com.nj.baijiayun.module_distribution.api.DistributionApi;
import com.nj.baijiayun.module_distribution.bean.res.DtbCourseListResponse;

import io.reactivex.Observable;

import java.util.List;

class CourseListLoader extends ListLoader<DtbCourseListResponse> {
    final DistributionListFragment fragment;
    final DistributionApi distributionApi;

    CourseListLoader(DistributionListFragment fragment, DistributionApi distributionApi) {
        this.fragment = fragment;
        this.distributionApi = distributionApi;
    }

    @Override
    public Observable<DtbCourseListResponse> createCall(int page) {
        return distributionApi.getCourseList(fragment.courseTypeId, fragment.priceOrder, fragment.commissionOrder, fragment.salesOrder, page);
    }

    @Override
    public List parseResponse(DtbCourseListResponse response) {
        fragment.setCommissionToCourses(response);
        return response.getData().getList();
    }
}
