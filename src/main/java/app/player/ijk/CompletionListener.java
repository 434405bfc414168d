/*
 * Forwards native playback completion to the IjkPlayer by marking both its current and target
 * state as completed and then dispatching event -99016 with no bundle.
 */
package app.player.ijk;

import com.baijiayun.videoplayer.player.PlayerStatus;

import tv.danmaku.ijk.media.bjplayer.IMediaPlayer;

public class CompletionListener implements IMediaPlayer.OnCompletionListener {

    public final IjkPlayer player;

    public CompletionListener(IjkPlayer ijkPlayer) {
        this.player = ijkPlayer;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        IjkPlayer.updateStateOnCompletion(this.player, PlayerStatus.STATE_PLAYBACK_COMPLETED);
        IjkPlayer.setTargetState(this.player, PlayerStatus.STATE_PLAYBACK_COMPLETED);

        IjkPlayer.dispatchCompletionEvent(this.player, -99016, null);
    }
}
