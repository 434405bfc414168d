/*
 * Moves the IjkPlayer to prepared once the native player is ready, reports this with the current
 * position, records the video size and applies any pending seek. It then pauses the native player
 * and lets the stored target state decide whether to start, stay paused or reset.
 */
package app.player.ijk;

import android.os.Bundle;

import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;

import tv.danmaku.ijk.media.bjplayer.IMediaPlayer;

public class PreparedListener implements IMediaPlayer.OnPreparedListener {

    public final IjkPlayer player;

    public PreparedListener(IjkPlayer ijkPlayer) {
        this.player = ijkPlayer;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        BJLog.d("IjkPlayer", "onPrepared...");

        IjkPlayer.updateStateOnPrepared(this.player, PlayerStatus.STATE_PREPARED);
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_arg1", this.player.getCurrentPosition());
        IjkPlayer.dispatchPreparedEvent(this.player, -99018, bundle);
        IjkPlayer.setVideoWidth(this.player, mp.getVideoWidth());
        IjkPlayer.setVideoHeight(this.player, mp.getVideoHeight());
        int position = IjkPlayer.getPendingSeekPosition(this.player);
        // Zero means no pending seek; after seeking, the value is cleared so it is not applied
        // twice.
        if (position != 0) {
            this.player.seekTo(position);
            IjkPlayer.setPendingSeekPosition(this.player, 0);
        }

        // Pausing first holds playback until the target state is checked below.
        IjkPlayer.getMediaPlayer(this.player).pause();
        BJLog.d("IjkPlayer", "mTargetState = " + IjkPlayer.getTargetState(this.player));
        // For example, target STARTED starts playback, PAUSED pauses, PREPARED leaves it paused,
        // and STOPPED or IDLE resets the player.
        if (IjkPlayer.getTargetState(this.player) == PlayerStatus.STATE_STARTED) {
            this.player.start();
        } else if (IjkPlayer.getTargetState(this.player) == PlayerStatus.STATE_PAUSED) {
            this.player.pause();
        } else if (IjkPlayer.getTargetState(this.player) != PlayerStatus.STATE_STOPPED && IjkPlayer.getTargetState(this.player) != PlayerStatus.STATE_IDLE) {
        }else{
            this.player.reset();
        }
    }
}
