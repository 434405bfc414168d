package com.baijiayun.videoplayer.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;

public class Utils {

    private static Context appContext;

    /** Keeps the application context; BJYPlayerSDK.Builder.build() calls it first. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * This install's id, made once and kept in the app's preferences; a fresh one each call before
     * init.
     */
    public static String getUUID() {
        if (appContext == null) {
            return UUID.randomUUID().toString();
        }
        // apply writes in the background but updates the in-memory preferences at once, so the
        // next call reads the same id.
        SharedPreferences preferences = appContext.getSharedPreferences("bjy_video_player", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * The url of a CDN entry. Encoded urls come only with use_encrypt=1 (IS_ENCRYPT); the app's
     * server is asked for plain ones, which are used as they are.
     */
    public static String decodeUrl(String url) {
        return url;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Makes a name usable as a file name: characters no file system takes become "_". */
    public static String replaceIllegalChar(String name) {
        // Backslash, slash, colon, *, ?, quote, <, >, | and any whitespace each become one "_".
        // "a/b c.mp4" gives "a_b_c.mp4", and null gives "".
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}
