package com.nj.baijiayun.module_public.core.contract;

import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.base.BasePresenter2;
import com.nj.baijiayun.module_common.mvp.BaseView2;
import com.nj.baijiayun.module_common.temple.ListPageView;
import com.nj.baijiayun.module_common.temple.ListPresenter;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;

import java.util.List;

import io.reactivex.Observable;

/**
 * The course list's presenter: pages of the courses that pass the chosen filters. The list page names
 * the filters as the course list request does (recommend id, attribute values, course type, vip);
 * they are kept in the subclass's fields, in the order of the request's parameters.
 */
public abstract class CourseListBasePresenter extends BasePresenter2<ListPageView> implements ListPresenter {

    /**
     * This is the last page that loaded. It is set only on success, so after a failed loadMore the
     * next one asks for the same page again.
     */
    private int page;

    public abstract Observable<CourseListRes> fetchPage(int page);

    public abstract List toList(CourseListRes courseListRes);

    public abstract void reset();

    public abstract void setGrade(int grade);

    public abstract void setKeyword(String keyword);

    public abstract void setLevel(int level);

    public abstract void setSort(int sort);

    public abstract void setStatus(int status);

    /**
     * The filters pass through the abstract setters by position: recommend id into setGrade, attr
     * filter into setKeyword, course type into setStatus, vip into setLevel. Change a pair only on
     * both sides.
     */
    public void setRecommendId(int recommendId) {
        setGrade(recommendId);
    }

    /** The chosen attribute values' ids, comma-separated. */
    public void setAttrFilter(String attrFilter) {
        setKeyword(attrFilter);
    }

    public void setCourseType(int courseType) {
        setStatus(courseType);
    }

    public void setVip(int vip) {
        setLevel(vip);
    }

    public void resetFilters() {
        reset();
    }

    /** The first page again, with the page's loading view while it comes when showLoading. */
    @Override
    public void refresh(boolean showLoading) {
        // The loading view shows only when the view is also a BaseView2.
        if (showLoading && mView instanceof BaseView2) {
            ((BaseView2) mView).showLoadView();
        }
        // Pages start at 1. Page 1 replaces the list shown.
        load(1);
    }

    /** The first page again after a filter changed. */
    public void reload() {
        refresh(true);
    }

    @Override
    public void loadMore() {
        // After pages 1 and 2 have loaded, this asks for page 3.
        load(page + 1);
    }

    private void load(int page) {
        submitRequest(fetchPage(page), new BaseCallback<CourseListRes>() {
            @Override
            public void onSuccess(CourseListRes res) {
                CourseListBasePresenter.this.page = page;
                // The view may be gone by the time the answer comes. The page number still moves,
                // but nothing is shown.
                if (mView != null) {
                    // The last flag means more pages remain. With a totalPage of 3, page 2 says
                    // yes and page 3 says no. A totalPage of 0 says no on page 1.
                    mView.showPage(toList(res), page == 1, page < res.getData().getTotalPage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (mView != null) {
                    mView.showPageError(e);
                }
            }
        });
    }
}
