/*
 * Adapts the SFU LivePlayer to the engine interface of BaseAdapter. App calls such as join,
 * publish, subscribe, mute, preview and play go to mLivePlayer. The session reports back through
 * the SFUSessionObserver methods, which mostly relay to mRtcEventObserver. joinRoom creates the
 * LivePlayer, so before it most calls report ENGINE_NOT_INITIALIZED, return -1 or do nothing.
 * Remote streams live in a map keyed by uid and session type: they are added when subscriberStream
 * delivers a stream and removed on unsubscribe, remote unpublish or dispose.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.Tools.Utility;
import com.baijiayun.bjyrtcsdk.AppRTCAudio.AppRTCAudioManager2;
import com.baijiayun.bjyrtcsdk.BJYVideoEncConfig;
import com.baijiayun.bjyrtcsdk.Common.BJYRtcStats;
import com.baijiayun.bjyrtcsdk.Common.Configs;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Common.Errors;
import com.baijiayun.bjyrtcsdk.LivePlayer;
import com.baijiayun.bjyrtcsdk.SFUSessionObserver;
import com.baijiayun.bjyrtcsdk.SFUSessionOptions;
import com.baijiayun.bjyrtcsdk.Stream.AbstractStream;
import com.baijiayun.bjyrtcsdk.Stream.RemoteStream;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.webrtc.RendererCommon;

/**
 * The BJY WebRTC engine: a session of the BJY SFU (LivePlayer) whose results it turns into
 * BJYRtcEventObserver callbacks. Session types are the engine's integers (Enums.SessionTypeToInteger).
 */
public class BJYRtcAdapter extends BaseAdapter implements SFUSessionObserver {
    private static final String TAG = "bjyrtc-BJYRtcAdapter";

    /**
     * Filled by joinRoom, enableDualStreamMode and switchMediaServer; joinRoom hands this object
     * to the LivePlayer it creates.
     */
    private final SFUSessionOptions mOptions = new SFUSessionOptions();
    /**
     * Keyed by streamKey. Being a ConcurrentHashMap, it can be iterated by dispose and the
     * mute-all calls while entries are added or removed, without a
     * ConcurrentModificationException.
     */
    private final Map<String, RemoteStream> mRemoteStreams = new ConcurrentHashMap<>();
    private LivePlayer mLivePlayer;
    private AppRTCAudioManager2 mAudioManager;
    /**
     * The view showing the local camera between startPreview and stopPreview; it is also the
     * source of the local user's screenshots.
     */
    private VideoPlayer mPreviewPlayer;

    public BJYRtcAdapter(Context context) {
        super(context);
        mVideoEncConfig = new BJYVideoEncConfig();
    }

    /**
     * User "42" with session type 1 gives "42_1", so each session type of one user is stored
     * separately.
     */
    private static String streamKey(String uid, int sessionType) {
        return uid + "_" + sessionType;
    }

    @Override
    public boolean initEngine(Map<String, Object> params) {
        mAudioManager = new AppRTCAudioManager2(mContext, false);
        return true;
    }

    @Override
    public int joinRoom(Map<String, Object> params) {
        // The room info must carry a token; without one, INVALID_PARAMS is reported and -1 is
        // returned before any state changes.
        Map<String, Object> webrtcInfo = (Map<String, Object>) params.get("webrtc_info");
        if (webrtcInfo == null || webrtcInfo.get(Enums.BJYRTCENGINE_ROOMINFO_TOKEN) == null) {
            onError(BJYRtcErrors.INVALID_PARAMS);
            return -1;
        }
        // Extension settings are parsed only when they arrive as a map.
        if (webrtcInfo.get(Enums.BJYRTCENGINE_ROOMINFO_WEBRTC_EXT) instanceof Map) {
            parseWebrtcExt((Map<String, Object>) webrtcInfo.get(Enums.BJYRTCENGINE_ROOMINFO_WEBRTC_EXT));
        }
        // String.valueOf turns a missing uid into the text "null" rather than failing.
        mLocalUserId = String.valueOf(params.get("uid"));
        mToken = String.valueOf(webrtcInfo.get(Enums.BJYRTCENGINE_ROOMINFO_TOKEN));
        mOptions.setArea((String) webrtcInfo.get(Enums.BJYRTCENGINE_ROOMINFO_AREA));
        if (params.get("bjy_signal_server") != null) {
            mOptions.setSignalServerUrl((String) params.get("bjy_signal_server"));
        }
        LogUtil.i(TAG, "join room " + params.get("roomid") + " as " + mLocalUserId + " at " + mOptions.getSignalServerUrl());
        // Passing this as the observer routes every session result to the SFUSessionObserver
        // methods below. The join result arrives later through authenticated, so the 0 returned
        // here only means the join was started.
        mLivePlayer = new LivePlayer(mContext, mOptions, (String) params.get("video_codec"), this);
        mLivePlayer.join(String.valueOf(params.get("roomid")), mLocalUserId, mToken);
        return 0;
    }

    @Override
    public void publish(boolean hasAudio, boolean hasVideo) {
        if (mLivePlayer == null) {
            onError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
            return;
        }
        // isAudioAttached is what phoneStateChanged restores the microphone to after a call;
        // isVideoAttached is what isVideoAttached() reports.
        isAudioAttached = hasAudio;
        isVideoAttached = hasVideo;
        mLivePlayer.publish(hasAudio, hasVideo);
    }

    @Override
    public void unpublish() {
        if (mLivePlayer != null) {
            mLivePlayer.unpublish();
        }
    }

    @Override
    public void subscribe(String uid, boolean hasAudio, boolean hasVideo, int sessionType) {
        if (mLivePlayer != null) {
            // The engine's integer session type is converted to the SFU enum. Results come back
            // through subscribed, and the stream itself through subscriberStream.
            mLivePlayer.subscribe(uid, Enums.IntegerToSessionType(sessionType), hasAudio, hasVideo);
        }
    }

    @Override
    public void unsubscribe(String uid, int sessionType) {
        if (mLivePlayer != null) {
            mLivePlayer.unsubscribe(uid, Enums.IntegerToSessionType(sessionType));
        }
    }

    @Override
    public int muteLocalCamera(boolean mute) {
        if (mLivePlayer == null) {
            return -1;
        }
        // Returns -1 only when no room has been joined; otherwise the flag records the requested
        // state.
        isVideoAttached = !mute;
        mLivePlayer.setLocalVideoEnabled(!mute);
        return 0;
    }

    @Override
    public int muteLocalMic(boolean mute) {
        if (mLivePlayer == null) {
            return -1;
        }
        isAudioAttached = !mute;
        mLivePlayer.setLocalAudioEnabled(!mute);
        // Both the outgoing track and the system microphone are muted. mAudioManager is set by
        // initEngine, which must have run first.
        mAudioManager.setMicrophoneMute(mute);
        return 0;
    }

    @Override
    public int switchCamera() {
        bFrontCamera = !bFrontCamera;
        return 0;
    }

    @Override
    public void dispose() {
        // release runs first. Every remote stream is then disposed and forgotten before the
        // session itself, so a new joinRoom is needed to use the adapter again.
        release();
        for (RemoteStream stream : mRemoteStreams.values()) {
            stream.dispose();
        }
        mRemoteStreams.clear();
        if (mLivePlayer != null) {
            mLivePlayer.dispose();
            mLivePlayer = null;
        }
    }

    @Override
    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        mRtcEventObserver = observer;
    }

    @Override
    public void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain) {
    }

    /**
     * During a call the microphone and the remote sound go quiet; afterwards each comes back as
     * it was.
     */
    @Override
    public void phoneStateChanged(boolean inCall) {
        if (mLivePlayer != null) {
            // The local track is off during a call; afterwards it comes back on only if audio was
            // attached through publish or muteLocalMic.
            mLivePlayer.setLocalAudioEnabled(!inCall && isAudioAttached);
        }
        for (RemoteStream stream : mRemoteStreams.values()) {
            if (inCall) {
                // Called before audio is switched off, so the state it records is the one from
                // before the call.
                stream.updateAudioEnabledState();
                stream.setAudioEnabled(false);
            } else {
                stream.revertAudioEnableState();
            }
        }
        stopOrRestartAvStream(inCall, null);
    }

    @Override
    public String getSdkVersion() {
        return Configs.VERSION_NUMBER;
    }

    @Override
    public String getMediaServers() {
        return mOptions.getSignalServerUrl();
    }

    @Override
    public boolean switchMediaServer(String ip) {
        mOptions.setMediaServer(ip);
        return true;
    }

    @Override
    public void unmuteRemoteVideo(String uid, BJYRtcEngine.BJYVideoCanvas videoCanvas, int sessionType) {
        // Re-enables the stream's video, then binds it to the canvas; play reports INVALID_PARAMS
        // if that stream has not been subscribed.
        muteRemoteVideo(uid, false, sessionType);
        play(uid, videoCanvas, sessionType);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        // Applies only to streams already in the map; streams that arrive later keep their own
        // state.
        for (RemoteStream stream : mRemoteStreams.values()) {
            stream.setAudioEnabled(!mute);
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        for (RemoteStream stream : mRemoteStreams.values()) {
            stream.setVideoEnabled(!mute);
        }
    }

    @Override
    public void muteRemoteAudio(String uid, boolean mute, int sessionType) {
        RemoteStream stream = mRemoteStreams.get(streamKey(uid, sessionType));
        // A uid and session type with no stored stream are ignored silently.
        if (stream != null) {
            stream.setAudioEnabled(!mute);
        }
    }

    @Override
    public void muteRemoteVideo(String uid, boolean mute, int sessionType) {
        RemoteStream stream = mRemoteStreams.get(streamKey(uid, sessionType));
        if (stream != null) {
            stream.setVideoEnabled(!mute);
        }
    }

    @Override
    public void setLocalVideoMirror(boolean mirror) {
        if (mPreviewPlayer != null) {
            mPreviewPlayer.setMirror(mirror);
        }
    }

    @Override
    public void startPreview(BJYRtcEngine.BJYVideoCanvas videoCanvas) {
        if (mLivePlayer == null) {
            onError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
            return;
        }
        // Any earlier preview is stopped first, so only one preview view is bound to the session
        // at a time.
        stopPreview();
        mPreviewPlayer = videoCanvas.mRenderView;
        mPreviewPlayer.init(null, null);
        mLivePlayer.startPreview(mPreviewPlayer);
    }

    @Override
    public void stopPreview() {
        if (mLivePlayer != null && mPreviewPlayer != null) {
            mLivePlayer.stopPreview(mPreviewPlayer);
            mPreviewPlayer = null;
        }
    }

    @Override
    public int enableSpeakerphone(boolean enabled) {
        if (mAudioManager == null) {
            return -1;
        }
        mAudioManager.setSpeakerphoneOn(enabled);
        return 0;
    }

    @Override
    public void changeVideoResolutionByLevel(int width, int height) {
        // The encoder config picks a preset for the requested size. The preset's resolution, not
        // the requested one, is what goes to the session.
        mVideoEncConfig.selectVideoByResolution(width, height);
        VideoBaseProps.VideoResolution resolution = mVideoEncConfig.getSelectedVideoProp().resolution;
        if (mLivePlayer != null) {
            mLivePlayer.setVideoResolution(resolution.width, resolution.height);
        }
    }

    @Override
    public void changeVideoResolutionByLevel(int level) {
        // Maps a level to a width and height, then goes through the width/height overload.
        VideoBaseProps.VideoResolution resolution = Utility.getVideoResolutionByLevel(level);
        changeVideoResolutionByLevel(resolution.width, resolution.height);
    }

    /**
     * The canvas is the renderer's own view.
     */
    @Override
    public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean useSurfaceView) {
        BJYRtcEngine.BJYVideoCanvas canvas = new BJYRtcEngine.BJYVideoCanvas(mContext, useSurfaceView, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY);
        // mCanvas is set to the render view, so a caller that places mCanvas in a layout places
        // the renderer itself.
        canvas.mCanvas = canvas.getRenderView();
        return canvas;
    }

    @Override
    public boolean doTest() {
        // True only while a session exists and is not being disposed.
        return mLivePlayer != null && !mLivePlayer.isDisposing();
    }

    /**
     * Shows a subscribed stream in the canvas; its first frame and size changes are reported for
     * the uid.
     */
    @Override
    public void play(final String uid, BJYRtcEngine.BJYVideoCanvas videoCanvas, final int sessionType) {
        RemoteStream stream = mRemoteStreams.get(streamKey(uid, sessionType));
        // Only subscribed streams can play: the stream must already have arrived through
        // subscriberStream.
        if (stream == null || videoCanvas == null) {
            onError(BJYRtcErrors.INVALID_PARAMS);
            return;
        }
        videoCanvas.setSessionType(sessionType);
        videoCanvas.mRenderView.init(null, new RendererCommon.RendererEvents() {
            @Override
            public void onFirstFrameRendered() {
                BJYRtcEventObserver observer = mRtcEventObserver;
                if (observer != null) {
                    observer.onFirstFrameAvailable(uid, sessionType);
                }
            }

            @Override
            public void onFrameResolutionChanged(int width, int height, int rotation) {
                BJYRtcEventObserver observer = mRtcEventObserver;
                if (observer != null) {
                    observer.onFrameResolutionChanged(width, height, rotation, sessionType, uid);
                }
            }
        });
        stream.updateVideoRenderer(videoCanvas.mRenderView, false);
    }

    /**
     * Writes the picture of the uid's stream (the local user's: the preview) to a PNG under
     * files/screenshot and reports its path.
     */
    @Override
    public void saveScreenshot(final String uid, int sessionType) throws IOException {
        // The callback writes the PNG as "<uid>_<current millis>.png" under the screenshot
        // directory. A failed write is only logged, and then no onScreenshotReady is sent.
        AbstractStream.CaptureCallback callback = bitmap -> {
            File dir = new File(mContext.getExternalFilesDir(null), "screenshot");
            File file = new File(dir, uid + "_" + System.currentTimeMillis() + ".png");
            try {
                dir.mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                BJYRtcEventObserver observer = mRtcEventObserver;
                if (observer != null) {
                    observer.onScreenshotReady(uid, file.getAbsolutePath());
                }
            } catch (IOException e) {
                Log.e(TAG, "screenshot not saved", e);
            }
        };
        // The local user's picture comes from the preview, so it needs startPreview. Any other uid
        // needs a subscribed stream of that session type, otherwise INVALID_PARAMS is reported.
        if (uid.equals(mLocalUserId) && mPreviewPlayer != null) {
            mPreviewPlayer.saveScreenshot(callback);
        } else if (mRemoteStreams.containsKey(streamKey(uid, sessionType))) {
            mRemoteStreams.get(streamKey(uid, sessionType)).saveScreenshot(callback);
        } else {
            onError(BJYRtcErrors.INVALID_PARAMS);
        }
    }

    @Override
    public boolean isH264VideoCodecSupported() {
        // Searches the regular codecs for any H.264 ("video/avc") encoder; decoders do not count.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            for (String type : info.getSupportedTypes()) {
                if (info.isEncoder() && type.equalsIgnoreCase("video/avc")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int enableDualStreamMode(boolean enable) {
        // Only stored in mOptions, which joinRoom hands to the LivePlayer it creates.
        mOptions.setSimulcastEnabled(enable);
        return 0;
    }

    @Override
    public boolean getRemoteStreamStatus(String uid, int sessionType) {
        RemoteStream stream = mRemoteStreams.get(streamKey(uid, sessionType));
        // False both for an unknown stream and for one whose media stream is no longer alive.
        return stream != null && stream.isMediaStreamAlive();
    }

    @Override
    public boolean isVideoAttached() {
        return isVideoAttached;
    }

    private void onError(BJYRtcErrors error) {
        // The observer is read once into a local, so a replacement between the null check and the
        // call cannot cause a call on null.
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onOccurError(error);
        }
    }

    // SFUSessionObserver: the SFU session's results.

    @Override
    public void error(Errors error) {
        // SFU errors are wrapped in the engine's error type and reported the same way as local
        // ones.
        onError(new BJYRtcErrors(error));
    }

    @Override
    public void warning() {
    }

    @Override
    public void disconnected() {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            // Every disconnect is reported with the E20001 code and message, whatever its cause.
            observer.onDisconnected(Errors.E20001.getNum(), Errors.E20001.message);
        }
    }

    @Override
    public void connected() {
    }

    @Override
    public void authenticated() {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            // Authentication is what the engine reports as a successful join, with result 0.
            observer.onJoinRoomResult(0);
        }
    }

    @Override
    public void onKickout(String kickout) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onKickout(kickout);
        }
    }

    @Override
    public void onGetServersResult(Map<String, JSONArray> servers) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onGetServersResult(servers);
        }
    }

    @Override
    public void pubServerReceived(String server) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onPublishServerReceived(server);
        }
    }

    @Override
    public void published(Enums.BJYSessionType sessionType, String uid) {
        // Only the local user's publish changes the published flag; other users' publishes are
        // just relayed.
        if (uid.equals(mLocalUserId)) {
            setPublished(true);
        }
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onPublishResult(Enums.SessionTypeToInteger(sessionType), uid);
        }
    }

    @Override
    public void subscribed(Enums.BJYSessionType sessionType, String uid, String streamId) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            // The stream id is not passed on; the stream itself arrives separately through
            // subscriberStream.
            observer.onSubscribeResult(Enums.SessionTypeToInteger(sessionType), uid, null);
        }
    }

    @Override
    public void unpublished(Enums.BJYSessionType sessionType, String uid) {
        if (uid.equals(mLocalUserId)) {
            // A local unpublish only clears the flag. A remote user's unpublish also ends the
            // stream subscribed from them, which is removed and disposed before observers hear of
            // it.
            setPublished(false);
        } else {
            RemoteStream stream = mRemoteStreams.remove(streamKey(uid, Enums.SessionTypeToInteger(sessionType)));
            if (stream != null) {
                stream.dispose();
            }
        }
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onUnpublishResult(Enums.SessionTypeToInteger(sessionType), uid);
        }
    }

    @Override
    public void unsubscribed(Enums.BJYSessionType sessionType, String uid) {
        RemoteStream stream = mRemoteStreams.remove(streamKey(uid, Enums.SessionTypeToInteger(sessionType)));
        if (stream != null) {
            stream.dispose();
        }
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onUnsubscribeResult(Enums.SessionTypeToInteger(sessionType), uid);
        }
    }

    @Override
    public void publishFailed(int code, String reason, String uid) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            // The observer takes the uid before the reason, so the arguments are reordered;
            // subscribeFailed below does the same with streamId.
            observer.onPublishFailed(code, uid, reason);
        }
    }

    @Override
    public void subscribeFailed(String uid, int code, String reason, String streamId) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onSubscribeFailed(uid, code, streamId, reason);
        }
    }

    @Override
    public void onRemoteStreamLost(String uid, double packageFractionLost, double packageJitter) {
    }

    @Override
    public void onStreamLost(double packageFractionLost, double packageJitter) {
    }

    @Override
    public void onNetworkQuality(String uid, int upLinkQuality, int downLinkQuality) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onNetworkQuality(uid, upLinkQuality, downLinkQuality);
        }
    }

    @Override
    public void onStreamInfo(HashMap<String, String> streamInfo) {
    }

    @Override
    public void onAudioVolumeIndication(HashMap<String, String> audioInfo) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            observer.onAudioVolumeIndication(audioInfo);
        }
    }

    @Override
    public void onLocalStreamStats(Enums.BJYSessionType sessionType, BJYRtcStats.PeerStats stats) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            BJYRtcEventObserver.LocalStreamStats localStreamStats = new BJYRtcEventObserver.LocalStreamStats();
            // The integer session type is used as an index into BJYSessionType.values(), so both
            // enums must list session types in the same order.
            localStreamStats.sessionType = BJYRtcCommon.BJYSessionType.values()[Enums.SessionTypeToInteger(sessionType)];
            localStreamStats.audioPacketsLostRateSent = stats.audioLossRate();
            localStreamStats.videoPacketsLostRateSent = stats.videoLossRate();
            observer.onLocalStreamStats(localStreamStats);
        }
    }

    @Override
    public void onRemoteStreamStats(String uid, Enums.BJYSessionType sessionType, BJYRtcStats.PeerStats stats) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            BJYRtcEventObserver.RemoteStreamStats remoteStreamStats = new BJYRtcEventObserver.RemoteStreamStats();
            remoteStreamStats.uid = uid;
            remoteStreamStats.sessType = BJYRtcCommon.BJYSessionType.values()[Enums.SessionTypeToInteger(sessionType)];
            remoteStreamStats.receivedAudioLossRate = stats.audioLossRate();
            remoteStreamStats.receivedVideoLostRate = stats.videoLossRate();
            observer.onRemoteStreamStats(uid, remoteStreamStats);
        }
    }

    @Override
    public void onPublishFreeze(String reason, boolean isFreeze) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            // The reason is not passed on; the freeze is always reported for the local user.
            observer.onPublishFreeze(BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY, mLocalUserId, isFreeze);
        }
    }

    @Override
    public void firstRemoteVideoDecoded(String uid, int width, int height, int time) {
    }

    @Override
    public void onVideoFreeze(String uid) {
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            // A remote video freeze is reported to the observer as lag for that uid.
            observer.onRtcLag(uid);
        }
    }

    @Override
    public void onSubStreamAvailable(String uid, RemoteStream oldRemoteStream, Enums.BJYSessionType sessionType) {
    }

    /**
     * A subscribed stream arrived: its audio and video are available to play.
     */
    @Override
    public void subscriberStream(String uid, RemoteStream remoteStream, Enums.BJYSessionType sessionType) {
        // The stream is stored before observers are told, so a play call made from
        // onRemoteVideoAvailable finds it.
        int type = Enums.SessionTypeToInteger(sessionType);
        mRemoteStreams.put(streamKey(uid, type), remoteStream);
        BJYRtcEventObserver observer = mRtcEventObserver;
        if (observer != null) {
            if (remoteStream.hasAudio()) {
                observer.onRemoteAudioAvailable(uid, type);
            }
            if (remoteStream.hasVideo()) {
                observer.onRemoteVideoAvailable(uid, type);
            }
        }
    }
}
