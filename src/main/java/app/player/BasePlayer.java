/*
 * Holds the playback state, buffered percentage and four listener slots shared by concrete
 * players, which report changes through the final update and dispatch helpers. Each helper stores
 * the value or forwards the event, and skips the callback when no listener is set, so subclasses
 * can call them at any time. The IPlayer getters return the stored fields, and the display setters
 * are empty, leaving real surface handling to subclasses that override them.
 */
package app.player;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

public abstract class BasePlayer implements IPlayer {

    //current state
    public PlayerStatus state = PlayerStatus.STATE_IDLE;

    public OnPlayerEventListener playerEventListener;
    public OnErrorEventListener errorEventListener;
    public OnPlayerStatusChangeListener statusChangeListener;
    public OnBufferedUpdateListener bufferedUpdateListener;

    public int bufferedPercentage;

    /**
     * The field is written before the listener runs, so a listener that calls getPlayerState
     * already sees the new status.
     */
    public final void updateState(PlayerStatus state){
        this.state = state;
        if(statusChangeListener != null){
            statusChangeListener.onStatusChange(state);
        }
    }

    public final void dispatchPlayerEvent(int eventCode, Bundle bundle){
        if(playerEventListener != null){
            playerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    public final void dispatchErrorEvent(int eventCode, Bundle bundle){
        if(errorEventListener != null){
            errorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    /**
     * Stores the percentage first so getBufferedPercentage matches the value passed to the
     * listener; the value is not clamped here.
     */
    public final void updateBufferedPercentage(int percentage){
        bufferedPercentage = percentage;
        if(bufferedUpdateListener != null){
            bufferedUpdateListener.onBufferedPercentageChange(bufferedPercentage);
        }
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public PlayerStatus getPlayerState() {
        return state;
    }

    @Override
    public void setOnErrorEventListener(OnErrorEventListener listener) {
        errorEventListener = listener;
    }

    @Override
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        playerEventListener = listener;
    }

    @Override
    public void setOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusChangeListener = listener;
    }



    @Override
    public void setDisplay(SurfaceHolder sh) {

    }

    @Override
    public void setSurface(Surface surface) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {

    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {

    }

}
