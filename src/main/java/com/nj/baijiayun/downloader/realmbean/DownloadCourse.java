package com.nj.baijiayun.downloader.realmbean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The course a downloaded item belongs to; the download screens group items by it.
 */
public class DownloadCourse extends RealmObject {

    /**
     * Items of one course share this row; saving an item with it updates the row.
     */
    @PrimaryKey
    private String id;
    private String title;

    /**
     * Realm needs a public no-argument constructor.
     */
    public DownloadCourse() {
    }

    public DownloadCourse(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
