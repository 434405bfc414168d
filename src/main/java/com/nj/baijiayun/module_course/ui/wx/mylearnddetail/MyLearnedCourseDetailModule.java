package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

/**
 * Reads the course the study page was opened for from its intent ("courseId", "courseType").
 */
final class MyLearnedCourseDetailModule {

    private MyLearnedCourseDetailModule() {
    }

    /**
     * A missing extra gives 0 for both the id and the type.
     */
    static int provideCourseId(MyLearnedCourseDetailActivity activity) {
        return activity.getIntent().getIntExtra("courseId", 0);
    }

    static int provideCourseType(MyLearnedCourseDetailActivity activity) {
        return activity.getIntent().getIntExtra("courseType", 0);
    }
}
