/*
 * Adapts the internal media player's callbacks to a LegacyPlayer. Each handled callback updates
 * the player's state or its fields through static accessors, and dispatches a numbered player or
 * error event with extra values in pooled bundles. The prepared callback sets the startup order:
 * apply a pending start position, finish any seek, move from initialized to prepared, then start
 * playback. Position updates and the prepared callback clear the seeking flag that seekTo and
 * openPath set.
 */
package app.player;

import android.os.Bundle;

import com.baijiayun.player.BJYMediaPlayerListener;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;

public class BjyPlayerListener implements BJYMediaPlayerListener {

    public final LegacyPlayer player;

    public BjyPlayerListener(LegacyPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingStart() {
        BJLog.d("BJYMediaPlayer", "onBufferingStart");

        Bundle bundle = BundlePool.obtain();
        // The current position goes in int_arg1 with code -99010.
        bundle.putInt("int_arg1", player.getCurrentPosition());
        player.dispatchPlayerEvent(-99010, bundle);
    }

    @Override
    public void onBufferingUpdate(int percent, int speedInKbyteMs) {
        BJLog.d("BJYMediaPlayer", "onBufferingUpdate, percent:" + percent + "， speed=" + speedInKbyteMs);
        // Only the percentage is passed on; the speed is just logged.
        player.updateBufferedPercentage(percent);
    }

    @Override
    public void onCatonAnalysis(String json) {
        BJLog.d("BJYMediaPlayer", "onCatonAnalysis, info:" + json);
    }

    @Override
    public void onComplete() {
        BJLog.d("BJYMediaPlayer", "onComplete()");

        // The state is set to completed before the dispatch and before the looping restart,
        // because start() checks for that state to rewind to 0 first.
        player.updateState(PlayerStatus.STATE_PLAYBACK_COMPLETED);
        player.dispatchPlayerEvent(-99016, null);

        if (LegacyPlayer.getLooping(player)) {
            player.start();
        }
    }

    @Override
    public void onDecodeTypeChange(int type) {
        BJLog.d("BJYMediaPlayer", "onDecodeTypeChange, type:" + type);
    }

    @Override
    public void onDecoderStatusReport(int statusCode, String statusString) {
    }

    @Override
    public void onDLNANewVideoUrl(String s) {
    }

    @Override
    public void onEncodeGifComplete(int errCode) {
    }

    @Override
    public void onErrorReport(int error, int extra) {
        BJLog.d("BJYMediaPlayer", "onErrorReport, code:" + error + ", extra:" + extra);

        // Stops the internal player before reporting, dispatches -88011 with the error code in
        // int_arg1, and sets the error state last.
        if (LegacyPlayer.getInternalPlayer(player) != null) {
            LegacyPlayer.getInternalPlayer(player).stop();
        }

        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", error);
        player.dispatchErrorEvent(-88011, bundle);

        player.updateState(PlayerStatus.STATE_ERROR);
    }

    @Override
    public void onFirstFrame(int frame) {
    }

    @Override
    public void onPrepared() {
        BJLog.d("BJYMediaPlayer", "onPrepared()");

        // A start position set after the source was opened is applied here and cleared, so later
        // prepared callbacks do not seek again.
        int startPos = LegacyPlayer.getStartPos(player);
        if (startPos > 0) {
            player.seekTo(startPos);
            LegacyPlayer.setStartPos(player, 0);
        }

        // For a seek in progress, dispatches -99014 and -99011 and clears the flag, so the
        // position-update callback does not send -99014 again.
        if (LegacyPlayer.isSeeking(player)) {
            player.dispatchPlayerEvent(-99014, null);
            player.dispatchPlayerEvent(-99011, null);
            LegacyPlayer.setSeeking(player, false);
        }

        // Only a prepare from the initialized state sends -99018 and moves to prepared; start() is
        // called regardless.
        if (player.getPlayerState() == PlayerStatus.STATE_INITIALIZED) {
            player.dispatchPlayerEvent(-99018, BundlePool.obtain());
            player.updateState(PlayerStatus.STATE_PREPARED);
        }

        player.start();
    }

    @Override
    public void onRecvAudioData(byte[] pcmData) {
    }

    @Override
    public void onUpdateDuration(int durationInMs) {
        BJLog.d("BJYMediaPlayer", "onUpdateDuration:" + durationInMs);
    }

    @Override
    public void onUpdatePlayPosition(int curPosInMs) {
        // Sends -99014 once, on the first position update after a seek.
        if (LegacyPlayer.isSeeking(player)) {
            player.dispatchPlayerEvent(-99014, null);
            LegacyPlayer.setSeeking(player, false);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        BJLog.d("BJYMediaPlayer", "onVideoSizeChanged, width:" + width + ", height:" + height);

        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", width);
        bundle.putInt("int_arg2", height);
        // int_arg3 and int_arg4 are always 0.
        bundle.putInt("int_arg3", 0);
        bundle.putInt("int_arg4", 0);
        player.dispatchPlayerEvent(-99017, bundle);
    }
}
