/*
 * Keeps the disk cache name in a lazily created singleton. Every getInstance call overwrites the
 * shared static context, even after the instance already exists.
 */
package com.nj.baijiayun.imageloader.cache;

import android.content.Context;

/**
 * @description 磁盘缓存配置
 */
public class DiskCacheConfig {
    private static Context context;//上下文
    private static DiskCacheConfig instance;
    private String diskCacheName = "image_manager_disk_cache";//磁盘缓存名称

    public static DiskCacheConfig getInstance(Context application) {
        context = application;
        if (instance == null) {
            instance = new DiskCacheConfig();
        }
        return instance;
    }


    public void setDiskCacheName(String diskCacheName) {
        this.diskCacheName = diskCacheName;
    }
}
