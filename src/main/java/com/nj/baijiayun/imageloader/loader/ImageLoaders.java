/*
 * Provides static entry points. Each init overload fills one default and delegates to the next,
 * ending in ImageManager.init with internal cache storage. newBuilder starts a ConfigBuilder for
 * one request.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;

import com.bumptech.glide.MemoryCategory;
import com.nj.baijiayun.imageloader.config.ImageManager;
import com.nj.baijiayun.imageloader.config.SingleConfig;

/**
 * @description 图片加载的初始化及构建入口
 */

public abstract class ImageLoaders implements ImageLoader {

    /**
     * Defaults are the cache name "image_manager_disk_cache", 250 MB, MemoryCategory.NORMAL and
     * the internal cache directory.
     */
    public static ImageManager initDefault(Context context) {
        return initNamed(context, "image_manager_disk_cache");
    }


    public static SingleConfig.ConfigBuilder newBuilder(Context context) {
        return new SingleConfig.ConfigBuilder(context);
    }

    public static ImageManager initNamed(Context context, String name) {
        return initSized(context, name, 250);
    }

    public static ImageManager initSized(Context context, String name, int size) {
        return initConfigured(context, name, size, MemoryCategory.NORMAL);
    }

    public static ImageManager initConfigured(Context context, String name, int size,
                                              MemoryCategory priority) {
        return ImageManager.init(context, name, size, priority, true);
    }

}
