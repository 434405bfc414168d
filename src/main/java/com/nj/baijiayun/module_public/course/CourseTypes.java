/*
 * Each is* check compares one int with a single constant, and getCourseTypeName uses the type
 * itself as an index into NAMES.
 */
package com.nj.baijiayun.module_public.course;

/**
 * The course types the server sends in course_type, and their names.
 */
public class CourseTypes {
    public static final int LIVE = 1;
    public static final int RECORDED_VIDEO = 2;
    public static final int RECORDED_AUDIO = 3;
    public static final int PLAYBACK = 4;
    public static final int REPLAY = 5;
    public static final int ONE_TO_ONE = 6;
    public static final int TRAINING_CAMP = 7;
    public static final int OPEN_COURSE = 8;

    /**
     * Index 0 is a placeholder so each constant indexes its own name, e.g. NAMES[8] belongs to
     * OPEN_COURSE; a new type needs its name appended here, or its name comes back empty.
     */
    private static final String[] NAMES = {"", "直播课", "录播课", "音频课", "回放课", "重播课", "一对一", "训练营", "公开课"};

    public static boolean isLive(int type) {
        return type == LIVE;
    }

    public static boolean isRecordedVideo(int type) {
        return type == RECORDED_VIDEO;
    }

    public static boolean isRecordedAudio(int type) {
        return type == RECORDED_AUDIO;
    }

    public static boolean isPlayback(int type) {
        return type == PLAYBACK;
    }

    public static boolean isReplay(int type) {
        return type == REPLAY;
    }

    public static boolean isOneToOne(int type) {
        return type == ONE_TO_ONE;
    }

    public static boolean isTrainingCamp(int type) {
        return type == TRAINING_CAMP;
    }

    public static boolean isOpenCourse(int type) {
        return type == OPEN_COURSE;
    }

    public static String getCourseTypeName(int type) {
        // Out-of-range types give an empty string instead of throwing: 0, -1 or 9 all return it,
        // while 3 returns NAMES[3].
        return type > 0 && type < NAMES.length ? NAMES[type] : "";
    }
}
