/*
 * Defines the base for RTC engine adapters: engine operations are left abstract for each engine,
 * while this class keeps the shared session state (observer, local user, publish flag, camera
 * facing, encoder config, server extension parameters). parseWebrtcExt copies a server-supplied
 * settings map into mWebRTCExtParams and mVideoEncConfig. It also runs URL-based stream playback
 * with one bjyMediaPlayer per uid. Two maps keyed by uid track this: mediaPlayerList holds live
 * players and mAVParams holds the parameters needed to replay them. playAV creates entries,
 * playAVClose and release remove them, and stopOrRestartAvStream disposes players while keeping
 * their parameters, then replays them later.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.Defines.WebRTCExtParams;
import com.baijiayun.bjyrtcengine.iPlayer.IRenderView;
import com.baijiayun.bjyrtcengine.iPlayer.SurfaceRenderView;
import com.baijiayun.bjyrtcengine.iPlayer.bjyMediaPlayer;
import com.baijiayun.bjyrtcengine.iPlayer.bjyMediaPlayerObserver;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoEncConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 引擎通信代理抽象类
 */
public abstract class BaseAdapter {
    private static final String TAG = "bjyrtc-BaseAdapter";

    /**
     * Passed to each new player through setMixedStreamDisplayMode in playAV, so setDisplayMode
     * only affects players created after the change.
     */
    protected int mDisplayMode = 0;

    /**
     * Every callback site in this class copies this field to a local and null-checks it before
     * calling, so an unset observer just drops events.
     */
    protected BJYRtcEventObserver mRtcEventObserver = null;
    // 本地用户id
    protected String mLocalUserId;
    // 是否已自行发布成功
    protected boolean mSelfPublished;
    // 是否切换到前置摄像头
    protected boolean bFrontCamera;
    protected String mToken;
    protected String mUserNumber;
    protected boolean isAudioAttached;
    protected boolean isVideoAttached;
    protected Context mContext = null;
    /**
     * Created in the constructor and filled by parseWebrtcExt, which adds to its lists rather than
     * replacing them, so a second parse appends more entries.
     */
    protected WebRTCExtParams mWebRTCExtParams;
    /**
     * Not set in this class; getVideoResolution dereferences it without a check, while
     * parseWebrtcExt skips encoder updates when it is null.
     */
    protected VideoEncConfig mVideoEncConfig;

    /**
     * At most one player per uid; every code path that removes a player here also disposes it
     * first.
     */
    private ConcurrentHashMap<String, bjyMediaPlayer> mediaPlayerList = new ConcurrentHashMap<>();


    /**
     * Camera facing starts as front.
     */
    protected BaseAdapter(Context context) {
        mContext = context;
        bFrontCamera = true;
        mWebRTCExtParams = new WebRTCExtParams();
    }

    public abstract boolean initEngine(Map<String, Object> params);

    public abstract int joinRoom(Map<String, Object> params);

    public abstract void publish(boolean hasAudio, boolean hasVideo);

    public abstract void unpublish();

    public abstract void subscribe(String uid, boolean hasAudio, boolean hasVideo, int pushType);

    public abstract void unsubscribe(String uid, int pushType);

    public abstract int muteLocalCamera(boolean bMuteCamera);

    public abstract int muteLocalMic(boolean bMuteMIC);

    public abstract int switchCamera();

    public abstract void dispose();

    public abstract void setRtcEngineObserver(BJYRtcEventObserver observer);

    public abstract void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain);

    public abstract void phoneStateChanged(boolean inCall);

    public abstract String getSdkVersion();

    public abstract String getMediaServers();

    public abstract boolean switchMediaServer(String ip);


    @Deprecated
    public abstract void unmuteRemoteVideo(String uid, BJYRtcEngine.BJYVideoCanvas videoCanvas, int sessionType);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteAllRemoteVideo(boolean mute);

    public abstract void muteRemoteAudio(String uid, boolean mute, int sessionType);

    public abstract void muteRemoteVideo(String uid, boolean mute, int sessionType);


    public abstract void setLocalVideoMirror(boolean mirror);

    public abstract void startPreview(BJYRtcEngine.BJYVideoCanvas videoCanvas);

    public abstract void stopPreview();

    public abstract int enableSpeakerphone(boolean enabled);

    public abstract void changeVideoResolutionByLevel(int level, int sessionType);

    public abstract void changeVideoResolutionByLevel(int level);

    public abstract BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean useSurfaceView);

    public abstract boolean doTest();

    public abstract void play(String uid, BJYRtcEngine.BJYVideoCanvas videoCanvas, int sessionType);

    public abstract void saveScreenshot(String uid, int sessionType) throws IOException;

    public abstract boolean isH264VideoCodecSupported();

    /**
     * Default no-op implementations that report 0; engines with dual-stream or log-report support
     * override them.
     */
    public int enableDualStreamMode(boolean enable) { return 0; };

    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type) { return 0; };

    public int setRemoteVideoStreamType(String uid, int sessType, BJYRtcCommon.DualStreamType type) { return 0; }

    public abstract boolean getRemoteStreamStatus(String uid, int sessionType);

    public void enableLogReport(boolean enable) { }

    /**
     * Reports the width and height of the encoder profile currently selected in mVideoEncConfig,
     * so that config must be set first.
     */
    public BJYRtcEngine.BJYVideoResolution getVideoResolution() {
        VideoBaseProps props = mVideoEncConfig.getSelectedVideoProp();
        return new BJYRtcEngine.BJYVideoResolution(props.resolution.width, props.resolution.height);
    }

    public boolean isAudioAttached() {
        return isAudioAttached;
    }

    public abstract boolean isVideoAttached();

    public boolean isFrontCamera() {
        return bFrontCamera;
    }

    public boolean isPublished() {
        return mSelfPublished;
    }


    /**
     * Outlives its player after an automatic stop, keeping uid, url, flags and view so the stream
     * can be replayed with the same settings.
     */
    private HashMap<String, bjyMediaPlayer.AVParameters> mAVParams = new HashMap<>();

    /**
     * Reads four optional sections in order: resolution, webrtc_log_url, video_keyframe_interval
     * and auto_switch. Any parse error jumps to the catch, so sections read before the failure are
     * kept and later ones are skipped.
     */
    protected void parseWebrtcExt(Map<String, Object> params) {
        if (mWebRTCExtParams == null) {
            return;
        }

        try {
            Map<String, Object> resolutionMap = new HashMap<>();
            JSONObject obj = new JSONObject(params);
            if (obj.has("resolution")) {
                // Reparsing the value's string form accepts the resolution section either as
                // nested JSON text or as a nested map.
                JSONObject subObj = new JSONObject(obj.get("resolution").toString());
                Iterator<String> keys = subObj.keys();
                while (keys.hasNext()) {
                    String subKey = keys.next();
                    String subValue = subObj.getString(subKey);
                    resolutionMap.put(subKey, subValue);
                }

                // Example:
                // {"resolution":{"hd":{"name":"mobileVGA","width":640,"height":480,"max_framerate":15,"min_bitrate":300,"max_bitrate":600,"audio_max_bitrate":48}}}
                // adds one AVParams entry and calls
                // updateVideoPropByName("mobileVGA",640,480,600,15,300); note the argument order
                // of max bitrate, then frame rate, then min bitrate.
                if (!resolutionMap.isEmpty()) {
                    for (Map.Entry<String, Object> entry : resolutionMap.entrySet()) {
                        JSONObject paramObj = new JSONObject((String) entry.getValue());
                        WebRTCExtParams.AVParams avParam = new WebRTCExtParams.AVParams();
                        avParam.resolutionName = String.valueOf(paramObj.get("name"));
                        avParam.width = paramObj.getInt("width");
                        avParam.height = paramObj.getInt("height");
                        avParam.frameRate = paramObj.getInt("max_framerate");
                        avParam.minBitrate = paramObj.getInt("min_bitrate");
                        avParam.maxBitrate = paramObj.getInt("max_bitrate");
                        // The audio bitrate is stored only in the extension params and is not
                        // passed to the encoder config.
                        avParam.audioBitrate = paramObj.getInt("audio_max_bitrate");
                        mWebRTCExtParams.mAVParams.add(avParam);
                        if (mVideoEncConfig != null) {
                            mVideoEncConfig.updateVideoPropByName(avParam.resolutionName, avParam.width, avParam.height, avParam.maxBitrate, avParam.frameRate, avParam.minBitrate);
                        }
                    }
                    if (mVideoEncConfig != null) {
                        // Printed once, after all entries are applied.
                        mVideoEncConfig.printSupportedVideoProps();
                    }
                }
            }

            if (obj.has("webrtc_log_url")) {
                JSONArray urls = obj.getJSONArray("webrtc_log_url");
                for (int i = 0; i < urls.length(); i++) {
                    String url = urls.getString(i);
                    LogUtil.i(TAG, "Log server[" + i + "]:" + url);
                    // Empty URLs are logged but not stored.
                    if (!url.isEmpty()) {
                        mWebRTCExtParams.mLogServersUrl.add(url);
                    }
                }
            }

            if (obj.has("video_keyframe_interval")) {
                mWebRTCExtParams.videoKeyframeInterval = obj.getInt("video_keyframe_interval");
            }

            if (obj.has("auto_switch")) {
                JSONObject autoSwitchObj = obj.getJSONObject("auto_switch");
                if (autoSwitchObj.has("enable")) {
                    // Any nonzero value enables auto switching, e.g. 2 gives true.
                    mWebRTCExtParams.enableAutoSwitch = autoSwitchObj.getInt("enable") != 0;
                }
                if (autoSwitchObj.has("thresholds")) {
                    String thHolds = autoSwitchObj.getString("thresholds");
                    // An empty thresholds string leaves the previous threshold unchanged.
                    if (thHolds != null && !thHolds.isEmpty()) {
                        mWebRTCExtParams.autoSwitchThreshold = thHolds;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replays from saved parameters; the saved SurfaceRenderView is passed as the render view.
     */
    private void playAV(bjyMediaPlayer.AVParameters param) {
        playAV(param.uid, param.url, param.enableAudio, param.enableVideo, param.view, param.sessType);
    }

    /**
     * Disposes the uid's player and drops both its map entries. If no players exist, only the
     * saved parameters are dropped, and an unknown uid changes nothing. sessionType is only
     * logged.
     */
    public void playAVClose(String uid, int sessionType) {
        LogUtil.i(TAG, "playAVClose, uid=" + uid + ", sessionType=" + sessionType + ", player size=" + mediaPlayerList.size());
        if (mediaPlayerList.isEmpty()) {
            mAVParams.remove(uid);
            return;
        }

        bjyMediaPlayer mediaPlayer = mediaPlayerList.get(uid);
        if (mediaPlayer != null) {
            mediaPlayer.dispose();
            mediaPlayerList.remove(uid);
            Log.d(TAG, "remove mediaPlayerList key=" + uid);
        }

        mediaPlayerList.remove(uid);
        mAVParams.remove(uid);
    }

    /**
     * Disposes all players and clears both maps, but only when at least one player exists; with
     * none, saved parameters remain.
     */
    protected void release() {
        if (mediaPlayerList.size() > 0) {
            for(bjyMediaPlayer player : mediaPlayerList.values()) {
                player.dispose();
            }
            mediaPlayerList.clear();
            mAVParams.clear();
        }
    }

    public void setDisplayMode(int displayMode) {
        mDisplayMode = displayMode;
    }

    public void setPublished(boolean bPublished) {
        mSelfPublished = bPublished;
    }

    /**
     * A null or empty uid matches every saved entry; otherwise uids are compared
     * case-insensitively. Stopping disposes the player but keeps its parameters with isAutoClose
     * set. Restarting replays only entries with that flag, clearing it first.
     */
    protected void stopOrRestartAvStream(boolean stop, String uid) {
        LogUtil.i(TAG, "stopOrRestartAvStream, stop:" + stop + ", uid:" + uid + ", av params size:" + mAVParams.size());
        for (String uuid : mAVParams.keySet()) {
            if (uid == null || uid.isEmpty() || (uuid.compareToIgnoreCase(uid) == 0)) {
                if (stop) {
                    bjyMediaPlayer mediaPlayer = mediaPlayerList.get(uuid);
                    if (mediaPlayer != null) {
                        Log.w(TAG, "Dispose bjy media player[uid=" + uuid + "] automatically");
                        mediaPlayer.dispose();
                        mediaPlayerList.remove(uuid);
                        // Flagged only when a player actually existed, so a later restart skips
                        // entries closed by other means.
                        mAVParams.get(uuid).isAutoClose = true;
                    }
                } else {
                    if (mAVParams.get(uuid).isAutoClose) {
                        Log.w(TAG, "Replay bjy media player[uid=" + uuid + "] automatically");
                        mAVParams.get(uuid).isAutoClose = false;
                        SurfaceView view = mAVParams.get(uuid).view;
                        if (view != null) {
                            Log.i(TAG, "remove old surface view from parent");
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.removeView(view);
                                Log.i(TAG, "create a new surface view");
                                // The old view is detached and a new SurfaceRenderView is appended
                                // to the same parent; the replay renders into this new view
                                // because playAV reads param.view after this assignment. A view
                                // without a parent is replayed as is.
                                mAVParams.get(uuid).view = new SurfaceRenderView(mContext);
                                parent.addView(mAVParams.get(uuid).view);
                            }
                            playAV(mAVParams.get(uuid));
                        } else {
                            // The flag was already cleared above, so this entry will not be
                            // retried by later restarts.
                            Log.e(TAG, "Surface view disappeared, cannot play automatically");
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects a null or empty url, or a call with both audio and video disabled, by reporting
     * INVALID_PARAMS. If a player for the uid is still being created, only its render view is
     * swapped; otherwise the old player is disposed and replaced. renderView must be a
     * SurfaceRenderView because of the cast below.
     */
    public void playAV(final String uid, String url, boolean enableAudio, boolean enableVideo, IRenderView renderView, int sessionType) {
        LogUtil.i(TAG, "playAV, uid=" + uid + ", url=" + url + ", a=" + enableAudio + ", v=" + enableVideo + ", sessionType=" + sessionType + ", canvas=" + renderView);

        if (url == null || url.isEmpty() || (!enableAudio && !enableVideo)) {
            BJYRtcEventObserver observer = mRtcEventObserver;
            if (observer != null) {
                observer.onOccurError(BJYRtcErrors.INVALID_PARAMS);
            }
            return;
        }

        if (mediaPlayerList.containsKey(uid)) {
            bjyMediaPlayer oldPlayer = mediaPlayerList.get(uid);
            Log.w(TAG, "Exist player, current state=" + oldPlayer.getState());
            if (oldPlayer.getState() == bjyMediaPlayer.PLAYER_STATE.CREATING) {
                // 只有前一个player在创建，本次不进行处理，达到用最后的view作为新播放器的渲染view
                Log.w(TAG, "Previous player[uid=" + uid + "] is creating, discard this playAV action");
                oldPlayer.setRenderView(renderView);
                return;
            }
            oldPlayer.dispose();
            mediaPlayerList.remove(uid);
            mAVParams.remove(uid);
        }

        Log.i(TAG, "Create a new bjy media player");
        bjyMediaPlayer.AVParameters params = new bjyMediaPlayer.AVParameters(uid, url, (SurfaceRenderView)renderView, sessionType, enableAudio, enableVideo, false);
        final bjyMediaPlayer mediaPlayer = new bjyMediaPlayer(params);
        mediaPlayer.enableMediaCodec(false);
        mediaPlayer.setRenderView(renderView);
        mediaPlayer.setMixedStreamDisplayMode(mDisplayMode);
        // On init failure nothing is registered, so the uid has no player or saved parameters and
        // no event reaches the observer.
        boolean bRet = mediaPlayer.init(mContext);
        if (!bRet) {
            Log.e(TAG, "Failed to init bjy media player");
            return;
        }
        // onPrepared reports format 0 to both callbacks, whatever the sessionType was.
        mediaPlayer.setObserver(new bjyMediaPlayerObserver() {
            @Override
            public void onPrepared() {
                LogUtil.i(TAG, "~ bjy media player prepared ~ video size: " + mediaPlayer.getVideoWidth() + "x" + mediaPlayer.getVideoHeight());
                BJYRtcEventObserver observer = mRtcEventObserver;
                if (observer != null) {
                    observer.onRemoteVideoAvailable(uid, 0);
                    observer.onFirstFrameAvailable(uid, 0);
                }
            }

            // The error codes are ignored. After 1000 ms on the main thread the uid is stopped and
            // then restarted. If playAVClose ran during the delay, neither map holds the uid and
            // nothing happens.
            @Override
            public void onError(int what, int msg) {
                // 拉流出错后关闭并重新拉流
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.w(TAG, "pull stream error, auto close and pull again");
                        stopOrRestartAvStream(true, uid);
                        stopOrRestartAvStream(false, uid);
                    }
                }, 1000); //1秒后运行Runnable中的run方法
            }
        });

        // Registered only after a successful init and observer setup, with isAutoClose initially
        // false.
        mediaPlayerList.put(uid, mediaPlayer);
        mAVParams.put(uid, params);
    }
}
