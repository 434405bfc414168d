/*
 * The contract a playback engine keeps for the VOD player: it takes a data source and a place to
 * draw, is driven through start, pause, seek, stop, reset and destroy, and reports back through
 * three listeners.
 */
package com.baijiayun.videoplayer.player;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

/**
 * One playback engine (ijk or the BJY native player) as the VOD player drives it. Positions and
 * durations are in milliseconds.
 */
public interface IPlayer {

    void setDataSource(VideoDataSourceHelper source);

    String getDataSource();

    /**
     * The ijk render (RenderSurfaceView) calls this with its holder each time its surface is
     * created or changes.
     */
    void setDisplay(SurfaceHolder surfaceHolder);

    void setSurface(Surface surface);

    /**
     * The BJY native player takes the whole view rather than a holder or surface;
     * BJYRenderSurfaceView calls this from bindPlayer.
     */
    void setDisplayForBJYMediaPlayer(SurfaceView surfaceView);

    void setDisplayForBJYMediaPlayer(TextureView textureView);

    void setVolume(float leftVolume, float rightVolume);

    void setSpeed(float speed);

    void setLooping(boolean looping);

    boolean isLooping();

    void setAudioStreamType(int streamType);

    int getAudioSessionId();

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getBufferedPercentage();

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Sample aspect ratio numerator and denominator, which renders pass to
     * setVideoSampleAspectRatio and use only when both are above zero.
     */
    int getVideoSarNum();

    int getVideoSarDen();

    PlayerStatus getPlayerState();

    /**
     * Returns the ijk type even though an engine may be the BJY native player.
     */
    IjkMediaPlayer getMediaPlayer();

    void start();

    void start(int msec);

    void pause();

    void resume();

    void seekTo(int msec);

    void stop();

    void reset();

    void destroy();

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorEventListener(OnErrorEventListener listener);

    void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener);
}
