/*
 * Adapts the engine's generic RTC calls onto the Tencent TRTC SDK. initEngine must succeed before
 * joinRoom, publish or saveScreenshot: it sets the log directory, creates the shared TRTCCloud
 * instance, the encoder config and a live player, and stores the app ID and user signature that
 * joinRoom later passes to enterRoom. Before each per-stream TRTC call, a user ID is combined with
 * its session type through Enums.convertToTencentUid. Stream stats pushed in from outside go to
 * quality calculators: publish creates the local one, and subscribe creates one per remote user.
 * Results and events are reported through TcEngineEventListenerImpl and the observer set in
 * setRtcEngineObserver.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.EventHandler.TcEngineEventListenerImpl;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityCalculatorBase;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityLocalCalculator;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityRemoteCalculator;
import com.baijiayun.bjyrtcengine.Tools.Utility;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives stream-quality events, because publish and subscribe register this instance on
 * every calculator they create.
 */
public class TcAdapter extends BaseAdapter implements StreamQualityCalculatorBase.StreamQualityEvent {
    private static final String TAG = "TcAdapter";

    /**
     * Subdirectory of the app's external files directory where saveScreenshot writes its PNG
     * files.
     */
    private static final String mScreenShotPath = "/TXSnapshot";
    private TRTCCloud mTcEngine = null;

    private TcEngineEventListenerImpl mTCCloudListener = null;
    private TXLivePlayer mTXLivePlayer;

    /**
     * Stays -1 until initEngine reads appId from its map; joinRoom sends it as the TRTC app ID.
     */
    private int mAppID = -1;
    /**
     * Read from the "token" key in initEngine and passed unchanged as the user signature of
     * TRTCParams; it may be null.
     */
    private String mUserSig;

    // means that now use front camera
    private boolean isFrontCamera = true;
    private boolean isPublishingVideo = false;
    private boolean isPublishingAudio = false;
    /**
     * Set by phoneStateChanged to true when the mic was already off as a call began, so the mic is
     * left muted once the call ends.
     */
    private boolean isPhoneCallIn = false;

    /**
     * Filled by play with the raw uid, not the Tencent uid, so the render-mode listener can find
     * which remote stream a canvas shows.
     */
    private Map<BJYRtcEngine.BJYVideoCanvas, String> mCanvasMap = new HashMap<>();

    private StreamQualityCalculatorBase mLocalCalculator;
    /**
     * Keyed by the raw userID, so a second subscribe for the same user with another session type
     * replaces the first calculator.
     */
    private ConcurrentHashMap<String, StreamQualityCalculatorBase> mRemoteCalculator = new ConcurrentHashMap<>();

    //local stream configuration about packet loss rate and fps
    private int mLossDomain = 10;
    /**
     * These four thresholds are passed to setConfigurations when a calculator is created, so
     * changing them later does not affect calculators that already exist.
     */
    private int mFrameDomain = 10;
    private int mFrame = 5;
    private int mLoss = 20;

    public TcAdapter(Context context) {
        super(context);
        // Listener is bound to this adapter here, and initEngine binds it again with setTcAdapter.
        mTCCloudListener = new TcEngineEventListenerImpl(this);
    }

    /**
     * Fill maps to 0 and any other mode, including null, maps to 1.
     */
    private int bjyRenderModeToTencentMode(BJYRtcCommon.BJYRtcRenderMode mode) {
        return mode == BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill ? 0 : 1;
    }

    /**
     * Returns 2 for "screen_token" and 0 for "token" or any other session type; play only uses it
     * in its log line.
     */
    private int getVideoType(int type) {
        if (Enums.SessionIntegerTypeToString(type).equals("token")) {
            return 0;
        }
        if (Enums.SessionIntegerTypeToString(type).equals("screen_token")) {
            return 2;
        }

        return 0;
    }

    /**
     * Session types 2 and 3 force mode 1, and type 1 forces 0; other types use the canvas's own
     * mode, for example type 0 with Fill gives 0, and a null canvas mode gives 0.
     */
    private int gettingRenderModeThroughType(int type, BJYRtcEngine.BJYVideoCanvas canvas) {
        if (type == 2 || type == 3) {
            return 1;
        } else if (type == 1) {
            return 0;
        } else {
            BJYRtcCommon.BJYRtcRenderMode mode = canvas.getRenderMode();
            if (mode != null) {
                return bjyRenderModeToTencentMode(mode);
            }
        }
        return 0;  // default fill the whole screen
    }

    /**
     * Set log path
     */
    private void setLogPath() {
        // Prefers the app-specific external directory and falls back to the shared external
        // storage root when it is null or missing.
        File fileDir = mContext.getExternalFilesDir(null);
        String externalStore;
        if (fileDir != null && fileDir.exists()) {
            externalStore = fileDir.getPath();
        } else {
            externalStore = Environment.getExternalStorageDirectory().getPath();
        }
        File logFilePath = new File(externalStore + "/bjyLogFile");
        boolean found = logFilePath.exists();
        if (!found) {
            found = logFilePath.mkdir();
        }
        // If the directory neither existed nor could be created, the TRTC log directory is left as
        // it is.
        if (!found) {
            Log.d(TAG, "Log File can not create, save local log in  /app私有目录/files/log/tencent/liteav/");
            return;
        }
        TRTCCloud.setLogDirPath(externalStore + "/bjyLogFile");
    }

    private void updateVideoResolution(int width, int height) {
        // Before initEngine the config is null, so the requested resolution is dropped.
        if (mVideoEncConfig == null) {
            return;
        }
        // The selection is stored even when the engine is not there yet, and joinRoom applies the
        // selected prop before entering the room.
        mVideoEncConfig.selectVideoByResolution(width, height);

        TcVideoEncConfig.TcVideoProps videoProp = (TcVideoEncConfig.TcVideoProps) mVideoEncConfig.getSelectedVideoProp();
        if (videoProp != null && mTcEngine != null) {
            LogUtil.i(TAG, "updateVideoResolution to ["+videoProp.encParam.videoResolution+", "
                    +videoProp.encParam.videoBitrate+"kbps, fps:"+videoProp.encParam.videoFps+"]");
            mTcEngine.setVideoEncoderParam(videoProp.encParam);
        }
    }

    @Override
    public void changeVideoResolutionByLevel(int level) {
        // Turns the level into width and height, then follows the same path as the two-int
        // overload.
        VideoBaseProps.VideoResolution resolution = Utility.getVideoResolutionByLevel(level);
        updateVideoResolution(resolution.width, resolution.height);
    }

    @Override
    public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean isUseGLSurfaceView) {
        Log.d(TAG, "create Video canvas.");
        BJYRtcEngine.BJYVideoCanvas canvas = new BJYRtcEngine.BJYVideoCanvas(mContext, isUseGLSurfaceView,
                BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT);
        // Only works for canvases that play has registered in mCanvasMap; it also uses the session
        // type that play stored on the canvas to rebuild the Tencent uid.
        canvas.addVideoRenderModeChangedListener(
                new BJYRtcEngine.BJYVideoCanvas.onVideoRenderModeChangedListener() {
                    @Override
                    public void onRenderModeChanged(BJYRtcEngine.BJYVideoCanvas view, BJYRtcCommon.BJYRtcRenderMode mode) {
                        String uid = mCanvasMap.get(view);
                        if (uid == null) {
                            Log.e(TAG, "Do not contain the uid!!!");
                            return;
                        }

                        String mUid = Enums.convertToTencentUid(uid, view.getSessionType());
                        if (mTcEngine != null) {
                            mTcEngine.setRemoteViewFillMode(mUid, bjyRenderModeToTencentMode(mode));
                        }
                    }
                });
        return canvas;
    }

    @Override
    public void dispose() {
        Log.d(TAG, "dispose TcAdapter");
        // Base state is released first; the shared TRTC instance is destroyed only after exitRoom.
        super.release();
        if (mTcEngine != null) {
            mTcEngine.exitRoom();
            TRTCCloud.destroySharedInstance();
        }

        // With the listener gone, the null-checked forwarders such as onUploadFreeze and publish's
        // result report do nothing.
        mTCCloudListener = null;
    }

    private boolean mirror = false;

    @Override
    public boolean doTest() {
        setLocalVideoMirror(mirror);

        // Each call alternates the mirror: the first applies false, the next true, and so on.
        mirror = !mirror;

        return false;
    }

    @Override
    public int enableDualStreamMode(boolean enable) {
        // Only logs a warning; it returns 0 whether enabled or not.
        if(enable) {
            LogUtil.w(TAG, "Dual stream mode only support Windows, macOS or high performance iPad");
        }
        return 0;
    }

    @Override
    public int enableSpeakerphone(boolean isEnableSpeakerphone) {
        // does not support speaker
        return 0;
    }

    @Override
    public String getMediaServers() {
        return null;
    }

    @Override
    public boolean getRemoteStreamStatus(String uid, int sessionType) {
        return false;
    }

    @Override
    public String getSdkVersion() {
        return "LiteAVSDK_TRTC_7_1_8771";
    }

    @Override
    public boolean initEngine(Map<String, Object> map) {
        Log.d(TAG, "init TcAdapter.");
        if (map.get("appId") == null) {
            LogUtil.e(TAG, "Not set AppId, cannot init RtcEngine");
            return false;
        }

        // When DemoUI is true, appId must be an Integer; otherwise it must be a Double, which is
        // truncated, so 12345.0 becomes 12345.
        boolean demoUI = false;
        if (map.get("DemoUI") != null) {
            demoUI = (boolean) map.get("DemoUI");
        }

        try {
            // A failure in any step inside this try returns false, and the fields set before that
            // step keep their values.
            setLogPath();

            mVideoEncConfig = new TcVideoEncConfig();

            // Process-wide singleton; dispose destroys it after leaving the room.
            mTcEngine = TRTCCloud.sharedInstance(mContext);

            mTcEngine.setListener(mTCCloudListener);

            mTXLivePlayer = new TXLivePlayer(mContext);

            TXLivePlayConfig mTXPlayConfig = new TXLivePlayConfig();
            mTXPlayConfig.setEnableMessage(true);
            mTXLivePlayer.setConfig(mTXPlayConfig);

            mTCCloudListener.setTcAdapter(this);

            if (demoUI) {
                mAppID = (int) map.get("appId");
            } else {
                double appID = (double) map.get("appId");
                mAppID = (int) appID;
            }

            mUserSig = (String) map.get("token");

            Log.d(TAG, "AppID id [" + mAppID + "].initEngine done.");
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean isVideoAttached() {
        return isPublishingVideo;
    }

    @Override
    public int joinRoom(Map<String, Object> map) {
        Log.d(TAG, "Begine to join room");
        // Kept in the base-class field because publish, unpublish and saveScreenshot reuse it.
        mLocalUserId = (String) map.get("uid");

        String roomIdStr = String.valueOf(map.get("roomid"));

        // The room ID reaches TRTC only as strGroupId inside this JSON; the numeric room argument
        // below is -1.
        JSONObject webrtc_info = new JSONObject();
        try {
            webrtc_info.put("strGroupId", roomIdStr);

            // webrtc_info and its webrtc_ext entry are optional; unchecked casts assume both are
            // maps.
            Map<String, Object> rtcInfoMap = (Map<String, Object>) map.get("webrtc_info");
            if(rtcInfoMap != null){
                Map<String, Object> rtcExtMap = (Map<String, Object>) rtcInfoMap.get("webrtc_ext");
                if (rtcExtMap != null) {
                    parseWebrtcExt(rtcExtMap);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TRTCCloudDef.TRTCParams mTencentParams = new TRTCCloudDef.TRTCParams(mAppID, mLocalUserId, mUserSig, -1, "", webrtc_info.toString());
        mTencentParams.role = TRTCCloudDef.TRTCRoleAnchor;

        mTCCloudListener.setLocalUserId(mLocalUserId);

        // Applies any resolution chosen through changeVideoResolutionByLevel before entering;
        // mTcEngine is assumed non-null, so initEngine must have succeeded.
        if (mVideoEncConfig != null) {
            TcVideoEncConfig.TcVideoProps videoProp = (TcVideoEncConfig.TcVideoProps) mVideoEncConfig.getSelectedVideoProp();
            if (videoProp != null) {
                mTcEngine.setVideoEncoderParam(videoProp.encParam);
            }
        }

        // enter room
        mTcEngine.enterRoom(mTencentParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Reports success at once; the actual room entry result arrives asynchronously through the
        // TRTC listener.
        Log.d(TAG, "Enter room done, mLocalUser id is " + mLocalUserId + ", roomId is " + roomIdStr);
        return 0;
    }

    @Override
    public void muteAllRemoteAudio(boolean isMuted) {
        Log.d(TAG, "muteAllRemoteAudio :" + isMuted);
        if (mTcEngine != null) {
            mTcEngine.muteAllRemoteAudio(isMuted);
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean Muted) {
        Log.d(TAG, "muteAllRemoteVideo :" + Muted);
        if (mTcEngine != null) {
            mTcEngine.muteAllRemoteVideoStreams(Muted);
        }
    }

    @Override
    public int muteLocalCamera(boolean muted) {
        Log.d(TAG, "muteLocalCamera: " + (muted ? "true" : "false"));

        if (mTcEngine == null) {
            return -1;
        }

        // isVideoAttached reports this flag, so it follows the last mute request.
        isPublishingVideo = !muted;
        mTcEngine.muteLocalVideo(muted);

        return 0;
    }

    @Override
    public int muteLocalMic(boolean muted) {
        Log.d(TAG, "muteLocalMic: " + (muted ? "true" : "false"));
        if (mTcEngine == null) {
            return -1;
        }

        // phoneStateChanged reads this base-class flag to decide the mic state after a call.
        isAudioAttached = !muted;
        mTcEngine.muteLocalAudio(muted);

        return 0;
    }

    @Override
    public void muteRemoteAudio(String uid, boolean isMuted, int sType) {
        Log.d(TAG, "muteRemoteAudio :" + isMuted);
        // Converting with the session type gives each session of one user a separate TRTC ID.
        String mUid = Enums.convertToTencentUid(uid, sType);

        if (mTcEngine != null) {
            mTcEngine.muteRemoteAudio(mUid, isMuted);
        }
    }

    @Override
    public void muteRemoteVideo(String uid, boolean Muted, int sType) {
        Log.d(TAG, "muteRemoteVideo :" + Muted);
        String mUid = Enums.convertToTencentUid(uid, sType);
        if (mTcEngine != null) {
            mTcEngine.muteRemoteVideoStream(mUid, Muted);
        }
    }

    @Override
    public void onDownLoadFreeze() {
        Log.w(TAG, "[callback] :onDownLoadFreeze");
        if (mTCCloudListener != null) {
            // Download freezes and upload freezes share onPublishFreeze; only the last argument
            // tells them apart, false here and true in onUploadFreeze.
            mTCCloudListener.onPublishFreeze(BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT, "TencentAdapter", false);
        }
    }

    @Override
    public void onRemoteFrameFreeze(String uid) {
        if (mTCCloudListener != null) {
            // remote stream freeze
            mTCCloudListener.onRtcLag(uid);
        }
    }

    @Override
    public void onUploadFreeze() {
        Log.w(TAG, "[callback] :onPublishFreeze");
        if (mTCCloudListener != null) {
            mTCCloudListener.onPublishFreeze(BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT, "TencentAdapter", true);
        }
    }

    @Override
    public void phoneStateChanged(boolean isBusy) {
        if (isBusy) {
            // For example, if the mic was on, isPhoneCallIn becomes false and the mic is unmuted
            // after the call; if it was off, it stays muted. Muting during the call does not touch
            // isAudioAttached.
            isPhoneCallIn = !isAudioAttached;
            if (mTcEngine != null) {
                mTcEngine.muteLocalAudio(true);
                mTcEngine.muteAllRemoteAudio(true);
            }
        } else {
            if (mTcEngine != null) {
                mTcEngine.muteLocalAudio(isPhoneCallIn);
                mTcEngine.muteAllRemoteAudio(false);
            }
        }

        // Media is stopped or restarted through the base class after the audio mute state has been
        // changed.
        stopOrRestartAvStream(isBusy, null);
    }

    @Override
    public void play(String uid, BJYRtcEngine.BJYVideoCanvas canvas, int sessionType) {
        Log.d(TAG, "playRemoteVideo, uid is [" + uid + "] and the sType is " + (getVideoType(sessionType) == 0));
        String mUid = Enums.convertToTencentUid(uid, sessionType);
        canvas.setSessionType(sessionType);
        // Must run before the render-mode listener can act on this canvas; the session type set
        // above is also read by that listener.
        mCanvasMap.put(canvas, uid);

        if (mTcEngine != null) {
            // start remote video
            Log.d(TAG, "startRemoteView");
            // Fill mode is set before startRemoteView, so the first frame already uses the chosen
            // mode.
            mTcEngine.setRemoteViewFillMode(mUid, gettingRenderModeThroughType(sessionType, canvas));
            mTcEngine.startRemoteView(mUid, (TXCloudVideoView) canvas.getCanvas());
        }
    }

    @Override
    public void publish(boolean enableAudio, boolean enableVideo) {
        Log.d(TAG, "Begine to publish");
        mSelfPublished = true;

        // Created only once, so the thresholds in force at the first publish stay in use for later
        // publishes.
        if (mLocalCalculator == null) {
            mLocalCalculator = new StreamQualityLocalCalculator();
            mLocalCalculator.setConfigurations(mFrame, mLoss, mFrameDomain, mLossDomain);
            mLocalCalculator.addStreamQualityEvent(this);
        }

        // unpublish resets the calculator, and every publish turns checking back on.
        mLocalCalculator.toggleCheck(true);

        if (mTcEngine != null) {
            // set role for anchor
            mTcEngine.switchRole(TRTCCloudDef.TRTCRoleAnchor);

            // start publish
            mTcEngine.startLocalAudio();
            // Audio capture is always started and then muted or unmuted; video here only changes
            // the mute flag, while capture follows startPreview.
            mTcEngine.muteLocalVideo(!enableVideo);
            mTcEngine.muteLocalAudio(!enableAudio);
        }

        isAudioAttached = enableAudio;
        isPublishingVideo = enableVideo;

        if (mTCCloudListener != null) {
            // The publish result is reported at once, without waiting for any TRTC confirmation.
            mTCCloudListener.onPublishResult(Enums.SessionTypeToInteger(
                    Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), mLocalUserId);
        }
    }

    public void pushLoaclStreamStats(BJYRtcEventObserver.LocalStreamStats stats) {
        // Stats arriving before the first publish are dropped because the local calculator does
        // not exist yet.
        if (mLocalCalculator != null) {
            mLocalCalculator.addLocalStats(stats, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT, false);
        }
    }

    public void pushRemoteStreamStats(String uid, BJYRtcEventObserver.RemoteStreamStats stats, boolean isAudio, boolean isVideo) {
        // Stats for a uid without a subscribe calculator are dropped.
        StreamQualityCalculatorBase calculatorBase = mRemoteCalculator.get(uid);
        if (calculatorBase != null) {
            calculatorBase.addRemoteStats(stats, isVideo, isAudio, BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT, false);
        }
    }

    @Override
    public void saveScreenshot(final String uid, int sType) throws IOException {
        String mUid = Enums.convertToTencentUid(uid, sType);

        // Needs an initialized engine; the snapshot arrives asynchronously in the callback below.
        mTcEngine.snapshotVideo(mUid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                Log.d(TAG, "onSnapshot complete," + mContext.getExternalCacheDir() + "bitmap == null?" + (bitmap == null ? "true" : "false"));

                // The file name joins the local user ID and the current millis, even when uid is a
                // remote user; for example, "u1" at 123 gives /TXSnapshot/u1123.png.
                String path = mContext.getExternalFilesDir(null).getAbsolutePath() + mScreenShotPath + "/" + mLocalUserId + System.currentTimeMillis() + ".png";
                File screenFilePath = new File(mContext.getExternalFilesDir(null).getAbsolutePath() + mScreenShotPath);
                if (!screenFilePath.exists()) {
                    screenFilePath.mkdir();
                }
                File file = new File(path);

                try {
                    FileOutputStream fOut = new FileOutputStream(file);
                    // A null bitmap still leaves an empty file, and the observer still receives
                    // its path.
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    }
                    fOut.flush();
                    fOut.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Called even if writing failed, so the observer may get a path to a missing or
                // empty file.
                mRtcEventObserver.onScreenshotReady(uid, path);
            }
        });
    }

    @Override
    public void setLocalVideoMirror(boolean toMirror) {
        if (mTcEngine != null) {
            Log.d(TAG, "setLocalVideoMirror:" + toMirror);
            mTcEngine.setLocalViewMirror(toMirror ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
        }
    }

    @Override
    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType) {
        if (mTcEngine != null) {
            LogUtil.v(TAG, "setRemoteDefaultVideoStreamType, ["+streamType+"]");
            // VIDEO_STREAM_HIGH selects the big stream, and any other value selects the small one.
            mTcEngine.setPriorRemoteVideoStreamType(streamType == BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH
                    ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                    : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
        }
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(String uid, int sessionType, BJYRtcCommon.DualStreamType streamType) {
        if (mTcEngine != null) {
            String sessionId = Enums.convertToTencentUid(uid, sessionType);
            LogUtil.v(TAG, "setRemoteVideoStreamType, ["+uid+", "+sessionId+", "+sessionType+", "+streamType+"]");
            mTcEngine.setRemoteVideoStreamType(sessionId, streamType == BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH
                    ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                    : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
        }
        return 0;
    }

    @Override
    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        // Kept here for screenshot callbacks and also handed to the listener, which reports the
        // other events.
        mRtcEventObserver = observer;
        mTCCloudListener.setEngineObserver(observer);
    }

    @Override
    public void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain) {
        // Affects later subscribes and the local calculator only if publish has not created it
        // yet.
        mFrame = frame;
        mLoss = loss;
        mFrameDomain = frameDomain;
        mLossDomain = lossDomain;
    }

    @Override
    public void startPreview(BJYRtcEngine.BJYVideoCanvas canvas) {
        Log.d(TAG, "startPreview : canvas is " + canvas);
        if (mTcEngine != null) {
            // Always opens the front camera, whatever isFrontCamera says.
            mTcEngine.startLocalPreview(true, (TXCloudVideoView) canvas.getCanvas());
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview");
        if (mTcEngine != null) {
            mTcEngine.stopLocalPreview();
        }
    }

    @Override
    public void subscribe(String userID, boolean isAudioAttached, boolean isVideoAttached, int sType) {
        Log.d(TAG, "Begine to subscribe, call remote VideoAvailable.The Uid :[" + userID + "]");
        String mUid = Enums.convertToTencentUid(userID, sType);

        // A new calculator is made on each subscribe; quality checking starts only when video is
        // attached.
        StreamQualityCalculatorBase calculatorBase = new StreamQualityRemoteCalculator(userID);
        calculatorBase.setConfigurations(mFrame, mLoss, mFrameDomain, mLossDomain);
        calculatorBase.addStreamQualityEvent(this);
        if (isVideoAttached) {
            calculatorBase.toggleCheck(isVideoAttached);
        }
        mRemoteCalculator.put(userID, calculatorBase);

        if (mTcEngine != null) {
            mTcEngine.muteRemoteAudio(mUid, !isAudioAttached);
            mTcEngine.muteRemoteVideoStream(mUid, !isVideoAttached);
        }

        if (mTCCloudListener != null) {
            // Both the subscribe result and video availability are reported at once, in this
            // order.
            mTCCloudListener.onSubscribedResult(sType, userID);
            mTCCloudListener.onRemoteVideoAvailable(userID, sType);
        }
    }

    @Override
    public boolean switchMediaServer(String uri) {
        return false;
    }

    @Override
    public int switchCamera() {
        Log.d(TAG, "switchCamera");
        if (mTcEngine != null) {
            // The flag changes only when the engine exists, so it matches the real switchCamera
            // calls.
            isFrontCamera = !isFrontCamera;
            mTcEngine.switchCamera();
        }
        return 0;
    }

    @Override
    public void unmuteRemoteVideo(String uid, BJYRtcEngine.BJYVideoCanvas view, int sType) {
        Log.d(TAG, "unMuteRemoteVideo, uid is [" + uid + "] type is [" + sType + "]");
        String mUid = Enums.convertToTencentUid(uid, sType);
        if (mTcEngine != null) {
            // Only restarts the view; it updates neither mCanvasMap nor the fill mode, so the mode
            // set in play stays.
            mTcEngine.startRemoteView(mUid, (TXCloudVideoView) view.getCanvas());
        }
    }

    @Override
    public void unpublish() {
        Log.d(TAG, "unpublish called !");

        if (mLocalCalculator != null) {
            mLocalCalculator.reset();
        }

        if (mTcEngine != null) {
            // Switches to audience first, then mutes and stops local capture, the reverse of
            // publish.
            mTcEngine.switchRole(TRTCCloudDef.TRTCRoleAudience);
            mTcEngine.muteLocalAudio(true);
            mTcEngine.muteLocalVideo(true);
            mTcEngine.stopLocalAudio();
        }

        mSelfPublished = false;

        // Cleared so that isVideoAttached and phoneStateChanged see nothing published.
        isPublishingVideo = false;
        isAudioAttached = false;

        if (mTCCloudListener != null) {
            mTCCloudListener.onUnpublishReslut(Enums.SessionTypeToInteger(
                    Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), mLocalUserId);
        }
    }

    @Override
    public void unsubscribe(String userID, int sType) {
        Log.d(TAG, "Unsubscribe remote stream : uid is [" + userID + "] sessionType is [" + sType + "]");
        String mUid = Enums.convertToTencentUid(userID, sType);

        if (mTcEngine != null) {
            // Streams are muted but not stopped; the user's quality calculator stays in
            // mRemoteCalculator.
            mTcEngine.muteRemoteVideoStream(mUid, true);
            mTcEngine.muteRemoteAudio(mUid, true);

            mTCCloudListener.unsubscribed(sType, userID);
        }
    }

    @Override
    public boolean isH264VideoCodecSupported() {
        return true;
    }

    /**
     * Two-int overload that skips the level lookup and goes straight to updateVideoResolution.
     */
    @Override
    public void changeVideoResolutionByLevel(int width, int height) {
        updateVideoResolution(width, height);
    }
}
