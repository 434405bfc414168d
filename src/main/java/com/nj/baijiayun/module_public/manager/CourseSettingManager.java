package com.nj.baijiayun.module_public.manager;

/**
 * The school's course settings: recordedResponseEvent is how a recorded lesson reacts when the
 * app is left (1, the default, pauses it).
 */
public class CourseSettingManager {
    private static final CourseSettingManager instance = new CourseSettingManager();
    /**
     * Held in memory only, so it is 1 at each process start until set.
     */
    private int recordedResponseEvent = 1;

    public static CourseSettingManager getInstance() {
        return instance;
    }

    /**
     * Read when the app is left; 1 pauses a recorded lesson.
     */
    public int getRecordedResponseEvent() {
        return recordedResponseEvent;
    }

    public void setRecordedResponseEvent(int recordedResponseEvent) {
        this.recordedResponseEvent = recordedResponseEvent;
    }
}
