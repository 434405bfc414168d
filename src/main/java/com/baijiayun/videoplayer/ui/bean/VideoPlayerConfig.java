/*
 * Serializable player settings: a marquee, flags for background audio, looping and resuming from a
 * break point, and a user name and id. Field initializers run before each constructor body, so
 * constructors that skip the flags keep background audio off and looping and resuming on.
 */
package com.baijiayun.videoplayer.ui.bean;

import java.io.Serializable;

/**
 * 视频播放配置类
 */
public class VideoPlayerConfig implements Serializable {
    /**
     * Returns this so the call can be chained after construction.
     */
    public VideoPlayerConfig setHorseLamp(LPHorseLamp horseLamp) {
        this.horseLamp = horseLamp;
        return this;
    }

    public LPHorseLamp horseLamp;
    public boolean supportBackgroundAudio = false;//是否支持后台音频播放功能，默认是false
    public boolean supportLooping = true;//是否支持循环播放，默认是true
    public boolean supportBreakPointPlay = true;//是否支持断点续播，默认是true

    public String userName;
    public String userId;

    /**
     * The flags keep their defaults; only the user identity is set.
     */
    public VideoPlayerConfig(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    /**
     * User name and id stay null here.
     */
    public VideoPlayerConfig(boolean supportBackgroundAudio, boolean supportLooping, boolean supportBreakPointPlay) {
        this.supportBackgroundAudio = supportBackgroundAudio;
        this.supportLooping = supportLooping;
        this.supportBreakPointPlay = supportBreakPointPlay;
    }

    public VideoPlayerConfig(boolean supportBackgroundAudio, boolean supportLooping, boolean supportBreakPointPlay, String userName, String userId) {
        this.supportBackgroundAudio = supportBackgroundAudio;
        this.supportLooping = supportLooping;
        this.supportBreakPointPlay = supportBreakPointPlay;
        this.userName = userName;
        this.userId = userId;
    }


    /**
     * All three flags keep their defaults and the user fields stay null.
     */
    public VideoPlayerConfig() {

    }
}
