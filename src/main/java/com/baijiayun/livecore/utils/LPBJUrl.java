package com.baijiayun.livecore.utils;

import android.net.Uri;

/** The parts of a URL the picture hosts are matched on. */
public class LPBJUrl {

    private final Uri uri;

    private LPBJUrl(Uri uri) {
        this.uri = uri;
    }

    public static LPBJUrl parse(String url) {
        return new LPBJUrl(Uri.parse(url));
    }

    /**
     * This is null when the URL has no host part, such as a relative path.
     */
    public String getHost() {
        return uri.getHost();
    }
}
