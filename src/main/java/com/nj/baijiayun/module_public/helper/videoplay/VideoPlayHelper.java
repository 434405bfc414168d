package com.nj.baijiayun.module_public.helper.videoplay;

import android.app.Activity;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.course.CourseTypes;

import com.nj.baijiayun.module_public.helper.videoplay.bean.VideoPlayResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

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

    /**
     * Only the course's type picks the screen; VideoPlayLauncher.launch maps it to a room or
     * player.
     */
    public static void openPlayer(Activity activity, PlayInfo info, VideoSectionInfo section, VideoCourseInfo course) {
        VideoPlayLauncher.launch(activity, info, course.getCourseType());
    }

    /**
     * Starts the download of a played section (a playback course's room recording, or the video) and
     * keeps it in the download store under its course.
     */
    public static void startDownload(VideoPlayResponse.VideoPlayData data, int courseType) {
        PlayInfo info = data.getVideoInfo();
        DownloadManager manager = DownloadManager.getInstance(BaseApp.getInstance());
        // Kept with the task so a download can be traced to its course and section, e.g. course
        // 12, section 345 gives "12:345".
        String extraInfo = info.getCourseId() + ":" + info.getSectionId();
        // Playback and replay courses download the room's recording by room and session; every
        // other type downloads by video id. The ids must parse as longs, or parseLong throws
        // before any task exists.
        boolean playback = CourseTypes.isPlayback(courseType) || CourseTypes.isReplay(courseType);
        Observable<DownloadTask> task = playback
                ? manager.newPlaybackDownloadTask(info.getTitle(), Long.parseLong(info.getRoomId()), Long.parseLong(info.getSessionId()), info.getToken(), extraInfo)
                : manager.newVideoDownloadTask(info.getTitle(), Long.parseLong(info.getVideo_id()), info.getToken(), extraInfo);
        // The kind the store files it under: recorded audio courses are kept apart from plain
        // video.
        DownloadConfig.DownloadType type = playback ? DownloadConfig.DownloadType.TYPE_PLAY_BACK
                : CourseTypes.isRecordedAudio(courseType) ? DownloadConfig.DownloadType.TYPE_VIDEO_AUDIO : DownloadConfig.DownloadType.TYPE_VIDEO;
        // The task is kept and started on the main thread; if creating it fails, only its message
        // is shown.
        task.observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            DownloadConfig.keep(t, type, String.valueOf(info.getCourseId()));
            t.start();
        }, e -> ToastUtils.show(e.getMessage()));
    }
}
