/*
 * Translates native info callbacks into IjkPlayer events, logging each recognized code and
 * dispatching an event with its own code. Position or rotation data travels in a pooled Bundle,
 * and the other events carry null. Codes 700 and 703 and any unlisted code dispatch nothing, and
 * every call returns true.
 */
package app.player.ijk;

import android.os.Bundle;

import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;

import tv.danmaku.ijk.media.bjplayer.IMediaPlayer;

public class InfoListener implements IMediaPlayer.OnInfoListener {

    public final IjkPlayer player;

    public InfoListener(IjkPlayer ijkPlayer) {
        this.player = ijkPlayer;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        BJLog.d("onInfoM", what + ":" + extra);
        Bundle bundle;

        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                BJLog.d("IjkPlayer", "MEDIA_INFO_VIDEO_RENDERING_START");
                // Resets the pending seek shared with PreparedListener to 0, the value
                // PreparedListener treats as no seek to apply.
                IjkPlayer.setPendingSeekPosition(this.player, 0);
                IjkPlayer.dispatchRenderingStartEvent(this.player, -99015, null);
                break;
            // Code 700 is only logged.
            case 700:
                BJLog.d("IjkPlayer", "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                BJLog.d("IjkPlayer", "MEDIA_INFO_BUFFERING_START:");
                bundle = BundlePool.obtain();
                // Buffering start sends the current position under int_arg1 while buffering end
                // uses int_arg2, so a listener must read the key that matches the event.
                bundle.putInt("int_arg1", this.player.getCurrentPosition());
                IjkPlayer.dispatchBufferingStartEvent(this.player, -99010, bundle);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                BJLog.d("IjkPlayer", "MEDIA_INFO_BUFFERING_END:");
                bundle = BundlePool.obtain();
                bundle.putInt("int_arg2", this.player.getCurrentPosition());
                IjkPlayer.dispatchBufferingEndEvent(this.player, -99011, bundle);
                break;
            // Code 703 is accepted silently, with no log and no event.
            case 703:
                break;
            // From here on each case pairs one native code with one fixed event code and a null
            // bundle, except code 10001.
            case 800:
                BJLog.d("IjkPlayer", "MEDIA_INFO_BAD_INTERLEAVING:");
                IjkPlayer.dispatchBadInterleavingEvent(this.player, -99025, null);
                break;
            case 801:
                BJLog.d("IjkPlayer", "MEDIA_INFO_NOT_SEEKABLE:");
                IjkPlayer.dispatchNotSeekableEvent(this.player, -99026, null);
                break;
            case 802:
                BJLog.d("IjkPlayer", "MEDIA_INFO_METADATA_UPDATE:");
                IjkPlayer.dispatchMetadataUpdateEvent(this.player, -99027, null);
                break;
            case 900:
                BJLog.d("IjkPlayer", "MEDIA_INFO_TIMED_TEXT_ERROR:");
                IjkPlayer.dispatchTimedTextErrorEvent(this.player, -99028, null);
                break;
            case 901:
                BJLog.d("IjkPlayer", "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                IjkPlayer.dispatchUnsupportedSubtitleEvent(this.player, -99029, null);
                break;
            case 902:
                BJLog.d("IjkPlayer", "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                IjkPlayer.dispatchSubtitleTimedOutEvent(this.player, -99030, null);
                break;
            case 10001:
                BJLog.d("IjkPlayer", "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                bundle = BundlePool.obtain();
                // The rotation value is passed on unchanged from extra under int_data.
                bundle.putInt("int_data", extra);
                IjkPlayer.dispatchRotationChangedEvent(this.player, -99020, bundle);
                break;
            case 10002:
                BJLog.d("IjkPlayer", "MEDIA_INFO_AUDIO_RENDERING_START:");
                IjkPlayer.dispatchAudioRenderingStartEvent(this.player, -99021, null);
                break;
            default:
                break;
        }

        return true;
    }
}
