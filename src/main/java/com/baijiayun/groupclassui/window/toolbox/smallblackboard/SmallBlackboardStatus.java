package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

/**
 * Stages of a small blackboard: empty, the teacher writing before publishing, published to the
 * students, a student writing, all boards back, and the teacher reviewing them.
 */
public enum SmallBlackboardStatus {
    /**
     * The constants are listed in the order the stages are described above.
     */
    EMPTY, TEACHER_TO_PUBLISH, PUBLISH_TO_ALL, STUDENT_WRITING, ALL_COMMITTED, TEACHER_REVIEW
}
