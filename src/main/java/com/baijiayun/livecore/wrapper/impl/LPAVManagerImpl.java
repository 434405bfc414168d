/*
 * Chooses and drives one of two audio/video back ends for a live room, and routes their callbacks
 * to the room's recorder, player and listeners. init picks the back end from the server info. A
 * non-zero rtcType builds an RTC engine with an RTC recorder and one of two RTC players, joins the
 * room and registers an event observer. Zero builds a LivePlayer with the legacy recorder and
 * player and registers a player listener. Most engine callbacks are posted to the main thread,
 * then sent to the recorder when the stream is the current user's and to the player otherwise,
 * while errors reach the room error listener. init must run before the recorder and player exist,
 * and destroy releases everything and sets a flag that silences late error reports.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnWebrtcStreamStatsListener;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.WebrtcDebugLog;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.listener.LPAVListener;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class LPAVManagerImpl implements LPAVManager {
    private static final String TAG = "******LPAVManagerImpl";

    /**
     * Set only on the RTC path of init and kept until destroy; while it is non-null, a second init
     * call on the RTC path builds nothing and just returns null.
     */
    private BJYRtcEngine rtcEngine;
    /**
     * Created only on the non-RTC path and reused across init calls, which reapply its user id,
     * audio mode and volume level each time.
     */
    private LivePlayer livePlayer;//音视频连麦服务
    /**
     * Its concrete type follows the back end: LPRTCRecorderImpl under RTC, LPRecorderImpl
     * otherwise; the RTC observer casts it to the RTC type, so it must match the back end chosen
     * in init.
     */
    private LPRecorder recorder;
    /**
     * Under RTC this is one of the LPRTCPlayerBase subclasses, otherwise an LPPlayerImpl; the two
     * listeners below cast or type-check it accordingly.
     */
    private LPPlayer player;
    private LPSDKContext sdkContext;

    /**
     * Stays true until init reads the server's rtcType; destroy uses it to decide whether the
     * LivePlayer is released.
     */
    private boolean useWebRTC = true;
    /**
     * Set first in destroy, so main-thread handlers already queued by engine callbacks skip room
     * error reporting once teardown has begun.
     */
    private boolean destroyed = false;
    /**
     * Pushed to the engine only inside init, so a value stored after the engine exists does not
     * reach the running engine.
     */
    private BJYRtcCommon.DualStreamType remoteDefaultStreamType = BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH;

    private LPAVListener avListener;
    private WebrtcDebugLog webrtcDebugLog;

    public LPAVManagerImpl(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    /**
     * Engine callbacks that touch player or recorder state are posted to the main thread through a
     * new Handler; volume, stats, failure, lag and screenshot callbacks act directly on the
     * calling thread.
     */
    private BJYRtcEventObserver rtcEventObserver = new BJYRtcEventObserver() {
        @Override
        public void onSubscribeResult(final int errorCode, final String streamId, final String msg) {
            // The posted handler reads player when it runs, so a result arriving after destroy
            // finds it null and is dropped.
            new Handler(Looper.getMainLooper()).post(() -> handleSubscribeResult(streamId, errorCode, msg));
        }

        @Override
        public void onDisconnected(int reason, final String msg) {
            // Every id from getOnlineUserIds, the local user included, gets a connect-failure
            // callback, synchronously and before any debounce check.
            if (avListener != null) {
                List<String> userIds = getOnlineUserIds();
                for (String userId : userIds)
                    avListener.onAVConnectFailed(userId);
            }
            final long currentTime = System.currentTimeMillis();
            // Disconnects closer than 2000 ms to the previous one are not reported; with callbacks
            // at t, t+1500 and t+3600, the first and third are reported while the second is
            // skipped.
            if (currentTime - lastDisconnectTime > 2000) {
                new Handler(Looper.getMainLooper()).post(() -> reportDisconnected(msg));
            }
            // Updated on every disconnect, reported or not, so a chain of disconnects each less
            // than 2 s apart stays silent after the first.
            lastDisconnectTime = currentTime;
        }

        // Starts at 0, so the first disconnect always passes the 2000 ms test because the current
        // epoch time is far larger.
        private long lastDisconnectTime = 0;

        private void reportDisconnected(String msg) {
            // The room error is skipped after destroy, but both log lines below are still written.
            if (!destroyed)
                sdkContext.getRoomErrorListener().onError(
                        new LPError(-35L, "音视频服务器连接已断开"));
            LPLogger.e(TAG, "onDisconnected " + msg);
            AliYunLogHelper.getInstance().addErrorLog("onDisconnected " + msg);
        }

        @Override
        public void onFirstFrameAvailable(final String streamId, final int audioOrVideo) {
            new Handler(Looper.getMainLooper()).post(() -> handleFirstFrame(streamId, audioOrVideo));
        }

        @Override
        public void onRemoteAudioAvailable(final String streamId, final int available) {
            new Handler(Looper.getMainLooper()).post(() -> handleRemoteAudio(streamId, available));
        }

        @Override
        public void onRemoteVideoAvailable(final String streamId, final int available) {
            new Handler(Looper.getMainLooper()).post(() -> handleRemoteVideo(streamId, available));
        }

        @Override
        public void onAudioVolumeIndication(HashMap<String, String> volumeMap) {
            // Each key names a stream and its value is parsed as an integer, so a non-numeric
            // value throws NumberFormatException out of this callback.
            for (String key : volumeMap.keySet()) {
                int speechLevel = Integer.parseInt(volumeMap.get(key));
                LPConstants.VolumeLevel volumeLevel;
                // Levels map as follows: 0 or below is NONE, 1 to 85 LOW, 86 to 160 MIDDLE, above
                // 160 HIGH; for example 100 passes the >85 test but not >160 and becomes MIDDLE.
                if (speechLevel > 0) {
                    if (speechLevel > 160) {
                        volumeLevel = LPConstants.VolumeLevel.HIGH;
                    } else if (speechLevel > 85) {
                        volumeLevel = LPConstants.VolumeLevel.MIDDLE;
                    } else {
                        volumeLevel = LPConstants.VolumeLevel.LOW;
                    }
                } else {
                    volumeLevel = LPConstants.VolumeLevel.NONE;
                }
                // Key "0" is treated as the local stream and feeds the recorder's volume subject;
                // any other key is passed with its id to the player.
                if (key.equals("0")) {
                    if (recorder != null && ((LPRTCRecorderImpl) recorder).getVolumeLevelSubject() != null)
                        ((LPRTCRecorderImpl) recorder).getVolumeLevelSubject().setParameter(volumeLevel);
                } else {
                    if (player != null) {
                        ((LPRTCPlayerBase) player).onVolumeLevelChanged(key, volumeLevel);
                    }
                }
            }
        }

        @Override
        public void onVideoPreviewStateChanged_BJY(final BJYRtcCommon.BJYStateCode stateCode, final Object data) {
        }

        @Override
        public void onUnsubscribeResult(final int errorCode, final String userId) {
            new Handler(Looper.getMainLooper()).post(() -> handleUnsubscribe(userId, errorCode));
        }

        @Override
        public void onUnpublishResult(final int errorCode, final String streamId) {
            new Handler(Looper.getMainLooper()).post(() -> handleUnpublish(streamId, errorCode));
        }

        @Override
        public void onPublishResult(final int errorCode, final String streamId) {
            new Handler(Looper.getMainLooper()).post(() -> handlePublish(streamId, errorCode));
        }

        @Override
        public void onVideoResolution(final int videoHeight, final String userId) {
            new Handler(Looper.getMainLooper()).post(() -> handleVideoResolution(userId, videoHeight));
        }

        @Override
        public void onNetworkQuality(String localQuality, int upQuality, int downQuality) {
            LPConstants.MediaNetworkQuality upperQuality;
            if (upQuality >= 5) {
                upperQuality = LPConstants.MediaNetworkQuality.TERRIBLE;
            } else if (upQuality >= 4) {
                upperQuality = LPConstants.MediaNetworkQuality.BAD;
            } else if (upQuality >= 3) {
                upperQuality = LPConstants.MediaNetworkQuality.GOOD;
            } else {
                upperQuality = LPConstants.MediaNetworkQuality.EXCELLENT;
            }
            LPConstants.MediaNetworkQuality downerQuality;
            if (downQuality >= 5) {
                downerQuality = LPConstants.MediaNetworkQuality.TERRIBLE;
            } else if (downQuality >= 4) {
                downerQuality = LPConstants.MediaNetworkQuality.BAD;
            } else if (downQuality >= 3) {
                downerQuality = LPConstants.MediaNetworkQuality.GOOD;
            } else {
                downerQuality = LPConstants.MediaNetworkQuality.EXCELLENT;
            }
        }

        @Override
        public void onFrameResolutionChanged(int width, int height, int oldWidth, int oldHeight, final String userId) {
            // Forwarded straight to the player without posting to the main thread; nothing happens
            // before a player exists.
            if (player != null) {
                ((LPRTCPlayerBase) player).onFrameResolutionChanged(userId, oldHeight, width, height);
            }
        }

        @Override
        public void onPublishServerReceived(final String server) {
            // The server address is kept on the recorder only; it is dropped if no recorder exists
            // yet.
            if (recorder != null) {
                ((LPRTCRecorderImpl) recorder).setUpLinkServerInfo(server);
            }
        }

        @Override
        public void onJoinRoomResult(final int errorCode) {
            ((LPRTCRecorderImpl) recorder).onJoinRoomResult(errorCode);
        }

        @Override
        public void onScreenshotReady(final String userId, final String screenshotPath) {
            LPLogger.d("LPAVManagerImpl", "onScreenshotReady: userId=" + userId + "......pic path=" + screenshotPath);
            // Screenshot results are wrapped in a model and pushed through the recorder's subject,
            // whichever user the screenshot belongs to.
            LPVideoScreenshot videoScreenshot = new LPVideoScreenshot();
            videoScreenshot.setUserId(userId);
            videoScreenshot.setPath(screenshotPath);
            if (recorder != null) {
                ((LPRTCRecorderImpl) recorder).getVideoScreenshotSubject().setParameter(videoScreenshot);
            }
        }

        @Override
        public void onSubscribeFailed(String userId, final int errorCode, final String errorMsg, final String serverAddress) {
            if (avListener != null) {
                // An error code of -1 is reported as a connection failure, any other code as a
                // playback failure for that user; the logs are written either way.
                if (errorCode == -1) {
                    avListener.onAVConnectFailed(userId);
                } else {
                    avListener.onAVPlayFailed(userId);
                }
            }
            LPLogger.e(TAG, "onSubscribeFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", serverAddress=" + serverAddress);
            AliYunLogHelper.getInstance().addErrorLog("onSubscribeFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", serverAddress=" + serverAddress);
        }

        @Override
        public void onPublishFailed(final int errorCode, final String errorMsg, final String serverAddress) {
            if (avListener != null) {
                // Same split as subscribe failures, but the user passed on is the current user in
                // both branches.
                if (errorCode == -1) {
                    avListener.onAVConnectFailed(sdkContext.getCurrentUser().userId);
                } else {
                    avListener.onAVPublishFailed(sdkContext.getCurrentUser().userId);
                }
            }
            LPLogger.e(TAG, "onPublishFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", serverAddress=" + serverAddress);
            AliYunLogHelper.getInstance().addErrorLog("onPublishFailed errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", serverAddress=" + serverAddress);
        }

        @Override
        public void onKickout(final String msg) {
        }

        @Override
        public void onOccurError(final BJYRtcErrors bjyRtcErrors) {
            new Handler(Looper.getMainLooper()).post(() -> handleOccurError(bjyRtcErrors));
        }

        @Override
        public void onRemoteStreamStats(final String userId, final RemoteStreamStats remoteStreamStats) {
            // Only the camera master session feeds the player's stats, while every session type
            // goes to the debug log once setOnWebrtcStreamStats has created it.
            if (remoteStreamStats.sessType == BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER && player != null) {
                ((LPRTCPlayerBase) player).onRemoteStreamStats(remoteStreamStats);
            }
            if (webrtcDebugLog != null) {
                webrtcDebugLog.putRemoteStreamState(remoteStreamStats);
            }
        }

        @Override
        public void onLocalStreamStats(final LocalStreamStats localStreamStats) {
            // Local camera master stats feed the recorder's packet loss subject; the debug log
            // receives all local stats when enabled.
            if (localStreamStats.sessionType == BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER && recorder != null) {
                ((LPRTCRecorderImpl) recorder).getUpPacketLossRateSubject().setParameter(localStreamStats);
            }
            if (webrtcDebugLog != null) {
                webrtcDebugLog.putLocalStreamState(localStreamStats);
            }
        }

        @Override
        public void onPublishFreeze(BJYRtcCommon.BJYEngineType bjyEngineType, String uid, boolean isBusy) {
            LPLogger.d("onPublishFreeze");
            if (avListener != null) {
                // A publish freeze is reported as lag type 1 for the current user, the same call
                // shape onRtcLag uses for a remote user.
                avListener.onPlayLag(sdkContext.getCurrentUser().userId, 1);
            }
        }

        @Override
        public void onRtcLag(final String userId) {
            LPLogger.d("onRtcLag" + userId);
            if (avListener != null) {
                avListener.onPlayLag(userId, 1);
            }
        }

        @Override
        public void onUserJoined_Agora(String uid) {
        }

        @Override
        public void onUserOffline_Agora(String uid, int reason) {
        }

        @Override
        public void onTokenExpired_Agora() {
        }

        @Override
        public void onGetServersResult(Map<String, JSONArray> map) {
        }

        @Override
        @Deprecated
        public void onStreamLost(double down, double up) {
        }

        @Override
        @Deprecated
        public void onRemoteStreamLost(String userId, double down, double up) {
        }

        @Override
        public void onPhoneStatus(boolean isOff) {
        }

        @Override
        public void onStreamInfo(HashMap<String, String> streamInfo) {
            ((LPRTCRecorderImpl) recorder).onStreamInfo(streamInfo);
        }

        @Override
        public void onAbnormalDisconnect(String errorType, String streamId) {

        }
    };

    /**
     * Listener for the non-RTC LivePlayer; each callback acts only when player is an LPPlayerImpl
     * or recorder an LPRecorderImpl, and the audio, speech level and camera/mic failure callbacks
     * only forward to avListener when set.
     */
    private LivePlayer.LivePlayerListener livePlayerListener = new LivePlayer.LivePlayerListener() {
        @Override
        public void onAVConnectSuccess(int connectCount) {
        }

        @Override
        public void onAVConnectFailed(int retryCount) {
            LPLogger.d(TAG, "onAVConnectFailed : " + retryCount);
            if (player instanceof LPPlayerImpl) {
                ((LPPlayerImpl) player).onAVConnectFailed(retryCount, avListener);
            }
        }

        @Override
        public void onAVPlaySuccess(int streamId) {
            LPLogger.d(TAG, "onAVPlaySuccess : " + streamId);
            if (player instanceof LPPlayerImpl) {
                ((LPPlayerImpl) player).onAVPlaySuccess(streamId);
            }
        }

        @Override
        public void onAVPlayFailed(int retryCount) {
            LPLogger.d(TAG, "onAVPlayFailed : " + retryCount);
            if (player instanceof LPPlayerImpl) {
                ((LPPlayerImpl) player).onAVPlayFailed(retryCount, avListener);
            }
        }

        @Override
        public void onAVPlaySwitch(int retryCount) {
            LPLogger.e(TAG, "onAVPlaySwitch " + retryCount);
            if (player instanceof LPPlayerImpl) {
                ((LPPlayerImpl) player).onPlaySwitch(retryCount, avListener);
            }
        }

        @Override
        public void onAVPlayLag(int streamId, int type) {
            // Lag reports carry a numeric stream id: a match with the recorder's own stream id is
            // treated as local upload lag, any other id is handed to the player as a remote
            // stream.
            if (streamId == recorder.getStreamId()) {
                if (recorder instanceof LPRecorderImpl)
                    ((LPRecorderImpl) recorder).notifyPlayLag(streamId, type, avListener);
            } else if (player instanceof LPPlayerImpl)
                ((LPPlayerImpl) player).onPlayLag(streamId, type, avListener);
        }

        @Override
        public void onAVAudioData(byte[] data) {
            if (avListener != null) avListener.onAVAudioData(data);
        }

        @Override
        public void onUpserverDisconnect(int retryCount) {
            // An upload server disconnect takes exactly the connection failure path, including its
            // log line.
            onAVConnectFailed(retryCount);
        }

        @Override
        public void onDownserverDisconnect(int retryCount) {
            LPLogger.e(TAG, "onDownserverDisconnect : " + retryCount);
            // The player first gets the disconnect itself, then the onAVPlaySwitch path runs, so
            // each downstream disconnect also triggers a switch notification.
            if (player instanceof LPPlayerImpl) {
                ((LPPlayerImpl) player).onAVDisconnect(retryCount, avListener);
            }
            onAVPlaySwitch(retryCount);
        }

        @Override
        public void onAVSpeechLevelReport(int level) {
            if (avListener != null) avListener.onAVSpeechLevelReport(level);
        }

        @Override
        public void onStreamVideoSizeChanged(int streamId, int width, int height) {
            if (player instanceof LPPlayerImpl) {
                ((LPPlayerImpl) player).onStreamVideoSizeChanged(streamId, width, height);
            }
        }

        @Override
        public void onOpenCameraSuccess() {
        }

        @Override
        public void onOpenCameraFailed(boolean noPermission) {
            LPLogger.e(TAG, "onOpenCameraFailed " + noPermission);
            if (avListener != null) {
                avListener.onOpenCameraFailed(noPermission);
            }
        }

        @Override
        public void onOpenAudioRecordSuccess() {
        }

        @Override
        public void onOpenAudioRecordFailed(boolean noPermission) {
            LPLogger.e(TAG, "onOpenAudioRecordFailed " + noPermission);
            if (avListener != null) {
                avListener.onOpenAudioRecordFailed(noPermission);
            }
        }
    };

    /**
     * The handlers below run on the main thread after an engine callback has posted them; each
     * resolves the target id through passThrough and casts player to LPRTCPlayerBase, which
     * matches only the RTC back end.
     */
    private void handleSubscribeResult(String streamId, int errorCode, String msg) {
        if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(streamId, errorCode);
            lpRtcPlayerBase.handleSubscribeResult(targetId, errorCode, msg);
        }
    }

    private void handleFirstFrame(String streamId, int audioOrVideo) {
        if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(streamId, audioOrVideo);
            lpRtcPlayerBase.onFirstFrameAvailable(targetId, audioOrVideo);
        }
    }

    private void handleRemoteAudio(String streamId, int available) {
        if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(streamId, available);
            lpRtcPlayerBase.onRemoteAudioAvailable(targetId, available);
        }
    }

    private void handleRemoteVideo(String streamId, int available) {
        if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(streamId, available);
            lpRtcPlayerBase.onRemoteVideoAvailable(targetId, available);
        }
    }

    /**
     * A null error has nothing to report, and after destroy the room error listener must not be
     * called, so both cases return before logging.
     */
    private void handleOccurError(BJYRtcErrors bjyRtcErrors) {
        if (bjyRtcErrors == null) return;
        if (destroyed) return;
        LPLogger.e(TAG, "onOccurError " + bjyRtcErrors.getErrCode() + ", msg:" + bjyRtcErrors.getErrDescription());
        AliYunLogHelper.getInstance().addErrorLog("onOccurError " + bjyRtcErrors.getErrCode() + ", msg:" + bjyRtcErrors.getErrDescription());
        // Only three codes are acted on: 20004 goes to the recorder, 11003 becomes room error -50
        // with a camera permission message, and 20006 becomes room error -51 with a device render
        // limit message; other codes are only logged.
        switch (bjyRtcErrors.getErrCode()) {
            case 20004:
                if (recorder != null) {
                    ((LPRTCRecorderImpl) recorder).onOccurError(bjyRtcErrors);
                }
                break;
            case 11003:
                sdkContext.getRoomErrorListener().onError(
                        new LPError(-50L, "无摄像头权限"));
                break;
            case 20006:
                sdkContext.getRoomErrorListener().onError(
                        new LPError(-51L, "超过当前设备支持最大渲染路数"));
                break;
            default:
                //暂时只处理这三种错误类型
                break;
        }
    }

    private void handleUnsubscribe(String userId, int errorCode) {
        if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(userId, errorCode);
            lpRtcPlayerBase.handleUnsubscribeResult(targetId, errorCode);
        }
    }

    private void handleUnpublish(String streamId, int errorCode) {
        // The stream id is compared with the current user's id: equal means the local publication
        // ended and the recorder is told; any other id is a remote stream handed to the player.
        if (sdkContext == null) return;
        if (sdkContext.getCurrentUser().getUserId().equals(streamId)) {
            if (recorder != null) {
                ((LPRTCRecorderImpl) recorder).onUnpublishResult(errorCode, streamId);
            }
        } else if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(streamId, errorCode);
            lpRtcPlayerBase.onUnPublish(errorCode, targetId);
        }
    }

    /**
     * Same routing as handleUnpublish, applied to publish results: the local id goes to the
     * recorder, other ids to the player.
     */
    private void handlePublish(String streamId, int errorCode) {
        if (sdkContext == null) return;
        if (sdkContext.getCurrentUser().getUserId().equals(streamId)) {
            if (recorder != null) {
                ((LPRTCRecorderImpl) recorder).onPublishResult(errorCode, streamId);
            }
        } else if (player != null) {
            LPRTCPlayerBase lpRtcPlayerBase = (LPRTCPlayerBase) player;
            String targetId = passThrough(streamId, errorCode);
            lpRtcPlayerBase.onPublishResult(errorCode, targetId);
        }
    }

    /**
     * The second argument carries the video height from onVideoResolution, whatever its parameter
     * name says.
     */
    private void handleVideoResolution(String streamId, int errorCode) {
        if (player != null) {
            ((LPRTCPlayerBase) player).setVideoResolution(streamId, errorCode);
        }
    }

    /**
     * The list always starts with the current user, followed by each media map entry whose model
     * has audio or video on; a map of A with audio on and B with both off yields the current user
     * then A.
     */
    private List<String> getOnlineUserIds() {
        List<String> userIds = new ArrayList<>();
        userIds.add(sdkContext.getCurrentUser().userId);
        if (player == null || player.getChmUserMediaModel() == null) return userIds;
        Iterator<Map.Entry<String, LPMediaModel>> iterator = player.getChmUserMediaModel().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, LPMediaModel> entry = iterator.next();
            LPMediaModel mediaModel = entry.getValue();
            if (mediaModel != null && (mediaModel.audioOn || mediaModel.videoOn)) {
                userIds.add(entry.getKey());
            }
        }
        return userIds;
    }

    /**
     * Returns the user id unchanged.
     *
     * @param userId    userId
     * @param errorCode errorCode
     * @return userId
     */
    private static String passThrough(String userId, int errorCode) {
        return userId;
    }

    @Override
    public LPError init(int localUserId, LPMediaServerInfoModel mediaServerInfo) {
        // Any non-zero rtcType selects the RTC engine; zero selects LivePlayer.
        useWebRTC = mediaServerInfo.rtcType != 0;
        if (useWebRTC) {
            // Engine, recorder and player are built together once; if the engine already exists,
            // this branch is skipped and init returns null.
            if (rtcEngine == null) {
                rtcEngine = BJYRtcEngine.getInstance(sdkContext.getContext());
                recorder = new LPRTCRecorderImpl(rtcEngine, sdkContext);
                // The static SDK flag picks the player: one implementation when screen share and
                // media should auto-play, the multi-stream one otherwise.
                if (LiveSDK.AUTO_PLAY_SHARING_SCREEN_AND_MEDIA) {
                    player = new LPRTCPlayerReplaceImpl(rtcEngine, sdkContext);
                } else {
                    player = new LPRTCPlayerMultiImpl(rtcEngine, sdkContext);
                }
                String videoCodec = sdkContext.getPartnerConfig().webRTCCodec;
                // Only the exact lowercase "h264" is rewritten; any other value, null included,
                // passes through unchanged.
                videoCodec = "h264".equals(videoCodec) ? "H264" : videoCodec;
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put("roomid", sdkContext.getRoomInfo().roomId);
                infoMap.put("username", sdkContext.getCurrentUser().getName());
                infoMap.put("uid", sdkContext.getCurrentUser().getUserId());
                infoMap.put("video_codec", videoCodec);
                infoMap.put("webrtc_info", mediaServerInfo.webRTCInfo);
                // rtcType 1, 2 and 3 each pick an engine type; any other non-zero value keeps the
                // default type assigned here.
                BJYRtcCommon.BJYEngineType finalEngineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY;
                switch (mediaServerInfo.rtcType) {
                    case 1:
                        finalEngineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY;
                        break;
                    case 2:
                        finalEngineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA;
                        break;
                    case 3:
                        finalEngineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT;
                        break;
                }
                ((LPRTCPlayerBase) player).setEngineType(finalEngineType);
                Map<String, Object> engineInfo = new HashMap<>();
                engineInfo.put("engine_type", finalEngineType);
                // The codec inside webRTCInfo is upper-cased in the caller's map before it is
                // copied into engineInfo; an empty string is left as it is.
                if (mediaServerInfo.webRTCInfo.get("video_codec") != null) {
                    String type = (String) mediaServerInfo.webRTCInfo.get("video_codec");
                    if (!TextUtils.isEmpty(type)) {
                        mediaServerInfo.webRTCInfo.put("video_codec", type.toUpperCase());
                    }
                }

                // Copied after engine_type is set, so a same-named key in webRTCInfo would replace
                // the chosen engine type.
                engineInfo.putAll(mediaServerInfo.webRTCInfo);

                if (finalEngineType != BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA) {
                    if (finalEngineType == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY) {
                        infoMap.put("bjy_signal_server", "wss://" + mediaServerInfo.webRTCSignalUrl);
                    }
                }
                // The observer and the default remote stream type are set after initEngine but
                // before joinRoom, so both are registered when the join starts.
                rtcEngine.initEngine(engineInfo);
                rtcEngine.setRtcEngineObserver(rtcEventObserver);
                rtcEngine.setRemoteDefaultVideoStreamType(remoteDefaultStreamType);
                int result = rtcEngine.joinRoom(infoMap);
                rtcEngine.enableSpeakerphone(true);
                // A joinRoom result of -2 becomes error -41 with an unsupported device message;
                // any other result counts as success.
                if (result == -2) {
                    return new LPError(-41L, "暂不支持您的设备");
                }
            }
        } else {
            if (livePlayer == null) {
                // The static UDP setting is applied before the first LivePlayer is constructed.
                LivePlayer.setUpstreamSupportUdp(true);
                livePlayer = new LivePlayer(sdkContext.getContext());
            }
            // These settings are reapplied on every init call, unlike the one-time creation above.
            livePlayer.setLocalUserId(localUserId);
            livePlayer.setAudioMode(LiveSDK.getAudioOutput().getVoiceType());
            // Assistant users keep the player's default volume level, and a null current user also
            // skips it.
            if (sdkContext.getCurrentUser() != null && sdkContext.getCurrentUser().getType() != LPConstants.LPUserType.Assistant) {
                livePlayer.setVolumeLevel(sdkContext.getMicVolumeLevel());
            }
            if (recorder == null) {
                // Recorder and player are created only once and bound to the first LivePlayer and
                // server info passed in.
                recorder = new LPRecorderImpl(livePlayer, mediaServerInfo, sdkContext);
            }
            if (player == null) {
                player = new LPPlayerImpl(livePlayer, mediaServerInfo, sdkContext);
            }
            livePlayer.setLivePlayerListener(livePlayerListener);
        }
        // Null signals success on both paths.
        return null;
    }

    @Override
    public void setLPPlayerListener(LPAVListener avListener) {
        this.avListener = avListener;
    }

    @Override
    public void destroy() {
        // The flag is set before any release so handlers still queued on the main thread see it;
        // player and recorder are released before the engine they use is disposed.
        destroyed = true;
        if (player != null) {
            player.release();
            player = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (rtcEngine != null) {
            // The observer is cleared before dispose so no further engine callbacks reach this
            // manager.
            rtcEngine.setRtcEngineObserver(null);
            rtcEngine.dispose();
            rtcEngine = null;
        }
        if (webrtcDebugLog != null) {
            // The listener is cleared with a zero period before release so no further stats reach
            // the old listener.
            webrtcDebugLog.setListener(0, null);
            webrtcDebugLog.release();
            webrtcDebugLog = null;
        }
        // The LivePlayer is released only on the non-RTC path, as decided by the flag init last
        // set.
        if (!isUseWebRTC()) {
            if (livePlayer != null) {
                livePlayer.setLivePlayerListener(null);
                livePlayer.release();
                livePlayer = null;
            }
        }
    }

    @Override
    public void setOnWebrtcStreamStats(int period, OnWebrtcStreamStatsListener listener) {
        // Ignored unless RTC is active with a live engine and a positive period; repeated calls
        // reuse one debug log and just replace its period and listener.
        if (isUseWebRTC() && rtcEngine != null && period > 0) {
            if (webrtcDebugLog == null) {
                webrtcDebugLog = new WebrtcDebugLog();
            }
            webrtcDebugLog.setListener(period, listener);
        }
    }

    @Override
    public void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type) {
        // Only stored here; init reads it when it creates the engine, so calling this before init
        // is required for it to take effect.
        remoteDefaultStreamType = type;
    }

    @Override
    public boolean isUseWebRTC() {
        return useWebRTC;
    }

    @Override
    public LivePlayer getLivePlayer() {
        return livePlayer;
    }

    @Override
    public LPPlayer getPlayer() {
        // Null before init has run and after destroy.
        return player;
    }

    @Override
    public LPRecorder getRecorder() {
        return recorder;
    }
}
