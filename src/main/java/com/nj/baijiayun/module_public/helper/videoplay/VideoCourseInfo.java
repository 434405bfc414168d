package com.nj.baijiayun.module_public.helper.videoplay;

/**
 * The course a played section belongs to, as the player and the rooms show it.
 */
public interface VideoCourseInfo {
    String getTitle();

    /**
     * Passed to VideoPlayLauncher by openPlayer to choose which room or player opens.
     */
    int getCourseType();

    String getCourseId();

    String getExtra();
}
