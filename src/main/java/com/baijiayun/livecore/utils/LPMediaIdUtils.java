package com.baijiayun.livecore.utils;

/** A user's second (extra) stream is addressed by the user id with a suffix. */
public class LPMediaIdUtils {

    private static final String EXTRA_MEDIA_SUFFIX = "_1";

    /**
     * Idempotent: "42" becomes "42_1", and "42_1" stays as it is. Any id already ending in "_1" is
     * treated as a media id. Null passes through.
     */
    public static String transferMediaId(String userId) {
        if (userId == null || userId.endsWith(EXTRA_MEDIA_SUFFIX)) return userId;
        return userId + EXTRA_MEDIA_SUFFIX;
    }

    public static String getMediaIdFromFakeUserId(String fakeUserId) {
        return transferMediaId(fakeUserId);
    }

    /**
     * "42_1" gives "42". An id without the suffix, or null, is returned unchanged.
     */
    public static String getRealUserIdFromMediaId(String mediaId) {
        if (mediaId == null || !mediaId.endsWith(EXTRA_MEDIA_SUFFIX)) return mediaId;
        return mediaId.substring(0, mediaId.length() - EXTRA_MEDIA_SUFFIX.length());
    }
}
