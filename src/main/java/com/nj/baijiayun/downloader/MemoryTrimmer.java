package com.nj.baijiayun.downloader;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/**
 * Releases the shared DownloadConfig instance only when memory trimming reports
 * TRIM_MEMORY_RUNNING_CRITICAL.
 */
final class MemoryTrimmer implements ComponentCallbacks2 {

    @Override
    public void onTrimMemory(int level) {
        // The null check covers the case where no config instance exists yet.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && DownloadConfig.instance != null) {
            DownloadConfig.instance.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
