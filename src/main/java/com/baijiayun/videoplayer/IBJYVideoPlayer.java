/*
 * Declares the video player contract: choosing a source (online by id and token, from a fetched
 * VideoItem, from a downloaded model, or from a file path), play, pause, seek and rate control,
 * position and buffer queries, definition switching, subtitle control, listener registration and
 * binding a view. It extends LifecycleObserver, so an instance can be registered with an Android
 * Lifecycle, as VideoPlayerFactory.Builder does when a lifecycle is given. Instances come from
 * VideoPlayerFactory, which returns a BJYVideoPlayerImpl.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.widget.BJYPlayerView;

/**
 * 视频播放器
 */

public interface IBJYVideoPlayer extends LifecycleObserver {

    // for public video id params and token
    void setupOnlineVideoWithId(long vid, String token);

    /**
     * Same as the two-argument setup, with an extra string passed along to the implementation.
     */
    void setupOnlineVideoWithId(long vid, String token, String extra);


    // for firstly get video meta data called
    void setupOnlineVideoWithVideoItem(VideoItem videoItem);


    // for offline video
    void setupLocalVideoWithDownloadModel(DownloadModel offlineVideoModel);

    /**
     * Deprecated; setupLocalVideoWithDownloadModel is the other way to play local content.
     */
    @Deprecated
    void setupLocalVideoWithFilePath(String path);

    boolean isPlayLocalVideo();

    // 控制
    void setAutoPlay(boolean autoPlay);

    void play();

    void pause();

    void stop();

    void release();

    void rePlay();

    void seek(int pos);

    void play(int pos);

    void supportBackgroundAudio(boolean support);

    void supportLooping(boolean looping);

    // 进度条数据
    int getCurrentPosition();

    int getBufferPercentage();

    int getDuration();

    boolean isPlaying();

    void setPlayRate(float rate);

    float getPlayRate();

    // 播放器细节
    PlayerStatus getPlayerStatus();

    MediaPlayerDebugInfo getMediaPlayerDebugInfo();

    // video meta data
    @Nullable
    BJYVideoInfo getVideoInfo();

    // 清晰度变更相关
    boolean changeDefinition(VideoDefinition newDefinition);

    /**
     * Takes any Iterable; the factory builder passes its List here only when one was set.
     */
    void setPreferredDefinitions(Iterable<VideoDefinition> preferredDefinitions);

    void setOnTokenInvalidListener(OnTokenInvalidListener onTokenInvalidListener);

    /**
     * The factory builder calls this only when at least one of the two values is non-empty.
     */
    void setUserInfo(String userName, String userIdentity);

    void supportAdvertisement(boolean support);

    void addOnPlayerErrorListener(OnPlayerErrorListener onPlayerErrorListener);

    void addCubChangeListener(OnCubChangeListener onCubChangeListener);

    void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener onPlayerStatusChangeListener);

    void addOnBufferUpdateListener(OnBufferedUpdateListener onBufferedUpdateListener);

    void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener onPlayingTimeChangeListener);

    void addReportListener(OnPlayerReportListener onPlayerReportListener);

    void addOnBufferingListener(OnBufferingListener onBufferingListener);

    void addOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener);

    /**
     * The factory builder calls this with the application context when supportBreakPointPlay is
     * set.
     */
    void enableBreakPointMemory(Context context);

    void changeSubtitlePath(String path);

    void toggleSubtitleEngine(boolean open);

    /**
     * VideoPlayerFactory.createPlayerView constructs a BJYPlayerView that can be passed here.
     */
    void bindPlayerView(BJYPlayerView playerView);
}
