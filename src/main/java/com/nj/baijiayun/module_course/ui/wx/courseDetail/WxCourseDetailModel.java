package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.bean.response.AssembleJoinInfoResponse;

import io.reactivex.Observable;

/**
 * The group-buy data of the detail page: the course's offer, then the open teams of that offer.
 */
public class WxCourseDetailModel {
    private final CourseApi courseApi;
    private final int courseId;
    int spellId;

    public WxCourseDetailModel(CourseApi courseApi, int courseId) {
        this.courseApi = courseApi;
        this.courseId = courseId;
    }

    Observable<AssembleJoinInfoResponse> loadAssembleTeams() {
        // The team request needs the offer's id, so it starts only after the offer has loaded. If
        // the first request fails, the second never runs.
        return courseApi.getAssembleCourseInfo(courseId).flatMap(info -> {
            // spellId stays 0 until the first response arrives.
            spellId = info.getData().getSpellId();
            return courseApi.getAssembleJoinInfo(spellId);
        });
    }
}
