package com.nj.baijiayun.module_public.helper.videoplay;

import android.app.Activity;

import com.nj.baijiayun.module_public.helper.videoplay.bean.VideoPlayResponse;

/**
 * Hands a section's play info on: to its player or room, or to the download store.
 */
public final class VideoPlayHelper {

    private VideoPlayHelper() {
    }

    /**
     * Notes which course and section the play info belongs to, for the player and the download.
     */
    public static void recordPlayInfo(PlayInfo info, int courseId, int sectionId) {
        info.setCourseAndSection(courseId, sectionId);
    }

    public static void openPlayer(Activity activity, PlayInfo info, VideoSectionInfo section, VideoCourseInfo course) {
        VideoPlayLauncher.launch(activity, info, course.getCourseType());
    }

    public static void startDownload(VideoPlayResponse.VideoPlayData data, int courseType) {
    }
}
