/*
 * Separates request configuration from the engine: initCache runs once at setup, then load runs
 * each SingleConfig request.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;

import com.bumptech.glide.MemoryCategory;
import com.nj.baijiayun.imageloader.config.SingleConfig;

/**
 * @description ImageLoader接口，减低加载内容与实现的耦合
 */
public interface ImageLoader {
    void initCache(Context context, String diskCacheName, int diskSize, MemoryCategory priority, boolean internal);

    void load(SingleConfig singleConfig);

}
