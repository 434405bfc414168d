package com.baijiayun.playback.util;

import android.net.Uri;

/**
 * The parts of a picture url the whiteboard needs to swap CDN hosts.
 */
public class LPBJUrl {
    public Uri uri;

    public static LPBJUrl parse(String url) {
        LPBJUrl bjUrl = new LPBJUrl();
        // A null url throws. getHost returns null for a url without a host.
        bjUrl.uri = Uri.parse(url);
        return bjUrl;
    }

    public String getHost() {
        return uri.getHost();
    }
}
