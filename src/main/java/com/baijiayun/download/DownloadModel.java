/*
 * Describes one download: the ids of the video or playback session, the source URL and CDN list,
 * the file type and definition, the target file location, the byte counts and the status. Equality
 * and hashing use only videoId, roomId and sessionId, so two models with the same ids but
 * different files, statuses or definitions are equal, and a set or map keeps only one of them.
 * nextModel links the model to download after this one, and toString prints that chain nested.
 */
package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.SubtitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One downloaded file and its progress, kept as JSON by DownloadManager. A playback download is a
 * chain: the media file with its signal package as nextModel.
 */
public class DownloadModel implements Serializable {

    public long videoId;
    public long roomId;
    public long sessionId;
    public int version;
    public long partnerId;
    public String guid;
    public int recordType;

    public String url;
    public List<String> availableCDN = new ArrayList<>();
    public FileType fileType;
    public VideoDefinition definition;
    public PlayItem playItem;
    public List<SubtitleItem> subtitleItems;

    public String targetFolder;
    public String targetName;
    public String videoName;
    public long videoDuration;
    public long totalLength;
    public long downloadLength;
    public boolean isEncrypt;
    public String videoToken;
    public String extraInfo;
    public TaskStatus status = TaskStatus.New;

    public DownloadModel nextModel;

    /** The same video, or the same playback session. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadModel)) {
            return false;
        }
        DownloadModel that = (DownloadModel) o;
        // All three ids must match. For example, a model with videoId 0, roomId 5 and sessionId 0
        // equals another model with the same three values, even if that one's fileType is Signal.
        return videoId == that.videoId && roomId == that.roomId && sessionId == that.sessionId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoId, roomId, sessionId);
    }

    @Override
    public String toString() {
        return "DownloadModel{videoId=" + videoId + ", roomId=" + roomId + ", sessionId=" + sessionId
                + ", fileType=" + fileType + ", definition=" + definition + ", status=" + status
                + ", file=" + targetFolder + "/" + targetName + ", " + downloadLength + "/" + totalLength
                + (nextModel != null ? ", next=" + nextModel : "") + "}";
    }
}
