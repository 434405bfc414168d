/*
 * Copies playback statistics from an IjkMediaPlayer into public fields at construction time. The
 * values are a one-time snapshot, so later changes in the player are not reflected unless a new
 * instance is built.
 */
package com.baijiayun.constant;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

/**
 * Class description：媒体播放信息存储
 */
public class MediaPlayerDebugInfo {
    public String vdec;
    public float fpsOutput;
    public float fpsDecode;
    public long videoCachedDuration;
    public long audioCachedDuration;
    public long videoCachedBytes;
    public long audioCachedBytes;

    public long tcpSpeed;
    public long bitRate;
    public long seekLoadDuration;

    /**
     * Leaves every field at its Java default, with vdec null and all numbers zero.
     */
    public MediaPlayerDebugInfo() {
    }

    public MediaPlayerDebugInfo(IjkMediaPlayer mMediaPlayer) {
        // With a null player nothing is read, so the result matches the no-argument constructor.
        if (mMediaPlayer != null) {
            // 1 = avcodec decoder, 2 = MediaCodec decoder
            switch (mMediaPlayer.getVideoDecoder()) {
                case 1:
                    vdec = "avcodec";
                    break;
                case 2:
                    vdec = "MediaCodec";
                    break;
                // Any other decoder code gives an empty string rather than null, so vdec is
                // non-null whenever a player was passed.
                default:
                    vdec = "";
                    break;
            }
            fpsOutput = mMediaPlayer.getVideoOutputFramesPerSecond();
            fpsDecode = mMediaPlayer.getVideoDecodeFramesPerSecond();
            videoCachedDuration = mMediaPlayer.getVideoCachedDuration();
            audioCachedDuration = mMediaPlayer.getAudioCachedDuration();
            videoCachedBytes = mMediaPlayer.getVideoCachedBytes();
            audioCachedBytes = mMediaPlayer.getAudioCachedBytes();
            tcpSpeed = mMediaPlayer.getTcpSpeed();
            bitRate = mMediaPlayer.getBitRate();
            seekLoadDuration = mMediaPlayer.getSeekLoadDuration();
        }
    }


}
