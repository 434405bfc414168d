package com.baijiayun.download;

/**
 * Network changes seen by DownloadManager's receiver (registerNetReceiver).
 */
public interface OnNetChangeListener {
    /**
     * Called when the network becomes Wi-Fi.
     */
    void onWifi();

    void onMobile();

    void onDisConnect();

    void onNoAvailable();
}
