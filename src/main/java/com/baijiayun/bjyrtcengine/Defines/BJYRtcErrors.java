package com.baijiayun.bjyrtcengine.Defines;

import com.baijiayun.bjyrtcsdk.Common.Errors;

/**
 * An error reported through BJYRtcEventObserver.onOccurError. The engine's own checks use the
 * constants; errors of the SFU session keep their number (see Common.Errors), which the live room
 * acts on (11003 camera, 20004 publish, 20006 render limit).
 */
public class BJYRtcErrors {
    public static final BJYRtcErrors ENGINE_NOT_INITIALIZED = new BJYRtcErrors(11001, "engine not initialized");
    public static final BJYRtcErrors NOT_CAMERA_PERMISSION = new BJYRtcErrors(11003, "no camera permission");
    public static final BJYRtcErrors INVALID_PARAMS = new BJYRtcErrors(10005, "invalid params");
    public static final BJYRtcErrors NULL_OBJECTS = new BJYRtcErrors(11008, "null objects");
    /**
     * Code 101 lies outside the 10xxx and 11xxx range of the other constants.
     */
    public static final BJYRtcErrors ERR_INVALID_VENDOR_KEY = new BJYRtcErrors(101, "invalid vendor key");

    /**
     * There is no equals override, so compare errors by getErrCode, not by instance.
     */
    private final int errCode;
    private final String errDescription;

    public BJYRtcErrors(int errCode, String errDescription) {
        this.errCode = errCode;
        this.errDescription = errDescription;
    }

    /**
     * Keeps the SFU error's own number, so, for example, 11003 from either source matches
     * NOT_CAMERA_PERMISSION's code.
     */
    public BJYRtcErrors(Errors error) {
        this(error.getNum(), error.message);
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDescription() {
        return errDescription;
    }

    @Override
    public String toString() {
        // For example "11001: engine not initialized".
        return errCode + ": " + errDescription;
    }
}
