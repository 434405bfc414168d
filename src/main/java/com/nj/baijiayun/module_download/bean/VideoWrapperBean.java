/*
 * Holds one snapshot of downloads split into two groups: unfinished items as a flat list and
 * finished items grouped by their course.
 */
package com.nj.baijiayun.module_download.bean;

import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.List;
import java.util.Map;

public class VideoWrapperBean {
    private List<DownloadItem> downloadingItems;

    private Map<DownloadCourse, List<DownloadItem>> downloadedItems;


    public Map<DownloadCourse, List<DownloadItem>> getDownloadedItems() {
        return downloadedItems;
    }

    public List<DownloadItem> getDownloadingItems() {
        return downloadingItems;
    }

    /**
     * Both collections must be set first; the bean counts as empty only when there are neither
     * in-progress nor finished downloads.
     */
    public boolean isEmpty() {
        return downloadingItems.size() == 0 && downloadedItems.size() == 0;
    }

    public void setDownloadedItems(Map<DownloadCourse, List<DownloadItem>> downloadedItems) {
        this.downloadedItems = downloadedItems;
    }

    public void setDownloadingItems(List<DownloadItem> downloadingItems) {
        this.downloadingItems = downloadingItems;
    }
}
