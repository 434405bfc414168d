package com.baijiayun.bjyrtcengine.Defines;

/**
 * The engine's public enums, shared by the adapters, the live room and the group-class seats.
 */
public class BJYRtcCommon {

    /**
     * Which vendor's engine an adapter drives.
     */
    public enum BJYEngineType {
        BJY_ENGINE_TYPE_BJY, BJY_ENGINE_TYPE_AGORA, BJY_ENGINE_TYPE_TENCENT
    }

    /**
     * UNKNOWN is the value for a session that is none of the other kinds.
     */
    public enum BJYSessionType {
        BJY_SESSION_CAMERA_MASTER, BJY_SESSION_CAMERA_SLAVE, BJY_SESSION_SCREEN_MASTER,
        BJY_SESSION_SCREEN_SLAVE, BJY_SESSION_FILE_STREAM, BJY_SESSION_TYPE_UNKNOWN
    }

    public enum BJYRtcRenderMode {
        BJYRtcRenderModeFill, BJYRtcRenderModeFit
    }

    /**
     * The high or the low stream of a user publishing both.
     */
    public enum DualStreamType {
        VIDEO_STREAM_HIGH, VIDEO_STREAM_LOW
    }

    public enum WarningCode {
        REMOTE_VIDEO_FREEZED
    }

    /**
     * State of the local preview reported by onVideoPreviewStateChanged_BJY.
     */
    public enum BJYStateCode {
    }
}
