/*
 * One Gson with default settings, shared by every caller of getGson.
 */
package com.nj.baijiayun.module_common.util;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
