/*
 * Read-only metadata of a video: id, current definition, duration, title, subtitles and a possibly
 * null list of supported definitions; RuntimeVideoInfo implements it.
 */
package com.baijiayun.videoplayer.bean;

import androidx.annotation.Nullable;

import com.baijiayun.constant.VideoDefinition;

import java.util.List;

public interface BJYVideoInfo {

    long getVideoId();

    VideoDefinition getDefinition();

    int getDuration();

    String getVideoTitle();

    List<SubtitleItem> getSubtitleItemList();

    @Nullable
    List<VideoDefinition> getSupportedDefinitionList();
}
