/*
 * Wraps an IjkMediaPlayer and turns both its callbacks and the app's control calls into state
 * updates and numbered player events on BasePlayer. Each control call acts on the engine only in a
 * playback state. In any other state it only records targetState, and a seek only records
 * pendingSeekPosition. setDataSource resets the engine, starts an asynchronous prepare and sets
 * the state to INITIALIZED, so start and seek calls made before preparation are recorded, not run.
 * The static accessors expose the deferred state and event dispatch to the listener objects built
 * in the constructor. Video size and sample aspect ratio are cached from the engine's size
 * callback for the getters.
 */
package app.player.ijk;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.player.BasePlayer;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import tv.danmaku.ijk.media.bjplayer.IMediaPlayer;
import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

/**
 * The default player, over ijkplayer. Calls made before the engine is prepared are kept as the
 * target state and a pending seek, which PreparedListener applies.
 */
public class IjkPlayer extends BasePlayer {

    public IjkMediaPlayer mediaPlayer;
    public String dataSource;
    /**
     * The state the caller last asked for. It is set even when the engine could not act yet.
     */
    public PlayerStatus targetState = PlayerStatus.STATE_IDLE;
    /**
     * In milliseconds. Only the last deferred seek is kept, and reset sets it back to 0.
     */
    public int pendingSeekPosition;
    public int videoWidth;
    public int videoHeight;
    public int videoSarNum;
    public int videoSarDen;
    /**
     * Stored so that setDataSource applies it again to the freshly reset engine.
     */
    public boolean looping;

    public IjkPlayer() {
        mediaPlayer = new IjkMediaPlayer();
        // Each listener gets this player, so it can reach the static accessors below.
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new ErrorListener(this));
        mediaPlayer.setOnInfoListener(new InfoListener(this));
        mediaPlayer.setOnSeekCompleteListener(mp -> dispatchPlayerEvent(-99014, null));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> updateBufferedPercentage(percent));
        // The fields are updated before the event goes out, so a handler that calls getVideoWidth
        // or the other getters sees the new size.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            videoWidth = width;
            videoHeight = height;
            videoSarNum = sarNum;
            videoSarDen = sarDen;
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", width);
            bundle.putInt("int_arg2", height);
            bundle.putInt("int_arg3", sarNum);
            bundle.putInt("int_arg4", sarDen);
            dispatchPlayerEvent(-99017, bundle);
        });
    }

    // region accessors for the listeners of this package
    public static void updateStateOnPrepared(IjkPlayer player, PlayerStatus state) {
        player.updateState(state);
    }

    public static void updateStateOnCompletion(IjkPlayer player, PlayerStatus state) {
        player.updateState(state);
    }

    public static void updateStateOnError(IjkPlayer player, PlayerStatus state) {
        player.updateState(state);
    }

    /**
     * These let the listeners read and change the deferred target state and seek position.
     */
    public static void setTargetState(IjkPlayer player, PlayerStatus state) {
        player.targetState = state;
    }

    public static PlayerStatus getTargetState(IjkPlayer player) {
        return player.targetState;
    }

    public static void setPendingSeekPosition(IjkPlayer player, int position) {
        player.pendingSeekPosition = position;
    }

    public static int getPendingSeekPosition(IjkPlayer player) {
        return player.pendingSeekPosition;
    }

    public static void setVideoWidth(IjkPlayer player, int width) {
        player.videoWidth = width;
    }

    public static void setVideoHeight(IjkPlayer player, int height) {
        player.videoHeight = height;
    }

    public static IMediaPlayer getMediaPlayer(IjkPlayer player) {
        return player.mediaPlayer;
    }

    public static void dispatchPreparedEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchCompletionEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchPlaybackErrorEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchErrorEvent(code, bundle);
    }

    public static void dispatchRenderingStartEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchBufferingStartEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchBufferingEndEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchBadInterleavingEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchNotSeekableEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchMetadataUpdateEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchTimedTextErrorEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchUnsupportedSubtitleEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchSubtitleTimedOutEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchRotationChangedEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }

    public static void dispatchAudioRenderingStartEvent(IjkPlayer player, int code, Bundle bundle) {
        player.dispatchPlayerEvent(code, bundle);
    }
    // endregion

    /** Prepared, started, paused or completed: the engine can play and seek. */
    private boolean isInPlaybackState() {
        PlayerStatus state = getPlayerState();
        return state == PlayerStatus.STATE_PREPARED || state == PlayerStatus.STATE_STARTED
                || state == PlayerStatus.STATE_PAUSED || state == PlayerStatus.STATE_PLAYBACK_COMPLETED;
    }

    /**
     * Opens the helper's current uri. A file the engine can't open is reported as error -88011
     * with IJK_OPEN_VIDEO_ERROR, which is not the code that switches to the BJY player.
     */
    @Override
    public void setDataSource(VideoDataSourceHelper source) {
        dataSource = source.getVideoUri();
        BJLog.d("IjkPlayer", "setDataSource " + dataSource);
        // The reset comes first so an engine that already had a source can take a new one.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.setLooping(looping);
            mediaPlayer.prepareAsync();
            // INITIALIZED is not a playback state, so start, pause and seek calls made before the
            // engine is prepared are only recorded.
            updateState(PlayerStatus.STATE_INITIALIZED);
            Bundle bundle = BundlePool.obtain();
            bundle.putString("string_data", dataSource);
            dispatchPlayerEvent(-99001, bundle);
        } catch (Exception e) {
            BJLog.e("IjkPlayer", "setDataSource failed: " + e);
            updateState(PlayerStatus.STATE_ERROR);
            // The target is set to ERROR as well, so no earlier start or pause target remains
            // after a failed open.
            targetState = PlayerStatus.STATE_ERROR;
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", BJYPlayerSDK.Error.IJK_OPEN_VIDEO_ERROR);
            dispatchErrorEvent(-88011, bundle);
        }
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void start() {
        // Outside a playback state this only records STARTED as the target.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            updateState(PlayerStatus.STATE_STARTED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg2", getCurrentPosition());
            dispatchPlayerEvent(-99004, bundle);
        }
        targetState = PlayerStatus.STATE_STARTED;
    }

    @Override
    public void start(int msec) {
        // When ready, the seek happens only if msec > 0, so start(0) plays from wherever the
        // engine is. When not ready, msec replaces any pending seek, even when it is 0:
        // seekTo(5000) then start(0) before preparation leaves a pending seek of 0.
        if (isInPlaybackState()) {
            start();
            if (msec > 0) {
                seekTo(msec);
            }
        } else {
            pendingSeekPosition = msec;
            start();
        }
    }

    @Override
    public void pause() {
        // A completed engine is not paused; only the target changes.
        if (isInPlaybackState() && getPlayerState() != PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            mediaPlayer.pause();
            updateState(PlayerStatus.STATE_PAUSED);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99005, bundle);
        }
        targetState = PlayerStatus.STATE_PAUSED;
    }

    @Override
    public void resume() {
        // Only PAUSED is resumed. From PREPARED or COMPLETED, resume only records the target,
        // unlike start.
        if (getPlayerState() == PlayerStatus.STATE_PAUSED) {
            mediaPlayer.start();
            updateState(PlayerStatus.STATE_STARTED);
            dispatchPlayerEvent(-99006, null);
        }
        targetState = PlayerStatus.STATE_STARTED;
    }

    @Override
    public void seekTo(int msec) {
        // Before preparation the seek is recorded and no seek event is dispatched; a later seekTo
        // overwrites an earlier one.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", msec);
            dispatchPlayerEvent(-99013, bundle);
        } else {
            pendingSeekPosition = msec;
        }
    }

    @Override
    public void stop() {
        if (isInPlaybackState()) {
            mediaPlayer.stop();
            updateState(PlayerStatus.STATE_STOPPED);
            dispatchPlayerEvent(-99007, null);
        }
        targetState = PlayerStatus.STATE_STOPPED;
    }

    @Override
    public void reset() {
        // Acts in any state, and clears both the target and the pending seek.
        mediaPlayer.reset();
        updateState(PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(-99008, null);
        targetState = PlayerStatus.STATE_IDLE;
        pendingSeekPosition = 0;
    }

    @Override
    public void destroy() {
        // targetState and pendingSeekPosition are left as they were.
        mediaPlayer.release();
        updateState(PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(-99009, null);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // The engine's long position is cast to int. Outside a playback state this returns 0.
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        // The duration is also cast to int, and is 0 until the engine is prepared.
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        mediaPlayer.setLooping(looping);
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setSpeed(float speed) {
        mediaPlayer.setSpeed(speed);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public int getVideoWidth() {
        // Holds the last value from the size callback. It is 0 before the first callback, and
        // reset does not clear it.
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return videoSarNum;
    }

    @Override
    public int getVideoSarDen() {
        return videoSarDen;
    }

    @Override
    public IjkMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}
