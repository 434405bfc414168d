/*
 * Callbacks for a DownloadTask's lifecycle events; each receives the affected task, and errors
 * also carry the HttpException.
 */
package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;

public interface DownloadListener {
    void onStarted(DownloadTask task);

    void onFinish(DownloadTask task);

    void onError(DownloadTask task, HttpException e);

    void onProgress(DownloadTask task);

    void onPaused(DownloadTask task);

    void onDeleted(DownloadTask task);
}
