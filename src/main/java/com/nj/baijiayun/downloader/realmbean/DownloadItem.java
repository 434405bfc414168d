/*
 * Realm object for one saved download. The constructor takes a snapshot of a DownloadTask's model,
 * status and byte counts, and the getters hand the stored values back to the download lists. The
 * key is the task's extra info, so saving the same task again overwrites its earlier row instead
 * of adding one.
 */
package com.nj.baijiayun.downloader.realmbean;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.TaskStatus;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One download in the store: what it is (type, file type, name, course), where it is and how far
 * it got. downloadStatus: 1 downloaded, 2 downloading, 3 waiting, 4 paused.
 */
public class DownloadItem extends RealmObject {

    /**
     * Primary key; a second item with the same key, stored with copyToRealmOrUpdate, replaces the
     * first.
     */
    @PrimaryKey
    private String key;
    private String name;
    private String fileName;
    private String filePath;
    private int fileType;
    private int downloadType;
    private int downloadStatus;
    private int progress;
    private long totalSize;
    private long downloadedSize;
    private long speed;
    private long downloadTime;
    private long videoId;
    /**
     * A link to a DownloadCourse row, which the download screens use to group items.
     */
    private DownloadCourse course;
    /** Added in schema version 2, see DownloadItemMigration. */
    private String extraInfo;
    private long updateAt;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public DownloadItem() {
    }

    /** A download task as it stands, kept under its extra info ("course:section"). */
    public DownloadItem(DownloadTask task, int downloadType, DownloadCourse course) {
        DownloadModel model = task.getVideoDownloadInfo();
        // Key and extra info hold the same value, so the row's identity is the task's extra info.
        key = extraInfo = model.extraInfo;
        name = fileName = model.videoName;
        // Joined with one slash: folder "/files/downloads" and name "a.mp4" give
        // "/files/downloads/a.mp4".
        filePath = model.targetFolder + "/" + model.targetName;
        this.downloadType = downloadType;
        TaskStatus status = task.getTaskStatus();
        // Finish gives 1, New gives 3 and Pause gives 4; every other task status gives 2.
        downloadStatus = status == TaskStatus.Finish ? 1 : status == TaskStatus.New ? 3 : status == TaskStatus.Pause ? 4 : 2;
        // Progress and sizes are copied at this moment; a later change shows only once the task is
        // saved again.
        progress = task.getProgress();
        totalSize = task.getTotalLength();
        downloadedSize = task.getDownloadedLength();
        videoId = model.videoId;
        this.course = course;
        // Both times are set when the snapshot is built, so each new save refreshes the download
        // time as well.
        downloadTime = updateAt = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getSpeed() {
        return speed;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public long getVideoId() {
        return videoId;
    }

    public DownloadCourse getCourse() {
        return course;
    }
}
