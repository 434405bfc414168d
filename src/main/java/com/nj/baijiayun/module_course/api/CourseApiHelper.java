/*
 * Builds the CourseApi implementation from the given Retrofit instance.
 */
package com.nj.baijiayun.module_course.api;

import retrofit2.Retrofit;

public class CourseApiHelper {
    static CourseApi provideCourseApi(Retrofit retrofit) {
        return retrofit.create(CourseApi.class);
    }
}
