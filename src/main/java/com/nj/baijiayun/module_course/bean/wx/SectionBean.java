package com.nj.baijiayun.module_course.bean.wx;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

/**
 * A section (lesson) of a course; live_status 3 or 5 is an ended live lesson. checked marks the one playing on the study page; downloadItem is
 * its entry in the download store, set by the page, never by the server.
 */
public class SectionBean {
    private int id;
    @SerializedName("periods_title")
    private String periodsTitle;
    @SerializedName("live_status")
    private int liveStatus;
    /**
     * transient: Gson neither reads nor writes it, so server JSON never sets it and it starts
     * false.
     */
    private transient boolean checked;
    /**
     * transient as well; null until the page attaches the store entry.
     */
    private transient DownloadItem downloadItem;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPeriodsTitle() {
        return periodsTitle;
    }

    public void setPeriodsTitle(String periodsTitle) {
        this.periodsTitle = periodsTitle;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public DownloadItem getDownloadItem() {
        return downloadItem;
    }

    public void setDownloadItem(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    public boolean isDownloadComplete() {
        // Complete only when an entry exists and its status is exactly 1; a missing entry counts
        // as not downloaded.
        return downloadItem != null && downloadItem.getDownloadStatus() == 1;
    }
}
