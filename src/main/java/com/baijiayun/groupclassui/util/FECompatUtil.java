package com.baijiayun.groupclassui.util;

/**
 * Stream ids as other clients write them in player-view updates. The web and iOS clients name a
 * stream as this one does: the user id for the main camera, the media id for any other stream; a
 * missing id is read as none ("").
 */
public class FECompatUtil {

    public static String getMediaIdFromFEUserId(String feUserId) {
        // null becomes "", any other id is returned unchanged.
        return feUserId == null ? "" : feUserId;
    }

    public static String getIOSMediaIdFromMediaId(String mediaId) {
        return mediaId == null ? "" : mediaId;
    }
}
