/*
 * Base wrapper around a WebRTC MediaStream and its audio and video tracks, keyed by a random id.
 * An alive flag, set only when a stream was given, gates every track getter and enable call. Audio
 * enabling and renderer changes are queued on the player's executor and skipped while the player
 * is disposing, while video enabling runs at once on the caller's thread. updateAudioEnabledState
 * saves the audio flag so revertAudioEnableState can later restore it. Renderers are attached as
 * track sinks, and the peer set by setPeer is checked so no sink is added once that peer is
 * disposed.
 */
package com.baijiayun.bjyrtcsdk.Stream;

import android.graphics.Bitmap;

import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.bjyrtcsdk.Peer.Peer;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoPlayer;

import java.util.UUID;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

public abstract class AbstractStream {
    private static final String TAG = "bjyrtc-AbstractStream";

    public enum STREAM_STATE {
        INIT, CREATING, CREATED, CLOSED
    }

    private String id;

    /**
     * Saved audio flag; starts true, is overwritten by updateAudioEnabledState and applied by
     * revertAudioEnableState.
     */
    protected boolean mCurrentAudioEnabled;
    protected VideoPlayer mVideoRenderer;

    protected VideoTrack mVideoTrack;
    protected AudioTrack mAudioTrack;
    /**
     * True only when the constructor got a non-null stream or setMediaStreamAlive sets it;
     * closeMediaStream leaves it as is.
     */
    private boolean mStreamAlive;

    protected MediaStream mMediaStream;
    protected LivePlayer mLivePlayer;
    private Peer mPeer;

    private Enums.BJYSessionType mSessionType;
    private String mUserId;

    public interface CaptureCallback {
        void onCapture(Bitmap bmp);
    }

    AbstractStream(LivePlayer livePlayer, MediaStream stream) {
        mSessionType = Enums.BJYSessionType.BJY_SESSION_TYPE_INITIAL;
        mStreamAlive = false;
        mCurrentAudioEnabled = true;

        id = UUID.randomUUID().toString();
        mLivePlayer = livePlayer;
        mMediaStream = stream;
        if (mMediaStream != null) {
            this.mStreamAlive = true;
        }
        LogUtil.v(TAG, "AbstractStream [" + id + "] ctor done.");
    }

    /**
     * Disposes the stream, which also disposes the tracks it holds, then any other track, and
     * nulls each reference so that a repeat call does nothing. This does not clear mStreamAlive.
     */
    protected void closeMediaStream() {
        if (mMediaStream != null) {
            // A track still held by the stream is only forgotten here, so it is not disposed a
            // second time below.
            if (mVideoTrack != null && mMediaStream.videoTracks.contains(mVideoTrack)) {
                mVideoTrack = null;
            }
            if (mAudioTrack != null && mMediaStream.audioTracks.contains(mAudioTrack)) {
                mAudioTrack = null;
            }
            mMediaStream.dispose();
            mMediaStream = null;
        }
        if (mVideoTrack != null) {
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
    }

    /**
     * Returns null while the stream is not alive, even if a track is held.
     */
    public AudioTrack getAudioTrack() {
        if (this.mStreamAlive) {
            return mAudioTrack;
        } else {
            return null;
        }
    }

    public String getId() {
        return this.id;
    }


    public MediaStream getMediaStream() {
        return this.mMediaStream;
    }

    public boolean getPhoneCallInAudioEnabled() {
        return mCurrentAudioEnabled;
    }

    public String getUserId() {
        return mUserId;
    }

    public VideoTrack getVideoTrack() {
        if (this.mStreamAlive) {
            return this.mVideoTrack;
        } else {
            return null;
        }
    }

    /**
     * Unlike the getters, this also needs mMediaStream non-null, so it turns false after
     * closeMediaStream even while the alive flag stays true.
     */
    public boolean hasAudio() {
        return isMediaStreamAlive() && mAudioTrack != null;
    }

    public boolean hasVideo() {
        return isMediaStreamAlive() && mVideoTrack != null;
    }

    /**
     * False when the stream is not alive or has no audio track, not only when the track is
     * disabled.
     */
    public boolean isAudioEnabled() {
        if (this.mStreamAlive) {
            if (mAudioTrack != null) {
                return mAudioTrack.enabled();
            }
        }
        return false;
    }

    public boolean isMediaStreamAlive() {
        return mStreamAlive && mMediaStream != null;
    }

    public boolean isVideoEnabled() {
        if (this.mStreamAlive) {
            if (mVideoTrack != null) {
                return mVideoTrack.enabled();
            }
        }
        return false;
    }

    protected void releaseVideoRenderer() {
        if (mVideoRenderer != null) {
            LogUtil.v(TAG, "---=== Release video renderer: " + mVideoRenderer);
            // The sink is removed before the renderer is disposed, so the track stops pushing
            // frames into a released renderer.
            if (mVideoTrack != null)
                mVideoTrack.removeSink(mVideoRenderer);
            mVideoRenderer.dispose();
            mVideoRenderer = null;
        }
    }

    /**
     * Asynchronous through setAudioEnabled, and dropped if the player is disposing when called.
     */
    public void revertAudioEnableState() {
        LogUtil.v(TAG, "revert current audio enabled state: " + mCurrentAudioEnabled + ", " + "[" + mUserId + "][" + mSessionType + "]");
        setAudioEnabled(mCurrentAudioEnabled);
    }

    public void saveScreenshot(CaptureCallback captureCallback) {
        // No renderer means the callback is never invoked.
        if (mVideoRenderer == null) {
            // Cannot support screen shot for null video renderer.
            return;
        }
        mVideoRenderer.saveScreenshot(captureCallback);
    }

    /**
     * The alive flag and track are read when the task runs, so a stream closed in the meantime is
     * left alone; errors from setEnabled are printed only.
     */
    public void setAudioEnabled(boolean yes) {
        if (mLivePlayer.isDisposing()) {
            LogUtil.i(TAG, "Live player is disposing, ignore upDateVideoRenderer.");
            return;
        }

        mLivePlayer.getExecutor().execute(() -> {
            if (mStreamAlive) {
                if (mAudioTrack != null) {
                    try {
                        LogUtil.v(TAG, "## setAudioEnabled: [" + yes + "][" + mUserId + "][" + mSessionType  +"]");
                        mAudioTrack.setEnabled(yes);
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    protected void setMediaStreamAlive(boolean alive) {
        this.mStreamAlive = alive;
    }

    public void setPeer(Peer peer) {
        mPeer = peer;
    }

    public void setSessionType(Enums.BJYSessionType type) {
        this.mSessionType = type;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * Runs at once on the caller's thread, unlike setAudioEnabled.
     */
    public void setVideoEnabled(boolean yes) {
        if (this.mStreamAlive) {
            if (mVideoTrack != null) {
                try {
                    LogUtil.v(TAG, "## setVideoEnabled: [" + yes + "][" + mUserId + "][" + mSessionType  +"]");
                    mVideoTrack.setEnabled(yes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateAudioEnabledState() {
        // Stores false if the stream is not alive or has no audio track, so a later revert would
        // then disable audio.
        mCurrentAudioEnabled = isAudioEnabled();
        LogUtil.v(TAG, "update current audio enabled state: " + mCurrentAudioEnabled + ", [" + mUserId + "][" + mSessionType + "]");
    }

    /**
     * On the executor, the old renderer is detached and disposed before the new one is stored.
     * With reset false and the peer DISPOSED, the renderer is stored but gets no sink; reset true
     * attaches even then.
     */
    public void updateVideoRenderer(final VideoPlayer renderer, boolean reset) {
        LogUtil.i(TAG, "updateVideoRenderer, forceUpdate:" + reset + ", videoRender:" + renderer);
        if (mLivePlayer.isDisposing()) {
            LogUtil.i(TAG, "Live player is disposing, ignore upDateVideoRenderer." + renderer);
            return;
        }
        mLivePlayer.getExecutor().execute(() -> {
            releaseVideoRenderer();

            mVideoRenderer = renderer;

            // 非强制更新时，Peer 已销毁则不再挂载渲染
            if (!reset && mPeer != null && mPeer.getPeerState() == Peer.PEER_STATE.DISPOSED) {
                LogUtil.w(TAG, "Peerconnection has been disposed, discard update video renderer");
                return;
            }

            if (mVideoRenderer != null) {
                // A sink is added only when a video track exists and its native object is still
                // present.
                if (hasVideo() && mVideoTrack.isNativeTrackExists()) {
                    LogUtil.i(TAG, "### addSink for VideoPlayer: " + mVideoRenderer);
                    mVideoTrack.addSink(mVideoRenderer);
                }
            }
        });
    }
}
