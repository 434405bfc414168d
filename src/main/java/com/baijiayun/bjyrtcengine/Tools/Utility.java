/*
 * Static helpers that translate SDK session types into engine session types and map a numeric
 * resolution level to a capture width and height.
 */
package com.baijiayun.bjyrtcengine.Tools;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;

public class Utility {
    public static BJYRtcCommon.BJYSessionType
    convertFromeSDKSessionType(Enums.BJYSessionType bjyRTCSessionType) {
        // Starts as UNKNOWN, so any SDK constant without a case below is returned as UNKNOWN. A
        // null argument makes the switch throw NullPointerException.
        BJYRtcCommon.BJYSessionType bjySessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_TYPE_UNKNOWN;
        switch (bjyRTCSessionType) {
            case BJY_SESSION_CAMERA_MASTER:
                bjySessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER;
                break;

            // SDK backup sessions map to the engine's slave constants, while master and
            // file-stream sessions keep their names.
            case BJY_SESSION_CAMERA_BACKUP:
                bjySessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_SLAVE;
                break;

            case BJY_SESSION_SCREEN_MASTER:
                bjySessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_SCREEN_MASTER;
                break;

            case BJY_SESSION_SCREEN_BACKUP:
                bjySessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_SCREEN_SLAVE;
                break;
            case BJY_SESSION_FILE_STREAM:
                bjySessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_FILE_STREAM;
                break;
        }

        return bjySessionType;
    }

    /**
     * 根据传入等级界定视频宽和高
     */
    public static VideoBaseProps.VideoResolution getVideoResolutionByLevel(int resolutionLevel) {
        // Levels are not ordered by size: 0 is 320x240, 4 is 480x360, 1 is 640x480, 2 is 1280x720
        // and 3 is 1920x1080. Any other level, negative ones included, falls back to 320x240.
        switch (resolutionLevel){
            // captureWidth captureHeight 选240p，float 1.33
            case 0:
                return new VideoBaseProps.VideoResolution(320, 240);

            case 4:
                return  new VideoBaseProps.VideoResolution(480, 360);

            case 1:
                return  new VideoBaseProps.VideoResolution(640, 480);

            case 2:
                return  new VideoBaseProps.VideoResolution(1280, 720);

            case 3:
                return  new VideoBaseProps.VideoResolution(1920, 1080);

            default:
                return  new VideoBaseProps.VideoResolution(320, 240);
        }
    }
}
