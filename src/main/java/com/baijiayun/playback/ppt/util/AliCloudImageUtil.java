package com.baijiayun.playback.ppt.util;

/**
 * Asks the picture CDN for a resized page image. Local files and urls that are not http are
 * returned as they are.
 */
public class AliCloudImageUtil {

    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        // https passes too. x.png with mode m_lfit at 200×100 becomes
        // x.png?x-oss-process=image/resize,m_lfit,w_200,h_100.
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
    }
}
