package com.baijiayun.livecore.ppt.util;

import android.text.TextUtils;

/**
 * Asks the picture host (an object store that resizes on request) for a picture at the size it
 * is shown: the resize rules go in the address's query.
 */
public class AliCloudImageUtil {

    private static String append(String url, String process) {
        // A null or empty address is returned as it is.
        if (TextUtils.isEmpty(url)) return url;
        // An existing query is kept and extended with &. For example, a?b=1 becomes
        // a?b=1&x-oss-process=image/….
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/" + process;
    }

    /** mode: "m_lfit" keeps the whole picture inside width x height, "m_fill" covers it. */
    public static String getScaledUrl(String url, String mode, int width, int height) {
        return append(url, "resize," + mode + ",w_" + width + ",h_" + height);
    }

    public static String getRoundedAvatarUrl(String url, int size) {
        // The radius is half the size, so the circle touches the edges. Odd sizes round down, so
        // 75 gives 37.
        return append(url, "resize,m_fill,w_" + size + ",h_" + size + "/circle,r_" + size / 2);
    }

    public static String getCropRoundedAvatarUrl(String url, int width, int height, int radius) {
        return append(url, "resize,m_fill,w_" + width + ",h_" + height + "/rounded-corners,r_" + radius);
    }
}
