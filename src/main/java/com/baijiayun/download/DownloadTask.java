package com.baijiayun.download;

import com.baijiayun.download.constant.TaskStatus;

/**
 * A download DownloadManager made or restored: one file, or a playback's media file and its
 * signal package one after the other.
 */
public interface DownloadTask {

    /** Starts, or continues from the bytes already on disk. */
    void start();

    /**
     * Keeps the bytes on disk, so start continues from them.
     */
    void pause();

    /** Stops the download; its files stay until deleteFiles. */
    void cancel();

    /** Removes the files and the stored record. */
    void deleteFiles();

    void setDownloadListener(DownloadListener listener);

    DownloadModel getVideoDownloadInfo();

    TaskStatus getTaskStatus();

    /** 0 to 100 over all files of the task. */
    int getProgress();

    long getDownloadedLength();

    long getTotalLength();

    String getVideoFileName();
}
