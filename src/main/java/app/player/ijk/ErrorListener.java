/*
 * Handles native player errors by moving the IjkPlayer's current and target state to error and
 * dispatching event -88011 with the native what code under int_arg1.
 */
package app.player.ijk;

import android.os.Bundle;

import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;

import tv.danmaku.ijk.media.bjplayer.IMediaPlayer;

public class ErrorListener implements IMediaPlayer.OnErrorListener {

    public final IjkPlayer player;

    public ErrorListener(IjkPlayer ijkPlayer) {
        this.player = ijkPlayer;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        BJLog.d("IjkPlayer", "Error: " + what + "," + extra);

        IjkPlayer.updateStateOnError(this.player, PlayerStatus.STATE_ERROR);
        IjkPlayer.setTargetState(this.player, PlayerStatus.STATE_ERROR);
        // For what code -101 the player is paused and then seeked to the extra value, which is
        // logged next to the current position.
        if (what == -101) {
            this.player.pause();
            BJLog.e("-101 invoke! currentPosition=" + this.player.getCurrentPosition() + ", impl_error=" + extra);
            this.player.seekTo(extra);
        }

        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", what);
        IjkPlayer.dispatchPlaybackErrorEvent(this.player, -88011, bundle);
        return true;
    }
}
