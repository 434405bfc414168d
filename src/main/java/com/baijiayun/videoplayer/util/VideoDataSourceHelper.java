/*
 * Turns a video description into the state the player reads: either an online VideoItem from the
 * server, or a downloaded file described by a DownloadModel or a path. For online video,
 * setVideoItem and setPreferredDefinitions come first. makeOnlineVideoItem then maps the server's
 * definition strings to VideoDefinition values and picks one. It resolves the matching PlayItem
 * and fills the shared RuntimeVideoInfo. getVideoUri and getVideoCDN read the current PlayItem's
 * CDN list at mCdnIndex, which switchCDN advances and changeSelectedDefinition resets. For local
 * files, isOnlineVideo is false and the URI comes from the path stored in RuntimeVideoInfo.
 */
package com.baijiayun.videoplayer.util;

import android.text.TextUtils;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.RuntimeVideoInfo;
import com.baijiayun.videoplayer.bean.SectionItem;
import com.baijiayun.videoplayer.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoDataSourceHelper {

    public VideoItem videoItem;
    public PlayItem playItem, audioPlayItem;
    /**
     * Index into playItem.cdnList; readers take it modulo the list length, so it can run past the
     * end without going out of bounds.
     */
    public int mCdnIndex;
    public RuntimeVideoInfo runtimeVideoInfo;
    public boolean isOnlineVideo;
    public boolean hasAudioUrl;

    /**
     * Definitions in priority order; makeOnlineVideoItem walks it twice, once to test for
     * emptiness and once to search, so it must be re-iterable.
     */
    public Iterable<VideoDefinition> preferredDefinitions;
    public VideoDefinition selectedDefinition;

    /**
     * Definitions the server offers for the current item, rebuilt on each makeOnlineVideoItem
     * call, plus Audio when an audio URL exists.
     */
    public List<VideoDefinition> serverDefinitionList;

    public VideoDataSourceHelper() {
        mCdnIndex = 0;
        isOnlineVideo = false;
        hasAudioUrl = false;
        serverDefinitionList = new ArrayList<>();
        runtimeVideoInfo = new RuntimeVideoInfo();
    }

    /**
     * Maps a server definition string to a VideoDefinition; an empty or unrecognised string falls
     * back to HD, so "720p" gives _720P but "4k" gives HD.
     */
    private VideoDefinition getVideoDefinitionFromString(String definition) {
        if (TextUtils.isEmpty(definition)) {
            return VideoDefinition.HD;
        }
        switch (definition) {
            case "low":
                return VideoDefinition.SD;
            case "high":
                return VideoDefinition.HD;
            case "superHD":
                return VideoDefinition.SHD;
            case "720p":
                return VideoDefinition._720P;
            case "1080p":
                return VideoDefinition._1080P;
            case "audio":
                return VideoDefinition.Audio;
            default:
                return VideoDefinition.HD;
        }
    }

    /**
     * Wraps the audio URL in a one-entry CDN list and stores it as playInfo.audio, so
     * getPlayInfoByDefinition(Audio) returns it like any other definition; videoItem.playInfo must
     * already exist.
     */
    private void makeAudioPlayItem(String audioUrl) {
        audioPlayItem = new PlayItem();

        CDNInfo cdnInfo = new CDNInfo();
        cdnInfo.definition = "audio";
        cdnInfo.duration = videoItem.duration;
        cdnInfo.height = 0;
        cdnInfo.weight = 0;
        cdnInfo.width = 0;
        cdnInfo.url = audioUrl;
        cdnInfo.enc_url = audioUrl;
        audioPlayItem.cdnList = new CDNInfo[]{cdnInfo};

        audioPlayItem.definition = "audio";
        audioPlayItem.size = 0;
        videoItem.playInfo.audio = audioPlayItem;
    }

    /**
     * Switching definition restarts at the first CDN of the new PlayItem; playItem is null if
     * playInfo has no entry for that definition.
     */
    public void changeSelectedDefinition(VideoDefinition newDefinition) {
        //重置 cdn index
        mCdnIndex = 0;
        selectedDefinition = newDefinition;
        playItem = getPlayInfoByDefinition(videoItem, selectedDefinition);
        runtimeVideoInfo.setDefinition(newDefinition);
    }

    /**
     * Picks the playInfo field matching the definition; UNKNOWN and any other value use the high
     * entry.
     */
    public PlayItem getPlayInfoByDefinition(VideoItem videoItem, VideoDefinition definition) {
        switch (definition) {
            case SD:
                return videoItem.playInfo.low;
            case HD:
                return videoItem.playInfo.high;
            case SHD:
                return videoItem.playInfo.superHD;
            case _720P:
                return videoItem.playInfo._720p;
            case _1080P:
                return videoItem.playInfo._1080p;
            case Audio:
                return videoItem.playInfo.audio;
            default:
                return videoItem.playInfo.high;
        }
    }

    public PlayItem getPlayItem() {
        return playItem;
    }

    public RuntimeVideoInfo getRuntimeVideoInfo() {
        return runtimeVideoInfo;
    }

    public VideoDefinition getSelectedDefinition() {
        return selectedDefinition;
    }

    /**
     * Only online video has a CDN; for local files, or before a PlayItem is chosen, this returns
     * null.
     */
    public String getVideoCDN() {
        String cdn = null;
        if (isOnlineVideo) {
            if (playItem != null) {
                // With three CDNs and mCdnIndex 4, this reads entry 4 % 3 = 1.
                cdn = playItem.cdnList[mCdnIndex % playItem.cdnList.length].cdn;
            }
        }
        return cdn;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    /**
     * Online video takes the URL of the current CDN entry; local video takes the file path set by
     * makeLocalVideoItem.
     */
    public String getVideoUri() {
        String uri = null;
        if (isOnlineVideo) {
            if (playItem != null) {
                uri = playItem.cdnList[mCdnIndex % playItem.cdnList.length].url;
            }
        } else {
            if (runtimeVideoInfo != null) {
                uri = runtimeVideoInfo.getPath();
            }
        }
        return uri;
    }

    public VideoItem.WaterMark getWatermark() {
        if (videoItem == null) {
            return null;
        }
        return videoItem.waterMark;
    }

    public boolean hasDefinition(VideoDefinition definition) {
        return serverDefinitionList.contains(definition);
    }

    public boolean isOnlineVideo() {
        return isOnlineVideo;
    }

    /**
     * Must run after setVideoItem and, if a priority list is wanted, after
     * setPreferredDefinitions.
     */
    public void makeOnlineVideoItem() {

        isOnlineVideo = true;

        // Cleared first so a missing item leaves no definition chosen, and so the null check below
        // can detect that no preferred definition matched.
        selectedDefinition = null;

        if (videoItem == null) {
            return;
        }

        hasAudioUrl = !TextUtils.isEmpty(videoItem.audioUrl);

        //根据接口返回default definition 初始化definition
        VideoDefinition defaultDefinition = getVideoDefinitionFromString(videoItem.vodDefaultDefinition);
        List<VideoItem.DefinitionItem> definitionList = videoItem.definition;

        //把服务器返回的definition转成本地需要的definition
        serverDefinitionList.clear();
        for (VideoItem.DefinitionItem item : definitionList) {
            serverDefinitionList.add(getVideoDefinitionFromString(item.type));
        }

        //如果有音频，初始化一个音频的 play item
        if (hasAudioUrl) {
            makeAudioPlayItem(videoItem.audioUrl);
            serverDefinitionList.add(VideoDefinition.Audio);
        }

        // Example: preferred [_1080P, _720P] with server list [SD, HD, _720P] selects _720P; if
        // nothing matches, vodDefaultDefinition is used.
        if (preferredDefinitions != null && preferredDefinitions.iterator().hasNext()) {

            //按优先级列表遍历
            for (VideoDefinition definition : preferredDefinitions) {
                //如果当前的definition存在服务器返回的definitionList中
                if (serverDefinitionList.contains(definition)) {
                    selectedDefinition = definition;
                    //选出优先级最高的definition后 跳出（如果不跳出 会选出优先级最低的definition）
                    break;
                }
            }
            //如果遍历结束都没有找到，用服务器默认的definition
            if (selectedDefinition == null) {
                selectedDefinition = defaultDefinition;
            }
        } else {
            //如果没有设定优先级清单，则使用服务器默认的definition
            selectedDefinition = defaultDefinition;
        }

        //重新选定definition后，需要重新获取对应的playInfo
        playItem = getPlayInfoByDefinition(videoItem, selectedDefinition);

        runtimeVideoInfo.setVideoId(videoItem.videoId);
        runtimeVideoInfo.setDefinition(selectedDefinition);
        runtimeVideoInfo.setDuration((int) videoItem.duration);

        runtimeVideoInfo.setDefinitions(serverDefinitionList);

        // set videoTItile to runtimeVideoInfo
        runtimeVideoInfo.setVideoTitle(videoItem.videoInfo.title);

        runtimeVideoInfo.setSubtitleItemList(videoItem.subtitleItems);
    }


    /**
     * Builds a minimal VideoItem from a download record, carrying only the id, duration, guid,
     * partner id and subtitles, and makes it the current item.
     */
    public VideoItem makeVideoItem(DownloadModel downloadModel) {
        VideoItem item = new VideoItem();
        item.reportInterval = 120;
        SectionItem videoInfo = new SectionItem();
        videoInfo.partnerId = downloadModel.partnerId;
        item.videoInfo = videoInfo;
        item.videoId = downloadModel.videoId;
        item.duration = downloadModel.videoDuration;
        item.guid = downloadModel.guid;
        item.subtitleItems = downloadModel.subtitleItems;
        this.videoItem = item;
        return item;
    }

    public void release() {
        this.runtimeVideoInfo = null;
        this.videoItem = null;
        this.playItem = null;
        this.audioPlayItem = null;
    }


    /**
     * 传入优先播放清晰度列表
     *
     * @param definitions
     */
    public void setPreferredDefinitions(final Iterable<VideoDefinition> definitions) {
        preferredDefinitions = definitions;
    }

    /**
     * Marks the source as online even though no VideoItem or PlayItem is set by this call.
     */
    public void setRuntimeVideoId(long videoId) {
        isOnlineVideo = true;
        runtimeVideoInfo.setVideoId(videoId);
    }

    /**
     * A new item starts again at the first CDN.
     */
    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
        mCdnIndex = 0;
    }

    /**
     * Returns true while another CDN remains: with three entries, the index goes 0→1 true, 1→2
     * true, 2→3 false, after which reads wrap back to entry 0.
     */
    public boolean switchCDN() {
        if (playItem == null) {
            return false;
        }
        mCdnIndex++;
        if (mCdnIndex >= playItem.cdnList.length) {
            return false;
        }
        return true;
    }

    @Deprecated
    public void makeLocalVideoItem(final String path) {
        isOnlineVideo = false;
        runtimeVideoInfo.setPath(path);

        // A path ending in ".mp3" is treated as audio; any other path gets UNKNOWN.
        if (path.endsWith(".mp3")) {
            runtimeVideoInfo.setDefinition(VideoDefinition.Audio);
        } else {
            runtimeVideoInfo.setDefinition(VideoDefinition.UNKNOWN);
        }

        runtimeVideoInfo.setDefinitions(null);
        // Gives callers that read videoItem.videoInfo a non-null, empty object for a bare path.
        videoItem = new VideoItem();
        videoItem.videoInfo = new SectionItem();
    }

    /**
     * Fills only RuntimeVideoInfo; the VideoItem for a download is built separately by
     * makeVideoItem.
     */
    public void makeLocalVideoItem(DownloadModel downloadModel) {

        isOnlineVideo = false;
        runtimeVideoInfo.setVideoId(downloadModel.videoId);
        // Joins folder and name, e.g. "/data/dl" and "a.mp4" become "/data/dl/a.mp4" on Android.
        runtimeVideoInfo.setPath(downloadModel.targetFolder + File.separator + downloadModel.targetName);
        runtimeVideoInfo.setDefinition(downloadModel.definition);
        runtimeVideoInfo.setDuration((int) downloadModel.videoDuration);
        runtimeVideoInfo.setSubtitleItemList(downloadModel.subtitleItems);
    }

}
