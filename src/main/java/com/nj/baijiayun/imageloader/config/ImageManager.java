/*
 * Holds the process-wide app context, disk cache settings and ImageLoader in one singleton. init
 * must run before any request: it fills the singleton, records the cache name in DiskCacheConfig
 * and has the loader set up Glide's disk cache and memory category. Later, SingleConfig and the
 * loader read the context and the loader from getInstance instead of receiving them.
 */
package com.nj.baijiayun.imageloader.config;

import android.content.Context;

import com.bumptech.glide.MemoryCategory;
import com.nj.baijiayun.imageloader.cache.DiskCacheConfig;
import com.nj.baijiayun.imageloader.loader.GlideImageLoader;
import com.nj.baijiayun.imageloader.loader.ImageLoader;

/**
 *
 * @description 该类管理初始化Context和加载的路径等信息
 */
public class ImageManager {
    private int threadCount;
    private int cacheSize;
    private Context context;
    private String cacheName;
    private int poolSize;
    private MemoryCategory loadPriority;
    private ImageLoader loader;

    /**
     * Each call overwrites the previous settings on the same instance and runs initCache again;
     * diskSize is in megabytes, for example 250 for the default.
     */
    public static ImageManager init(Context context, String diskCacheName, int diskSize,
                                    MemoryCategory priority, boolean internal) {
        ImageManager manager = ImageManager.getInstance();
        manager.context = context;
        manager.cacheSize = diskSize;
        manager.cacheName = diskCacheName;
        manager.loadPriority = priority;
        DiskCacheConfig.getInstance(context).setDiskCacheName(diskCacheName);
        manager.getLoader().initCache(context, diskCacheName, diskSize, priority, internal);
        return manager;
    }

    /**
     * 获取实例
     */
    public static ImageManager getInstance() {
        return SingletonHolder.instance;
    }

    public int getThreadCount() {
        return this.threadCount;
    }

    /**
     * Creates the GlideImageLoader on first use, so init and every later request share one loader
     * instance.
     */
    public ImageLoader getLoader() {
        if (loader == null)
            loader = new GlideImageLoader();
        return loader;
    }


    public int getPoolSize() {
        return this.poolSize;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * The nested holder class is initialized only when getInstance first touches it, and JVM class
     * initialization runs once, so a single ImageManager exists.
     */
    private static class SingletonHolder {
        private static ImageManager instance = new ImageManager();
    }
}
