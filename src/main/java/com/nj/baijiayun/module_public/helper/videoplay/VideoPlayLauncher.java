package com.nj.baijiayun.module_public.helper.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.videoplayer.ui.activity.VideoPlayerActivity;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.course.CourseTypes;

/**
 * Starts what plays a course by its type: the group-class room for one-to-one courses, the live room for
 * other live courses (both entered with the student's room code), the playback room, or the video player.
 */
public final class VideoPlayLauncher {
    /** The live room screen (com.baijiayun.live.ui), started by name: it builds apart from the app's modules. */
    static final String LIVE_ROOM = "com.baijiayun.live.ui.LiveRoomSingleActivity";

    private VideoPlayLauncher() {
    }

    /**
     * Starts from the application context, so start adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(PlayInfo info, int courseType) {
        launch(BaseApp.getInstance(), info, courseType);
    }

    /**
     * One-to-one is checked before live, so a type that counts as both goes to the group-class
     * room.
     */
    static void launch(Context context, PlayInfo info, int courseType) {
        Intent intent;
        if (CourseTypes.isOneToOne(courseType)) {
            intent = new Intent(context, GroupClassActivity.class)
                    .putExtra(GroupClassActivity.EXTRA_ROOM_CODE, info.getCode())
                    .putExtra(GroupClassActivity.EXTRA_USER_NAME, info.getUserName());
        } else if (CourseTypes.isLive(courseType)) {
            // Set by class name, so if that screen is missing or renamed, it shows only at run
            // time as ActivityNotFoundException.
            intent = new Intent().setClassName(context, LIVE_ROOM)
                    .putExtra("code", info.getCode())
                    .putExtra("name", info.getUserName());
        } else if (CourseTypes.isPlayback(courseType) || CourseTypes.isReplay(courseType)) {
            // Room, session and video ids come as strings; parseLong throws NumberFormatException
            // on null or non-numeric ones.
            intent = PBRoomActivity.newIntent(context, Long.parseLong(info.getRoomId()), Long.parseLong(info.getSessionId()), info.getToken());
        } else {
            intent = VideoPlayerActivity.online(context, Long.parseLong(info.getVideo_id()), info.getToken());
        }
        start(context, intent);
    }


    private static void start(Context context, Intent intent) {
        // An activity can start the screen in its own task; any other context needs a new task or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
