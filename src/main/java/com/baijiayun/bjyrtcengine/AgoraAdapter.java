/*
 * Bridges the engine-neutral adapter calls onto the Agora RtcEngine. initEngine creates the
 * engine, sets the live-broadcast profile, registers this object with the raw-video observer
 * plugin, applies the default encoder preset and starts as audience. joinRoom then enables the
 * audio and video modules with local capture off and joins the channel under a numeric uid;
 * publish switches to broadcaster and turns capture on, and unpublish reverses it. Remote streams
 * are addressed by the int that Enums.convertToAgoraUid builds from a string uid plus a stream
 * type. One local calculator and one calculator per subscribed uid take stats from
 * updateLocalStats/updateRemoteStats and call the freeze handlers here, which forward to
 * mRtcEventObserver.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.AgoraPeer;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.EventHandler.AgoraEventHandler;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityCalculatorBase;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityLocalCalculator;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityRemoteCalculator;
import com.baijiayun.bjyrtcengine.Tools.Utility;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.plugin.rawdata.MediaDataObserverPlugin;
import io.agora.rtc.plugin.rawdata.MediaDataVideoObserver;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Besides the adapter role, it receives lag events from the stream quality calculators it creates
 * and raw video frame callbacks from the media data plugin.
 */
public class AgoraAdapter extends BaseAdapter implements StreamQualityCalculatorBase.StreamQualityEvent, MediaDataVideoObserver {

    private final static String TAG = "agorartc-Adapter";

    private final static String PRODUCT_APPID = "YOUR_AGORA_PRODUCT_APP_ID";

    private MediaDataObserverPlugin mMediaDataObserverPlugin;

    private final static String TEST_APPID = "YOUR_AGORA_TEST_APP_ID";

    private final static String TEST_APPID_NO_AUTH = "YOUR_AGORA_TEST_APP_ID_NO_AUTH";

    /**
     * Holds mSelfPublished from the moment a phone call starts, so the end of the call can restore
     * local audio capture to match.
     */
    private boolean mOldStatus = false;

    private RtcEngine mAgoraEngine = null;

    private String mAgoraAppId = PRODUCT_APPID;

    private AgoraEventHandler mAgoraEventHandler = null;

    /**
     * Uids currently known to have remote video. updateAGORemoteStream maintains it and
     * getRemoteStreamStatus reads it.
     */
    private List<String> mRemoteVideoStreamsAgora = new ArrayList<>();

    /**
     * Flipped on each doTest call, so repeated calls alternate the local mirror.
     */
    private boolean mirror;

    /**
     * Path of the last requested screenshot, reported to the observer right after each save
     * request.
     */
    private String screenshotFilePath = null;

    /**
     * Created on the first publish and kept afterwards; unpublish only stops and resets it.
     */
    private StreamQualityCalculatorBase mLocalCalculator;

    /**
     * Keyed by the caller's string uid, not the converted uid, so different stream types of one
     * user share one entry.
     */
    private ConcurrentHashMap<String, StreamQualityCalculatorBase> mRemoteCalculatorMap = new ConcurrentHashMap<>();

    /**
     * Lag thresholds: these defaults hold until setRtcLagConfigs replaces all four.
     */
    private int mLossDomain = 10;
    private int mFrameDomain = 10;
    private int mFrame = 5;
    private int mLoss = 20;

    public AgoraAdapter(Context context) {
        super(context);
    }

    /**
     * The canvas last passed to startPreviewInternal. setLocalVideoMirror reuses it to restart the
     * preview.
     */
    private BJYRtcEngine.BJYVideoCanvas mLocalVideoCanvas;

    private void leaveRoom() {
        if (mAgoraEngine != null) {
            mAgoraEngine.leaveChannel();
        }
    }

    @Override
    public void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain) {
        mFrame = frame;
        mLoss = loss;
        mFrameDomain = frameDomain;
        mLossDomain = lossDomain;
    }

    private void reportError(BJYRtcErrors error) {
        if (mRtcEventObserver != null) {
            Log.e(TAG, "[callback] reportError: " + error);
            mRtcEventObserver.onOccurError(error);
        }
    }

    private void startPreviewInternal(BJYRtcEngine.BJYVideoCanvas renderView,int withMirror) {
        // The previous canvas is disposed and replaced before the new view is validated, so a
        // rejected view still leaves the field pointing at renderView.
        if (mLocalVideoCanvas != null) {
            mLocalVideoCanvas.dispose();
        }
        mLocalVideoCanvas = renderView;
        View canvasView = renderView.getRenderView();
        if (canvasView == null ) {
            reportError(BJYRtcErrors.NULL_OBJECTS);
            return;
        }
        if(!(canvasView instanceof SurfaceView)){
            reportError(BJYRtcErrors.INVALID_PARAMS);
            Log.e(TAG, "Only support SurfaceView");
            return;
        }

        // Local video is switched off while the canvas and mirror mode change, then switched back
        // on 500 ms later on a Handler bound to the calling thread's Looper, so that thread needs
        // a Looper.
        mAgoraEngine.enableLocalVideo(false);
        // The local canvas is keyed by mLocalUserId parsed as an int. It must be numeric; before
        // joinRoom() it is unset and uid 0 (the local user) is used.
        mAgoraEngine.setupLocalVideo(new VideoCanvas((SurfaceView) canvasView, VideoCanvas.RENDER_MODE_HIDDEN, mLocalUserId == null ? 0 : Integer.parseInt(mLocalUserId)));
        mAgoraEngine.setLocalVideoMirrorMode(withMirror);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // dispose may null the engine within the 500 ms delay, so the delayed task checks
                // it again.
                if (null != mAgoraEngine) {
                    mAgoraEngine.enableLocalVideo(true);
                }
            }
        }, 500);
        // Preview starts at once, while capture is still off until the delayed re-enable runs.
        mAgoraEngine.startPreview();
    }

    private void updateVideoResolution(int width ,int height){
        // Without an encoder config this does nothing, so resolution changes are ignored until one
        // exists.
        if(mVideoEncConfig == null){
            return;
        }
        // The config object chooses its preset for the requested size; the selected preset's Agora
        // encoder settings are then pushed to the engine, and nothing is pushed without an engine.
        mVideoEncConfig.selectVideoByResolution(width,height);
        AgoraVideoEncConfig.AgoraVideoProps selectedVideo = (AgoraVideoEncConfig.AgoraVideoProps) mVideoEncConfig.getSelectedVideoProp();
        if (selectedVideo != null && mAgoraEngine != null) {
            VideoEncoderConfiguration encConfig = selectedVideo.agoraVideoEncoderConfig;
            if (encConfig != null ) {
                Log.i(TAG, "change video resolution: " + encConfig.dimensions.width + "x" + encConfig.dimensions.height + "@" + encConfig.frameRate +
                        ", bitrate_mode:" + encConfig.bitrate);
                mAgoraEngine.setVideoEncoderConfiguration(encConfig);
            }
        }
    }



    @Override
    public void changeVideoResolutionByLevel(int level) {
        // Utility turns the level into a width and height, and then the same path as the
        // width/height overload is taken.
        VideoBaseProps.VideoResolution resolution = Utility.getVideoResolutionByLevel(level);
        updateVideoResolution(resolution.width,resolution.height);

    }

    @Override
    public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean useOpengl) {
        //support surfaceView only for now
        return new BJYRtcEngine.BJYVideoCanvas(mContext, true, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA);
    }

    @Override
    public void dispose() {
        // Base resources go first. The engine then leaves the channel before the static destroy,
        // and the field is nulled so later calls take their null branches.
        super.release();
        mAgoraEventHandler = null;
        if (mAgoraEngine != null) {
            Log.i(TAG, "Leave channel");
            mAgoraEngine.leaveChannel();
            RtcEngine.destroy();
            mAgoraEngine = null;
        }
        // Detaches this observer from the shared plugin and drops its buffers, so a later
        // initEngine can register again.
        if (mMediaDataObserverPlugin != null) {
            mMediaDataObserverPlugin.removeVideoObserver(this);
            mMediaDataObserverPlugin.removeAllBuffer();
        }

    }

    @Override
    public boolean doTest() {
        // The current value is applied before flipping, so the first call sets mirror off and the
        // second sets it on.
        setLocalVideoMirror(mirror);
        mirror = !mirror;
        return true;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        // Both dual-stream methods return the SDK's result, or -1 when no engine exists.
        if (mAgoraEngine != null) {
            LogUtil.v(TAG, "enableDualStreamMode: " + enabled);
            return mAgoraEngine.enableDualStreamMode(enabled);
        }
        return -1;
    }

    @Override
    public int enableSpeakerphone(boolean enabled) {
        if (mAgoraEngine != null) {
            // Returns the SDK result of the route call, or -1 when no engine exists.
            return mAgoraEngine.setDefaultAudioRoutetoSpeakerphone(true);
        }
        return -1;
    }

    @Override
    public String getMediaServers() {
        Log.w(TAG, "getMediaServers(): this method is only for BJYRtcEngine");
        return null;
    }

    @Override
    public boolean getRemoteStreamStatus(String uid, int typeOfStreamAV) {
        // Only the uid is matched; typeOfStreamAV plays no part in the answer.
        return mRemoteVideoStreamsAgora.contains(uid);
    }

    @Override
    public String getSdkVersion() {
        return RtcEngine.getSdkVersion();
    }

    @Override
    public boolean initEngine(Map<String, Object> extra) {
        // The event handler is created before the engine so it can be passed to RtcEngine.create;
        // setRtcEngineObserver later relies on it existing.
        mAgoraEventHandler = new AgoraEventHandler(this);
        Log.i(TAG, "Default appid :" + mAgoraAppId);

        try {
            // An "appId" entry in extra overrides the default. A null extra throws here and is
            // rethrown below like any other creation failure.
            if (extra.get("appId") != null) {
                mAgoraAppId = String.valueOf(extra.get("appId"));
            }
            Log.i(TAG, "Create RtcEngine with appid:" + mAgoraAppId);
            mAgoraEngine = RtcEngine.create(mContext, mAgoraAppId, mAgoraEventHandler);
            // SDK logs go to bjyLogFile under the app's external files directory. A failed mkdir
            // is only logged, and without external storage no log file is set.
            File externalCacheDir = mContext.getExternalFilesDir(null);
            if (externalCacheDir != null) {
                File logFile = new File(externalCacheDir.getPath() + "/bjyLogFile");
                if (!logFile.exists()) {
                    boolean isSuccess = logFile.mkdir();
                    if (!isSuccess) {
                        Log.e(TAG, "create LogFile error!");
                    }
                }
                mAgoraEngine.setLogFile(externalCacheDir.getPath() + "/bjyLogFile/agora-sdk.log");
                mAgoraEngine.setLogFileSize(10240);
            }
        } catch (Exception e) {
            // Init failures are not reported through the observer but turned into an unchecked
            // exception carrying the stack trace.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        // In the live-broadcasting profile the client role decides who sends, which is why the
        // engine starts as audience and publish switches roles.
        mAgoraEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mAgoraEngine.enableWebSdkInteroperability(true);

        // The plugin singleton becomes the preprocessing callback and supplies the capture buffer
        // before this object is added as a video observer.
        mMediaDataObserverPlugin = MediaDataObserverPlugin.the();
        MediaPreProcessing.setCallback(mMediaDataObserverPlugin);
        MediaPreProcessing.setVideoCaptureByteBuffer(mMediaDataObserverPlugin.byteBufferCapture);
        //Explicitly enable the callback.
        mMediaDataObserverPlugin.addVideoObserver(this);

        //Set up the video encoder
        mVideoEncConfig = new AgoraVideoEncConfig();
        // A fresh AgoraVideoEncConfig's selected preset is applied at once, so the engine encodes
        // with that preset until a resolution change.
        AgoraVideoEncConfig.AgoraVideoProps videoProp = (AgoraVideoEncConfig.AgoraVideoProps) mVideoEncConfig.getSelectedVideoProp();
        mAgoraEngine.setVideoEncoderConfiguration(videoProp.agoraVideoEncoderConfig);

        if (mAgoraEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE) > 0) {
            Log.e(TAG, "Failed to set client role to audience");
        }
        Log.i(TAG, "initEngine done");

        // Returns true whenever it gets here; failures show up as the RuntimeException above
        // instead of false.
        return true;
    }

    @Override
    public boolean isVideoAttached() {
        return isVideoAttached;
    }

    @Override
    public int joinRoom(Map<String, Object> params) {
        Log.i(TAG, "joinRoom:" + params);
        Map<String, Object> webrtcInfo;
        // The token comes from params.token, or from params.webrtc_info.token when webrtc_info is
        // present; for example {roomid:"r1", uid:"1001", token:"t"} yields webrtcInfo {token:"t"}.
        // A missing token either way reports INVALID_PARAMS and returns -1.
        if (params.get("webrtc_info") == null) {
            if (params.get("token") == null) {
                reportError(BJYRtcErrors.INVALID_PARAMS);
                return -1;
            }
            webrtcInfo = new HashMap<>();
            webrtcInfo.put("token", String.valueOf(params.get("token")));
        } else {
            webrtcInfo = (Map<String, Object>)params.get("webrtc_info");
            if (webrtcInfo.get("token") == null) {
                reportError(BJYRtcErrors.INVALID_PARAMS);
                return -1;
            }
        }

        if (webrtcInfo == null || webrtcInfo.size() == 0) {
            reportError(BJYRtcErrors.INVALID_PARAMS);
            return -1;
        }
        // An appId here replaces the stored value that is logged, but the engine created in
        // initEngine is not recreated.
        if (webrtcInfo.get("appId") != null) {
            mAgoraAppId = String.valueOf(webrtcInfo.get("appId"));
        }
        this.mToken = String.valueOf(webrtcInfo.get("token"));
        // The uid must be a numeric string: a missing uid becomes "null" and Integer.valueOf below
        // then throws NumberFormatException.
        this.mLocalUserId = String.valueOf(params.get("uid"));
        String channelId = String.valueOf(params.get("roomid"));
        // audio profile 3, audio scenario 2
        mAgoraEngine.setAudioProfile(3, 2);
        Log.i(TAG, "join room, appId=" + mAgoraAppId + ", uid=" + mLocalUserId + ", roomid=" + channelId);
        // The audio and video modules are turned on but local capture stays off, so joining sends
        // nothing until publish enables it.
        mAgoraEngine.enableAudio();
        mAgoraEngine.enableVideo();
        mAgoraEngine.enableLocalVideo(false);
        mAgoraEngine.enableLocalAudio(false);
        mAgoraEngine.joinChannel(mToken, channelId, null, Integer.valueOf(mLocalUserId));
        // Returns 0 once the join is requested; the SDK's join result is not examined here.
        return 0;
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        if (mAgoraEngine != null) {
            mAgoraEngine.muteAllRemoteAudioStreams(mute);
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        if (mAgoraEngine != null) {
            mAgoraEngine.muteAllRemoteVideoStreams(mute);
        }
    }

    @Override
    public int muteLocalCamera(boolean mute) {
        Log.i(TAG, "muteLocalCamera:" + mute);
        if (mAgoraEngine == null) {
            return -1;
        } else {
            // The attached flag changes before the SDK call and whatever that call returns, and
            // the SDK's result is returned.
            isVideoAttached = !mute;
            return mAgoraEngine.muteLocalVideoStream(mute);
        }
    }

    @Override
    public int muteLocalMic(boolean mute) {
        Log.i(TAG, "muteLocalMic:" + mute);
        if (mAgoraEngine == null) {
            return -1;
        }
        // Unlike muteLocalCamera, the SDK result is not passed on; any call with an engine returns
        // 0.
        isAudioAttached = !mute;
        mAgoraEngine.muteLocalAudioStream(mute);
        return 0;
    }

    @Override
    public void muteRemoteAudio(String useridString, boolean mute, int typeOfStreamAV) {
        if (mAgoraEngine != null) {
            // The remote stream is addressed by the int from convertToAgoraUid, so a user's
            // streams of different types are muted independently.
            int userId = Enums.convertToAgoraUid(useridString, typeOfStreamAV);
            Log.i(TAG, "muteRemoteAudio, mute=" + mute + ", uid=" + useridString + ", type=" + typeOfStreamAV + ", agora uid=" + userId);
            mAgoraEngine.muteRemoteAudioStream(userId, mute);
        }
    }

    @Override
    public void muteRemoteVideo(String useridString, boolean mute, int typeOfStreamAV) {
        if (mAgoraEngine != null) {
            int userId = Enums.convertToAgoraUid(useridString, typeOfStreamAV);
            Log.i(TAG, "muteRemoteVideo, mute=" + mute + ", uid=" + useridString + ", type=" + typeOfStreamAV + ", agora uid=" + userId);
            mAgoraEngine.muteRemoteVideoStream(userId, mute);
        }
    }

    @Override
    public void onDownLoadFreeze() {
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onPublishFreeze(BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA, "AgoraAdapter", false);
        }

    }

    @Override
    public void onRemoteFrameFreeze(String uid) {
        // A frozen remote stream is reported to the observer as lag for that uid.
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onRtcLag(uid);
        }

    }

    @Override
    public void onUploadFreeze() {
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onPublishFreeze(BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA, "AgoraAdapter", true);
        }

    }

    @Override
    public void phoneStateChanged(boolean inCall) {
        Log.d(TAG, "Phone state:" + inCall);
        if (inCall) {
            // The capture state is saved before a call and restored afterwards. Two inCall=true events
            // in a row overwrite mOldStatus with the current value, so restore uses the latest
            // state. mAgoraEngine must be non-null here.
            mOldStatus = mSelfPublished;
            mAgoraEngine.enableLocalAudio(false);
            mAgoraEngine.muteAllRemoteAudioStreams(true);
        } else {
            // Local audio returns only if the client was publishing when the call began; remote
            // audio is always unmuted again.
            mAgoraEngine.enableLocalAudio(mOldStatus);
            mAgoraEngine.muteAllRemoteAudioStreams(false);
        }
        // The base class then stops or restarts A/V streams to match inCall.
        stopOrRestartAvStream(inCall, null);
    }

    @Override
    public void play(String useridString, BJYRtcEngine.BJYVideoCanvas renderContainer, int typeOfStreamAV) {
        View canvasView = renderContainer.getRenderView();
        if (canvasView == null) {
            reportError(BJYRtcErrors.NULL_OBJECTS);
            return;
        }
        if (!(canvasView instanceof SurfaceView)) {
            reportError(BJYRtcErrors.INVALID_PARAMS);
            Log.e(TAG, "Only support SurfaceView");
            return;
        }
        if (mAgoraEngine != null) {
            // Fill maps to RENDER_MODE_HIDDEN, which crops to fill the view; any other mode maps
            // to RENDER_MODE_FIT.
            int renderMode = renderContainer.getRenderMode() == BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill ?
                    VideoCanvas.RENDER_MODE_HIDDEN : VideoCanvas.RENDER_MODE_FIT;
            int userId = Enums.convertToAgoraUid(useridString, typeOfStreamAV);
            Log.i(TAG, "play, uid=" + useridString + ", type=" + typeOfStreamAV + ", agora uid=" + userId);
            // The stream is unmuted before binding, so the view receives video even after an
            // earlier mute or unsubscribe.
            mAgoraEngine.muteRemoteVideoStream(userId, false);
            SurfaceView view = (SurfaceView) canvasView;
            mAgoraEngine.setupRemoteVideo(new VideoCanvas(view, renderMode, userId));
            // The view is tagged with the converted uid, tying the SurfaceView to its remote
            // stream.
            view.setTag(userId);
        }
    }

    @Override
    public void publish(boolean audioAttached, boolean videoAttached) {
        if(mAgoraEngine != null) {
            // Role and capture are turned on first and the per-track mutes applied after, so a
            // detached track is captured but not sent.
            mAgoraEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            mAgoraEngine.enableLocalAudio(true);
            mAgoraEngine.enableLocalVideo(true);
            mAgoraEngine.muteLocalVideoStream(!videoAttached);
            mAgoraEngine.muteLocalAudioStream(!audioAttached);
        }
        // These flags change even without an engine, and the observer is still told the publish
        // succeeded.
        mSelfPublished = true;
        isVideoAttached = videoAttached;
        isAudioAttached = audioAttached;
        if (mLocalCalculator == null) {
            mLocalCalculator = new StreamQualityLocalCalculator();
            mLocalCalculator.addStreamQualityEvent(this);
        }
        // Local quality checks run only while publishing; unpublish turns them off again.
        mLocalCalculator.toggleCheck(true);
        if (mRtcEventObserver != null) {
            Log.i(TAG, "[callback] onPublishResult, self publish, uid=" + mLocalUserId);
            mRtcEventObserver.onPublishResult(Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), mLocalUserId);
        }
    }

    @Override
    public void saveScreenshot(String uid, int type) {
        if (mMediaDataObserverPlugin == null || mContext == null) {  //check whether mMediaDataObserverPlugin is valid, mContext is valid
            return;
        }
        // (1.)if uid is empty or 0, save the local Agora screenshot
        if(uid == null || uid.isEmpty() || uid.compareTo("0") == 0) {
            screenshotFilePath = mContext.getFilesDir()+ "/bjy_local_video_screenshot.png";
            mMediaDataObserverPlugin.saveCaptureVideoSnapshot(screenshotFilePath);
        }
        else { // (2.)if uid is valid, save remote Agora screenshot
            screenshotFilePath = mContext.getFilesDir() + "/bjy_video_screenshot_" + uid + ".png";
            mMediaDataObserverPlugin.saveRenderVideoSnapshot(screenshotFilePath, Enums.convertToAgoraUid(uid, type));
        }
        // The path is reported right after the save request, with uid passed on as given,
        // including null or empty.
        if (mRtcEventObserver != null) { // (3.)report the screenshot
            mRtcEventObserver.onScreenshotReady(uid, screenshotFilePath);
        }

    }

    @Override
    public void setLocalVideoMirror(boolean withMirror) {
        // Works only after a preview has been started, since the stored canvas is reused.
        if(mLocalVideoCanvas == null || mAgoraEngine == null) {
            return;
        }
        Log.d(TAG, "setLocalVideoMirror:" + withMirror  + ", restart preview...");
        this.stopPreview();
        // local video mirror mode: 1 enabled, 2 disabled
        int mirror = 2;
        if(withMirror) {
            mirror = 1;
        }
        startPreviewInternal(mLocalVideoCanvas, mirror);
    }

    @Override
    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType dualStreamType) {
        if (mAgoraEngine != null) {
            LogUtil.v(TAG, "setRemoteDefaultVideoStreamType: [" + dualStreamType + "]");
            // Only VIDEO_STREAM_HIGH maps to the high stream; any other value selects the low
            // stream.
            return mAgoraEngine.setRemoteDefaultVideoStreamType(dualStreamType == BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH ?
                    Constants.VIDEO_STREAM_HIGH :
                    Constants.VIDEO_STREAM_LOW);
        }
        return -1;
    }

    @Override
    public int setRemoteVideoStreamType(String uid, int source, BJYRtcCommon.DualStreamType dualStreamType) {
        if (mAgoraEngine != null) {
            int agoraUid = Enums.convertToAgoraUid(uid, source);
            LogUtil.v(TAG, "setRemoteVideoStreamType: [" + uid + ", " + agoraUid + ", " + dualStreamType + "]");
            return mAgoraEngine.setRemoteVideoStreamType(agoraUid, dualStreamType == BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH ?
                    Constants.VIDEO_STREAM_HIGH :
                    Constants.VIDEO_STREAM_LOW);
        }
        return -1;
    }

    @Override
    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        mRtcEventObserver = observer;
        // mAgoraEventHandler is created in initEngine, so this must be called after it or it
        // throws NullPointerException.
        mAgoraEventHandler.setRtcEngineObserver(observer);
    }

    @Override
    public void startPreview(BJYRtcEngine.BJYVideoCanvas renderView) {
        // mirror mode 0: let the SDK decide
        startPreviewInternal(renderView,0);
    }

    @Override
    public void stopPreview() {
        if (mAgoraEngine != null) {
            mAgoraEngine.stopPreview();
        }
    }

    @Override
    public void subscribe(String uid, boolean subscribeAudio, boolean subscribeVideo, int typeOfStreamAV) {
        // The engine is used without a null check, so initEngine must have run first.
        int userId = Enums.convertToAgoraUid(uid, typeOfStreamAV);
        Log.i(TAG, "want to subscribe[" + uid + "_" + typeOfStreamAV + ", agora uid:" + userId + "], audio:" +
                subscribeAudio + ", video:" + subscribeVideo);
        mAgoraEngine.muteRemoteAudioStream(userId, !subscribeAudio);
        mAgoraEngine.muteRemoteVideoStream(userId, !subscribeVideo);
        // A new calculator replaces any earlier one for this uid, and it checks quality only when
        // video is subscribed.
        StreamQualityCalculatorBase calculator = new StreamQualityRemoteCalculator(uid);
        calculator.addStreamQualityEvent(this);
        if (subscribeVideo) {
            calculator.toggleCheck(true);
        }
        mRemoteCalculatorMap.put(uid, calculator);
        // Callbacks fire here only when the event handler already knows the peer; the has-fired
        // flags make each available callback fire at most once until unsubscribe clears them.
        AgoraPeer peer = mAgoraEventHandler.getPeer(userId);
        if (mRtcEventObserver != null && peer != null) {
            Log.d(TAG, "[callback] onSubscribeResult, uid=" + uid + ", type=" + typeOfStreamAV);
            mRtcEventObserver.onSubscribeResult(typeOfStreamAV, uid, null);
            peer.setSubscribed(true);
            if (peer.isFirstAudioArrived() && peer.hasFiredAudioAvailable() == false) {
                Log.d(TAG, "[callback] onRemoteAudioAvailable, uid=" + uid + ", type=" + typeOfStreamAV);
                peer.setHasFiredAudioAvailable(true);
                mRtcEventObserver.onRemoteAudioAvailable(uid, typeOfStreamAV);
            }
            if (peer.isFirstVideoDecoded() && peer.hasFiredVideoAvailable() == false) {
                Log.d(TAG, "[callback] onRemoteVideoAvailable, uid=" + uid + ", type=" + typeOfStreamAV);
                peer.setHasFiredVideoAvailable(true);
                mRtcEventObserver.onRemoteVideoAvailable(uid, typeOfStreamAV);
            }
        }
    }

    @Override
    public int switchCamera() {
        if (mAgoraEngine != null) {
            // The front/back flag flips before the SDK call and whatever that call returns.
            bFrontCamera = !bFrontCamera;
            return mAgoraEngine.switchCamera();
        }
        return -1;
    }

    @Override
    public boolean switchMediaServer(String stringCfg) {
        // Does nothing and returns true for this engine.
        Log.w(TAG, "switchMediaServer(): this method is only for BJYRtcEngine");
        return true;
    }

    @Override
    @Deprecated
    public void unmuteRemoteVideo(String useridString, BJYRtcEngine.BJYVideoCanvas renderView, int typeOfStreamAV) {
        if (mAgoraEngine != null) {
            int userId = Enums.convertToAgoraUid(useridString, typeOfStreamAV);
            Log.i(TAG, "unmuteRemoteVideo, uid=" + useridString + ", type=" + typeOfStreamAV + ", agora uid=" + userId);
            mAgoraEngine.muteRemoteVideoStream(userId, false);
        }
    }

    @Override
    public void unpublish() {
        // These set the attached flags and mute both streams before the role and capture change
        // below.
        muteLocalCamera(true);
        muteLocalMic(true);
        if (mAgoraEngine != null) {
            mAgoraEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            mAgoraEngine.enableLocalAudio(false);
            mAgoraEngine.enableLocalVideo(false);
        }
        mSelfPublished = false;
        isVideoAttached = false;
        isAudioAttached = false;
        // The calculator is reset but kept, so the next publish reuses it.
        if (mLocalCalculator != null) {
            mLocalCalculator.toggleCheck(false);
            mLocalCalculator.reset();
        }
        if (mRtcEventObserver != null) {
            Log.i(TAG, "[callback] onUnpublishResult, uid=" + mLocalUserId);
            mRtcEventObserver.onUnpublishResult(Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), mLocalUserId);
        }
    }

    @Override
    public void unsubscribe(String useridString, int typeOfStreamAV) {
        int userId = Enums.convertToAgoraUid(useridString, typeOfStreamAV);
        Log.i(TAG, "want to unsubscribe: " + useridString + "_" + typeOfStreamAV + ", agora uid:" + userId);
        mAgoraEngine.muteRemoteAudioStream(userId, true);
        mAgoraEngine.muteRemoteVideoStream(userId, true);
        // The uid's calculator is reset and dropped, so stats arriving later for it are ignored by
        // updateRemoteStats.
        if(mRemoteCalculatorMap.containsKey(useridString)) {
            StreamQualityCalculatorBase calculatorBase = mRemoteCalculatorMap.get(useridString);
            if(calculatorBase != null) {
                calculatorBase.reset();
            }
            mRemoteCalculatorMap.remove(useridString);
        }

        // Clearing the has-fired flags lets a later subscribe fire the available callbacks again.
        AgoraPeer peer = mAgoraEventHandler.getPeer(userId);
        if(peer != null){
            peer.setHasFiredAudioAvailable(false);
            peer.setHasFiredVideoAvailable(false);
        }

        if (mRtcEventObserver != null) {
            Log.d(TAG, "[callback] onUnsubscribeResult, uid=" + useridString + ", type=" + typeOfStreamAV);
            mRtcEventObserver.onUnsubscribeResult(typeOfStreamAV, useridString);
        }
    }

    public void updateAGORemoteStream(String uid, int userType) {
        // userType 1 removes the uid and 2 adds it once; any other value leaves the list
        // unchanged, and no uid is stored twice.
        if (userType == 1 && mRemoteVideoStreamsAgora.contains(uid)) {
            mRemoteVideoStreamsAgora.remove(uid);
        } else if (userType == 2 && !mRemoteVideoStreamsAgora.contains(uid)) {
            mRemoteVideoStreamsAgora.add(uid);
        }
    }

    public void updateLocalStats(BJYRtcEventObserver.LocalStreamStats stats, boolean audioOnly) {
        // Stats are dropped until the first publish has created the local calculator.
        if (mLocalCalculator != null) {
            mLocalCalculator.addLocalStats(stats, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA, audioOnly);
        }
    }

    public void updateRemoteStats(String uid, BJYRtcEventObserver.RemoteStreamStats stats, boolean audioOnly,boolean bHasVideo,boolean sharing) {
        // Stats for uids without a calculator, meaning not subscribed, are dropped.
        StreamQualityCalculatorBase calculator = mRemoteCalculatorMap.get(uid);
        if (calculator != null) {
            calculator.addRemoteStats(stats,sharing,bHasVideo, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA, audioOnly);
        }
    }

    @Override
    public void changeVideoResolutionByLevel(int width, int height) {
        updateVideoResolution(width, height);
    }


    /**
     * Both frame callbacks are required by MediaDataVideoObserver and return without touching the
     * frame.
     */
    @Override
    public void onCaptureVideoFrame(byte[] data, int width, int height, int bufferType, int yStride, int uStride, int vStride, int rotation, int mirror, long renderTimeMs) {
    }

    @Override
    public void onRenderVideoFrame(int uid, byte[] data, int bufferType, int width, int height, int yStride, int uStride, int vStride, int rotation, int mirror, long renderTimeMs) {
    }

    @Override
    public boolean isH264VideoCodecSupported() {
        return true;
    }


    public void addRemoteStreamDecodeBuffer(int uid){
    }

    public void removeRemoteStreamDecodeBuffer(int uid){
    }
}
