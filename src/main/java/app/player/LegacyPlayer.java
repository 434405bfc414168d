/*
 * Implements the BasePlayer operations on the shared internal media player from getInstance. Each
 * call becomes an internal-player call, a PlayerStatus update and a numbered player event. The
 * normal order is the constructor, which registers the listener and initializes the internal
 * player when supported, then setDataSource, which opens the path and prepares asynchronously.
 * After that the prepared callback in BjyPlayerListener calls start. startPos and seeking are
 * shared with the listener through static accessors: openPath, start(int) and seekTo set them, and
 * the listener's callbacks consume them.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.BJYMediaPlayerItem;
import com.baijiayun.player.BJYMediaPlayerListener;
import com.baijiayun.player.IDisplayCallback;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

/**
 * 使用的是 BJYInternalMediaPlayer
 */
@SuppressWarnings("ALL")
public class LegacyPlayer extends BasePlayer {

    public Context context;

    /**
     * Built by openPath; getDataSource reads its path, which includes any appended uuid.
     */
    public BJYMediaPlayerItem playerItem;
    public PowerManager.WakeLock wakeLock = null;
    public SurfaceHolder surfaceHolder;
    public boolean keepScreenOn;

    /**
     * Written by seekTo and openPath and cleared from listener callbacks; volatile so a write on
     * one thread is visible on the others.
     */
    public volatile boolean seeking = false;
    /**
     * Pending start position in ms. openPath hands it to the item and clears it, and the prepared
     * callback seeks to any value set after that.
     */
    public int startPos;
    public boolean looping = false;

    public BJYInternalMediaPlayer internalPlayer = null;

    // 具体的播放器事件监听
    public BJYMediaPlayerListener playerListener = new BjyPlayerListener(this);

    /**
     * Field initializers run before this body, so playerListener already exists when initPlayer
     * registers it.
     */
    public LegacyPlayer(Context context) {
        this.context = context;

        // init
        initPlayer();
    }

    /**
     * Static accessors used by BjyPlayerListener; the setters return the value they store.
     */
    public static BJYInternalMediaPlayer getInternalPlayer(LegacyPlayer player) {
        return player.internalPlayer;
    }

    public static int getStartPos(LegacyPlayer player) {
        return player.startPos;
    }

    public static boolean isSeeking(LegacyPlayer player) {
        return player.seeking;
    }

    public static boolean getLooping(LegacyPlayer player) {
        return player.looping;
    }

    public static int setStartPos(LegacyPlayer player, int startPos) {
        player.startPos = startPos;
        return startPos;
    }

    public static boolean setSeeking(LegacyPlayer player, boolean seeking) {
        player.seeking = seeking;
        return seeking;
    }

    public final void initPlayer() {
        // The instance is stored before the support check, so when it is unsupported it stays
        // non-null but gets no files path, listener or init call.
        internalPlayer = BJYInternalMediaPlayer.getInstance();
        if (!BJYInternalMediaPlayer.isSupportBJYPlayer()) {
            return;
        }
        String filePath = context.getApplicationInfo().dataDir + File.separator;
        internalPlayer.setAppFilesPath(filePath);
        internalPlayer.setPlayListener(playerListener);
        internalPlayer.init(1960, 480);
    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {
        BJLog.d("BJYMediaPlayer", "setDisplay surfaceView");
        // The holder is kept so stayAwake can set keep-screen-on; the TextureView variant keeps
        // none.
        surfaceHolder = surfaceView.getHolder();
        if (internalPlayer != null) {
            internalPlayer.setDisplay(surfaceView);
        }
    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {
        BJLog.d("BJYMediaPlayer", "setDisplay textureView");
        if (internalPlayer != null) {
            internalPlayer.setTextureDisplay(textureView);
        }
    }

    public void setDisplayCallback(IDisplayCallback callback) {
        if (internalPlayer != null) {
            internalPlayer.setDisplayCallback(callback);
        }
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public IjkMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public void setDataSource(VideoDataSourceHelper source) {
        String path = source.getVideoUri();
        // An empty or null URI is ignored, leaving the previous source in place.
        if (!TextUtils.isEmpty(path)) {
            openPath(path);
        }
    }

    @Override
    public void start(int seek) {
        // Only a positive value replaces startPos. start() itself does not seek to it; the
        // prepared callback or the next openPath uses it.
        if (seek > 0) {
            startPos = seek;
        }
        start();
    }

    /**
     * Starts or resumes playback. A completed playback starts again from the beginning.
     */
    @Override
    public void start() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "start()");

        if (isPlaying()) {
            return;
        }
        // After completion the state returns to initialized and the position to 0 before playing;
        // seekTo also dispatches -99013 and sets seeking.
        if (getPlayerState() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            updateState(PlayerStatus.STATE_INITIALIZED);
            seekTo(0);
        }

        stayAwake(true);
        if (internalPlayer != null) {
            // The state change and the -99004 event, with the position in int_arg2, follow only a
            // successful play().
            if (internalPlayer.play()) {
                updateState(PlayerStatus.STATE_STARTED);
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_arg2", getCurrentPosition());
                dispatchPlayerEvent(-99004, bundle);
            }
        }
    }

    public final void openPath(String path) {
        if (internalPlayer != null) {
            playerItem = new BJYMediaPlayerItem();
            if (!path.startsWith("/")) {
                String myUUID = Utils.getUUID();
                URI uri = null;
                try {
                    uri = new URI(path);
                    if (uri.getQuery() == null) {
                        path = path + "?uuid=" + myUUID;
                    } else {
                        path = path + "&uuid=" + myUUID;
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            playerItem.path = path;
            playerItem.startPos = startPos;
            playerItem.defType = 0;
            playerItem.decodeType = 1;
            playerItem.is360Vr = false;

            internalPlayer.setDataSource(playerItem);
            setAudioStreamType(AudioManager.STREAM_MUSIC);
            stayAwake(true);
            // The initialized state is set before prepareAsync, because the prepared callback
            // checks for it before sending -99018 and moving to prepared.
            updateState(PlayerStatus.STATE_INITIALIZED);

            internalPlayer.prepareAsync(playerItem.startPos);
            // A positive start position counts as a seek, so the prepared callback sends the
            // seek-end events. startPos is then cleared so that callback does not seek a second
            // time.
            if (playerItem.startPos > 0) {
                seeking = true;
            }
            startPos = 0;

            Bundle bundle = BundlePool.obtain();
            bundle.putString("string_data", path);
            // The final path, uuid included, is sent with -99001 so listeners can read it.
            dispatchPlayerEvent(-99001, bundle);
        }
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    /**
     * Seeks to specified time position.
     *
     * @param msec the offset in milliseconds from the start to seek to
     */
    @Override
    public void seekTo(int msec) {
        BJLog.d("BJYMediaPlayer", "seekTo, msec:" + msec);

        if (internalPlayer != null) {
            // The -99013 event goes out before seeking is set; the listener clears seeking on the
            // next position update or prepared callback.
            internalPlayer.seekTo(msec);

            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", msec);
            dispatchPlayerEvent(-99013, bundle);
            seeking = true;
        }
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isPlaying() {
        // The error state forces false even if the internal player reports playing.
        return internalPlayer != null && getPlayerState() != PlayerStatus.STATE_ERROR && internalPlayer.isPlaying();
    }

    @Override
    public int getDuration() {
        int duration = internalPlayer == null ? 0 : internalPlayer.getDuration();
        // Negative values from the internal player are reported as 0, as in getCurrentPosition.
        duration = duration < 0 ? 0 : duration;
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        int position = internalPlayer == null ? 0 : internalPlayer.getPlayPostion();
        position = position < 0 ? 0 : position;
        return position;
    }

    @Override
    public String getDataSource() {
        return playerItem.path;
    }

    @Override
    public void pause() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "pause()");
        // Pauses only a playing player; -99005 with the position in int_arg1 follows only a
        // successful internal pause.
        if (isPlaying()) {
            stayAwake(false);
            if (internalPlayer != null) {
                if (internalPlayer.pause()) {
                    BJLog.d("BJYMediaPlayer", "mSohuMediaPlayer.pause()");
                    updateState(PlayerStatus.STATE_PAUSED);
                    Bundle bundle = BundlePool.obtain();
                    bundle.putInt("int_arg1", getCurrentPosition());
                    dispatchPlayerEvent(-99005, bundle);
                }
            }
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "stop()");
        // The wake state is released even if the internal stop fails; the state change and -99007
        // follow only a successful stop.
        stayAwake(false);
        if (internalPlayer != null) {
            if (internalPlayer.stop()) {
                updateState(PlayerStatus.STATE_STOPPED);
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_arg1", getCurrentPosition());
                dispatchPlayerEvent(-99007, bundle);
            }
        }
    }

    @Override
    public void reset() {
        BJLog.d("BJYMediaPlayer", "reset()");
        stop();
        // Clearing startPos keeps a pending start position from applying to the next source.
        startPos = 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (internalPlayer != null) {
            // The left value, truncated toward zero, sets a single volume; the right value is not
            // used.
            int volumes = (int) leftVolume;
            internalPlayer.setVolume(volumes);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (internalPlayer != null) {
            internalPlayer.SetPlaybackRate(speed);
        }
    }

    public final void updateScreenOn() {
        if (surfaceHolder != null) {
            BJLog.d("BJYMediaPlayer", "updateSurfaceScreenOn");
            surfaceHolder.setKeepScreenOn(keepScreenOn);
        }
    }

    // wakeLock
    @SuppressWarnings("deprecation")
    @SuppressLint("WakelockTimeout")
    public final void stayAwake(boolean awake) {
        BJLog.d("BJYMediaPlayer", "stayAwake, awake:" + awake);
        if (wakeLock != null) {
            // The isHeld checks keep the lock from being acquired twice or released when not held.
            // With no lock set, only the screen-on flag changes.
            if (awake && !wakeLock.isHeld()) {
                wakeLock.acquire();
            } else if (!awake && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        keepScreenOn = awake;
        updateScreenOn();
    }

    @Override
    public int getVideoWidth() {
        int width = internalPlayer == null ? 0 : internalPlayer.getVideoWidth();
        BJLog.d("BJYMediaPlayer", "getVideoWidth:" + width);
        return width;
    }

    @Override
    public int getVideoHeight() {
        int height = internalPlayer == null ? 0 : internalPlayer.getVideoHeight();
        BJLog.d("BJYMediaPlayer", "getVideoHeight:" + height);
        return height;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    /**
     * Releases resources associated with this MediaPlayer object.
     */
    @Override
    public void destroy() {
        BJLog.d("BJYMediaPlayer", "release");

        stayAwake(false);
        updateScreenOn();

        if (internalPlayer != null) {
            // The listener is detached first, so the stop and release below are not reported back
            // through it.
            internalPlayer.setPlayListener(null);
            internalPlayer.stop();
            internalPlayer.release();
            internalPlayer = null;
        }

        playerListener = null;
        surfaceHolder = null;
        wakeLock = null;

        // Ends in the idle state and dispatches -99009 after the references are cleared.
        updateState(PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(-99009, null);
    }

    @Override
    public void resume() {
    }
}
