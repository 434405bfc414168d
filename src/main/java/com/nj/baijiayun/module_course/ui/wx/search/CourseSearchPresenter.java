/*
 * Runs keyword searches for the search screen and keeps the last result list so that a tapped row
 * can be opened. searchSeq numbers every search so that only the newest one may update the view.
 * courses holds the beans whose titles were last shown, in the same order.
 */
package com.nj.baijiayun.module_course.ui.wx.search;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_common.presenter.BasePresenter;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.response.CourseListRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches the course list by keyword; an empty keyword clears the results without asking.
 */
public class CourseSearchPresenter extends BasePresenter<CourseSearchActivity> {
    private final UserApi userApi;
    private List<PublicCourseBean> courses = Collections.emptyList();
    private int searchSeq;

    public CourseSearchPresenter(UserApi userApi) {
        this.userApi = userApi;
    }

    void search(String keyword) {
        // An empty keyword also takes a number, so a reply still in flight from an earlier search
        // is dropped and cannot refill the cleared list.
        final int seq = ++searchSeq;
        if (keyword.isEmpty()) {
            courses = Collections.emptyList();
            mView.showResults(keyword, Collections.emptyList());
            return;
        }
        submitRequest(userApi.searchCourses(keyword, 1), new BaseCallback<CourseListRes>() {
            @Override
            public void onSuccess(CourseListRes response) {
                // Example: typing "ja" starts search 1, then "java" starts search 2; if reply 1
                // arrives last, 1 != 2 and it is ignored.
                if (seq != searchSeq) {
                    return;
                }
                courses = response.getData().getList();
                List<String> titles = new ArrayList<>();
                for (PublicCourseBean course : courses) {
                    titles.add(course.getTitle());
                }
                mView.showResults(keyword, titles);
            }

            @Override
            public void onFailure(Exception e) {
                mView.showToastMsg(e.getMessage());
            }
        });
    }

    void openCourse(int position) {
        // position indexes courses, whose order matches the titles last passed to showResults.
        ARouter.getInstance().build("/course/detail").withInt("courseId", courses.get(position).getId()).navigation();
    }
}
