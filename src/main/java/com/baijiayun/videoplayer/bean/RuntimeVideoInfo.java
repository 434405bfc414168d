/*
 * Mutable implementation of BJYVideoInfo with public fields and setters, plus a path that the
 * interface does not expose. Every getter returns the stored field as is, so anything never set
 * comes back null or zero.
 */
package com.baijiayun.videoplayer.bean;

import androidx.annotation.Nullable;

import com.baijiayun.constant.VideoDefinition;

import java.util.List;

public class RuntimeVideoInfo implements BJYVideoInfo {

    public VideoDefinition definition;
    public int duration;
    public long videoId;
    /**
     * Only reachable through getPath on this class, not through BJYVideoInfo.
     */
    public String path;
    public String title;
    public List<SubtitleItem> subtitleItemList;
    public List<VideoDefinition> definitions;

    @Override
    public long getVideoId() {
        return videoId;
    }

    @Override
    public VideoDefinition getDefinition() {
        return definition;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public String getVideoTitle() {
        return title;
    }

    @Override
    public List<SubtitleItem> getSubtitleItemList() {
        return subtitleItemList;
    }

    @Nullable
    @Override
    public List<VideoDefinition> getSupportedDefinitionList() {
        return definitions;
    }

    public String getPath() {
        return path;
    }

    public void setDefinition(VideoDefinition definition) {
        this.definition = definition;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Writes the title field that getVideoTitle returns.
     */
    public void setVideoTitle(String title) {
        this.title = title;
    }

    public void setSubtitleItemList(List<SubtitleItem> subtitleItemList) {
        this.subtitleItemList = subtitleItemList;
    }

    public void setDefinitions(List<VideoDefinition> definitions) {
        this.definitions = definitions;
    }

}
