/*
 * Keeps one shared Gson for the download models' JSON. init must run before toJson or fromJson,
 * because both use the field without a null check.
 */
package com.baijiayun.download;

import com.google.gson.Gson;

/**
 * The Gson that download models are stored with.
 */
public class JsonUtils {

    private static Gson gson;

    public static void init() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
