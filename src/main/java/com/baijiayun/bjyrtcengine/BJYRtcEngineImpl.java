/*
 * Implements the engine facade: initEngine chooses one backend adapter by engine type, and nearly
 * every other call is forwarded to that adapter. The forwarding methods check the adapter for null
 * first and return a fixed default (-1, false, null or a placeholder string) when there is none,
 * so calls made before initEngine or after dispose do nothing. The observer is kept both here and
 * in the adapter. It receives error codes for calls made out of order, and phone-call state from a
 * telephony listener that is installed once the adapter has initialized. The expected order is
 * setRtcEngineObserver, initEngine, then room and stream calls, and finally dispose, after which
 * initEngine can run again.
 */
package com.baijiayun.bjyrtcengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.Tools.AppRTCPhoneListener;
import com.baijiayun.bjyrtcengine.Tools.DeviceInfoHelper;
import com.baijiayun.bjyrtcengine.Tools.LogConfig;
import com.baijiayun.bjyrtcengine.iPlayer.IRenderView;
import com.baijiayun.bjyrtcsdk.Util.LogUtil;

import java.io.IOException;
import java.util.Map;

/**
 * 引擎实现
 */
public class BJYRtcEngineImpl extends BJYRtcEngine {

    private static final String LOG_TAG = "bjyrtc-BJYRtcEngineImpl";
    /**
     * Backend chosen by initEngine. It is null until then and null again after dispose, which is
     * why each delegating method tests it before use.
     */
    private BaseAdapter mEngineAdapter = null;
    // 注册回调接口
    private BJYRtcEventObserver mObserver = null;

    /**
     * Last known call state. It is set true on a connected call and false on hang-up, but only
     * while an adapter exists; any other state leaves it as it was.
     */
    private boolean mPhoneCallIned = false;
    /**
     * Set only after the adapter's initEngine succeeds and the phone listener is installed. It
     * blocks repeat initialization and triggers the ENGINE_NOT_INITIALIZED reports.
     */
    private boolean mInit = false;
    /**
     * Held so dispose can unregister the call-state listener; initPhoneListener fetches the
     * service only when this is null.
     */
    TelephonyManager telephonyManager = null;
    /**
     * The listener registered with the telephony service; the field below is the callback it
     * forwards call-state changes to. dispose drops both.
     */
    private AppRTCPhoneListener callPhoneListener = null;
    private AppRTCPhoneListener.PhoneStateListener callPhoneStateListener = null;

    /**
     * Asks the context whether the current process, identified by its own pid and uid, holds the
     * permission; startPreview uses it for the camera check.
     */
    private static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds a callback that mirrors call state into the adapter and the observer, wraps it in an
     * AppRTCPhoneListener, and registers it for call-state events. initEngine calls it only after
     * the adapter has initialized, so the callback's adapter check passes from the start.
     */
    private void initPhoneListener() {

        Log.d(LOG_TAG, "Init phone call listener.");
        callPhoneListener = null;
        // phone call listener
        if (callPhoneListener == null) {
            Log.d(LOG_TAG, "Phone call listener is null.");
            // The callback reads mEngineAdapter and mObserver when each event arrives, so it
            // follows any later changes to those fields.
            callPhoneStateListener = new AppRTCPhoneListener.PhoneStateListener() {
                @Override
                public void onPhoneStateChanged(AppRTCPhoneListener.PHONESTATE state) {
                    Log.d(LOG_TAG, "Receive phone call state changed: " + state);
                    if (mEngineAdapter != null) {
                        if (state == AppRTCPhoneListener.PHONESTATE.PHONE_STATE_HANGUP) {
                            mPhoneCallIned = false;
                            mEngineAdapter.phoneStateChanged(false);
                        } else if (state == AppRTCPhoneListener.PHONESTATE.PHONE_STATE_CONNECT) {
                            mPhoneCallIned = true;
                            mEngineAdapter.phoneStateChanged(true);
                        }
                    }

                    // The observer gets the stored flag on every event, so a state other than
                    // connect or hang-up repeats the previous value; for example, after a connect,
                    // any other state still reports true.
                    if (mObserver != null) {
                        mObserver.onPhoneStatus(mPhoneCallIned);
                    }
                }
            };

            Log.d(LOG_TAG, "Create phone call listener.");
            callPhoneListener = new AppRTCPhoneListener(mContext.get(), callPhoneStateListener);
            // Registration happens only when no telephony manager is held yet; dispose resets the
            // field to null, so a later init registers the new listener.
            if (telephonyManager == null) {
                telephonyManager = (TelephonyManager)mContext.get().getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(callPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

        }
    }

    @Override
    public boolean checkH264VideoCodecSupported() {
        if (mEngineAdapter != null) {
            return mEngineAdapter.isH264VideoCodecSupported();
        }

        // Before initEngine, or after dispose, H.264 support is reported as absent.
        return false;
    }

    @Override
    public BJYVideoCanvas createVideoCanvas(boolean useSurfaceView) {
        Log.d(LOG_TAG, "create video canvas.");
        if (mEngineAdapter != null) {
            return mEngineAdapter.createVideoCanvas(useSurfaceView);
        }

        return null;
    }

    /**
     * 释放
     * 注意:调用此方法引擎将不在可用
     */
    @Override
    public void dispose() {

        // Unregistering with LISTEN_NONE has to come before the references are dropped; otherwise
        // the old listener would stay registered with the system service.
        if (telephonyManager != null) {
            telephonyManager.listen(callPhoneListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
        }

        callPhoneStateListener = null;
        callPhoneListener = null;
        mObserver = null;
        // The adapter releases its own resources first. Clearing the field afterwards turns every
        // later delegating call into a no-op that returns its default.
        if (mEngineAdapter != null) {
            LogUtil.i(LOG_TAG, "engine adapter dispose.");
            mEngineAdapter.dispose();
            mEngineAdapter = null;
        }
        // Clearing the flag lets a later initEngine build a fresh adapter and phone listener;
        // System.gc only requests a collection.
        mInit = false;
        System.gc();
    }

    @Override
    public boolean doTest() {
        if (mEngineAdapter != null) {
            return mEngineAdapter.doTest();
        }

        return false;
    }

    @Override
    public int enableDualStreamMode(boolean bOpen) {
        if (mEngineAdapter != null) {
            return mEngineAdapter.enableDualStreamMode(bOpen);
        }

        // -1 is the value every int-returning method here gives when no adapter exists.
        return -1;
    }

    @Override
    public void enableLogReport(boolean enable) {
        if (mEngineAdapter != null) {
            mEngineAdapter.enableLogReport(enable);
        }
    }

    /**
     * 耳机和听筒切换
     * @param enableSpeaker 是否开启扬声器
     */
    @Override
    public int enableSpeakerphone(boolean enableSpeaker) {
        LogUtil.i(LOG_TAG, "enable speaker phone:" + enableSpeaker);
        if (mEngineAdapter != null) {
            return mEngineAdapter.enableSpeakerphone(enableSpeaker);
        }

        return -1;
    }

    @Override
    public String getMediaServers() {
        if (mEngineAdapter != null) {
            Log.d(LOG_TAG, "get media servers address.");
            return mEngineAdapter.getMediaServers();
        }

        return null;
    }

    @Override
    public boolean getRemoteStreamStatus(String identify, int streamType) {
        if (mEngineAdapter != null) {
            // The adapter is queried twice, once for the log and once for the result, so the
            // logged value and the returned value come from separate calls.
            Log.d(LOG_TAG, "remote stream uid:" + identify + " status:" + mEngineAdapter
                    .getRemoteStreamStatus(identify, streamType));
            return mEngineAdapter.getRemoteStreamStatus(identify, streamType);
        }

        return false;
    }

    /**
     * SDK初始化时会打印版本号,可通过此接口直接获取
     */
    @Override
    public String getSdkVersion() {
        if (mEngineAdapter != null) {
            LogUtil.i(LOG_TAG, "engine Adapter sdk version:" + mEngineAdapter.getSdkVersion());
            return mEngineAdapter.getSdkVersion();
        } else {
            LogUtil.e(LOG_TAG, "engine Adapter is null.");
        }

        // Without an adapter this placeholder text is returned instead of null.
        return "null EngineAdapter";
    }

    /**
     * 获取当前视频分辨率
     */
    @Override
    public BJYVideoResolution getVideoResolution() {
        if (mEngineAdapter != null) {
            // The resolution is fetched three times, twice for the log line and once for the
            // result; the log line reads its fields, so the adapter's result is dereferenced here.
            Log.d(LOG_TAG, "get video resolution height:" + mEngineAdapter.getVideoResolution()
                    .height + " width:" + mEngineAdapter.getVideoResolution().width);
            return mEngineAdapter.getVideoResolution();
        }

        return null;
    }

    @Override
    public boolean initEngine(Map<String, Object> param) {

        // A second call while initialized returns true without touching the existing adapter or
        // applying the new parameters.
        if (mInit) {
            Log.w(LOG_TAG, "Engine had been initialized");
            return true;
        }

        // The base class processes the parameters before the engine type and context are read
        // below.
        super.initEngine(param);
        DeviceInfoHelper.printDeviceInfo();
        DeviceInfoHelper.printMediaCodecInfo();

        // 初始化服务
        LogConfig.start(mContext.get());

        LogUtil.i(LOG_TAG, "begin init Engine..." + (mEngineAdapter == null ? "null" : "not null"));

        // 创建对象
        if (getEngineType() == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BJY) {
            LogUtil.i(LOG_TAG, "create BJYRtc Adapter.");
            mEngineAdapter = new BJYRtcAdapter(mContext.get());
        } else if (getEngineType() == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_AGORA) {
            LogUtil.i(LOG_TAG, "create Agora Adapter.");
            mEngineAdapter = new AgoraAdapter(mContext.get());
        } else if (getEngineType() == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT) {
            LogUtil.i(LOG_TAG, "Create Tencent Adapter.");
            mEngineAdapter = new TcAdapter(mContext.get());
        } else {
            // An unrecognized engine type returns false with no adapter created and mInit still
            // false.
            return false;
        }

        // The observer is attached before the adapter initializes, so callbacks the adapter makes
        // during its own initEngine can reach it.
        if (mObserver != null) {
            mEngineAdapter.setRtcEngineObserver(mObserver);
        }

        // getSdkVersion already goes through the new adapter here, before that adapter's
        // initEngine has run.
        Log.d(LOG_TAG, "init Engine finished, version:" + getSdkVersion());
        // On failure the created adapter stays in the field, but mInit remains false and no phone
        // listener is installed.
        if (!mEngineAdapter.initEngine(param)) {
            return false;
        }

        // 初始化手机监听
        initPhoneListener();

        mInit = true;
        return true;
    }

    @Override
    public boolean isAudioAttached() {
        if (mEngineAdapter != null) {
            return mEngineAdapter.isAudioAttached();
        }

        return false;
    }

    @Override
    public boolean isFrontCamera() {
        if (mEngineAdapter != null) {
            Log.d(LOG_TAG, "current camera is front:" + mEngineAdapter.isFrontCamera());
            return mEngineAdapter.isFrontCamera();
        }

        // With no adapter the front camera is reported, unlike the other boolean queries, which
        // default to false.
        return true;
    }

    @Override
    public boolean isPublished() {
        if (mEngineAdapter != null) {
            Log.d(LOG_TAG, "isPublished:" + mEngineAdapter.isPublished());
            return mEngineAdapter.isPublished();
        }

        return false;
    }

    @Override
    public boolean isVideoAttached() {
        if (mEngineAdapter != null) {
            return mEngineAdapter.isVideoAttached();
        }

        return false;
    }

    /**
     * @param roomInfo 房间信息map
     * @return int
     */
    @Override
    public int joinRoom(Map<String, Object> roomInfo) {

        LogUtil.i(LOG_TAG, "start to join room.");

        // The empty-map check ends the call with -1 only when an observer is set to receive
        // INVALID_PARAMS. roomInfo must be non-null, because isEmpty is called on it directly.
        if (roomInfo.isEmpty()) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "roomInfo is empty.");
                mObserver.onOccurError(BJYRtcErrors.INVALID_PARAMS);
                return -1;
            }
        }

        // An uninitialized engine is reported to the observer, but unlike publish or subscribe
        // this check does not return, and the call still goes on to the adapter check below.
        if (!mInit) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "engine is not initialized when join room.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
            }
        }
        if (mEngineAdapter != null) {
            return mEngineAdapter.joinRoom(roomInfo);
        }

        return -1;
    }

    /**
     * 静音所有远端音频
     * @param mute 是否静音
     */
    @Override
    public void muteAllRemoteAudio(boolean mute) {
        LogUtil.i(LOG_TAG, "all remote audio is mute:" + mute);
        if (mEngineAdapter != null) {
            mEngineAdapter.muteAllRemoteAudio(mute);
        }
    }

    /**
     * 静音所有远端视频
     * @param mute 是否静音
     */
    @Override
    public void muteAllRemoteVideo(boolean mute) {
        LogUtil.i(LOG_TAG, "all remote video is mute:" + mute);
        if (mEngineAdapter != null) {
            mEngineAdapter.muteAllRemoteVideo(mute);
        }
    }

    /**
     * 静音本地视频
     * @param mute 是否静音
     */
    @Override
    public int muteLocalCamera(boolean mute) {
        LogUtil.i(LOG_TAG, "mute local camera:" + mute);
        if (mEngineAdapter != null) {
            return mEngineAdapter.muteLocalCamera(mute);
        }

        return -1;
    }

    /**
     * 静音本地音频
     * @param mute 是否静音
     */
    @Override
    public int muteLocalMic(boolean mute) {
        LogUtil.i(LOG_TAG, "mute local mic:" + mute);
        if (mEngineAdapter != null) {
            return mEngineAdapter.muteLocalMic(mute);
        }

        return -1;
    }

    @Override
    public void muteRemoteAudio(String identify, boolean mute, int streamType) {
        LogUtil.i(LOG_TAG, "remote audio:" + identify + " is mute:" + mute + ", session type:" + streamType);
        if (mEngineAdapter != null) {
            mEngineAdapter.muteRemoteAudio(identify, mute, streamType);
        }
    }

    /**
     * 静音远端视频
     * @param identify 远端用户唯一标志
     * @param mute     是否静音
     */
    @Override
    public void muteRemoteVideo(String identify, boolean mute, int streamType) {
        LogUtil.i(LOG_TAG, "mute remote video:" + identify + ", session type:" + streamType + ", mute:" + mute);
        if (mEngineAdapter != null) {
            mEngineAdapter.muteRemoteVideo(identify, mute, streamType);
        }
    }

    /**
     * 播放流
     * @param identify      设置远端流的唯一标志（远端用户的identify）
     * @param videoCanvas   {@link BJYVideoCanvas}
     * @param streamType    流类型
     */
    @Override
    public void play(String identify, BJYVideoCanvas videoCanvas, int streamType) {
        // Adapter exceptions are caught and only printed, so the caller gets no error signal from
        // play; playAV, playAVClose and stopPreview do the same.
        LogUtil.i(LOG_TAG, "play stream:" + identify + ", session type:" + streamType + "The adapter is " + (mEngineAdapter == null ? "null" : mEngineAdapter.hashCode()));

        if (mEngineAdapter != null) {
            try {
                mEngineAdapter.play(identify, videoCanvas, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void playAV(String identify, String url, boolean enableaudio, boolean enablevideo, IRenderView view, int streamType) {
        LogUtil.i(LOG_TAG, "play rtmp stream:" + url + ", uid=" + identify + ", session type:" + streamType + "The adapter is " + (mEngineAdapter == null ? "null" : mEngineAdapter.hashCode()));

        if (mEngineAdapter != null) {
            try {
                mEngineAdapter.playAV(identify, url, enableaudio, enablevideo, view, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void playAVClose(String identify, int streamType) {
        LogUtil.i(LOG_TAG, "close rtmp stream:" + identify + ", session type:" + streamType + "The adapter is " + (mEngineAdapter == null ? "null" : mEngineAdapter.hashCode()));

        if (mEngineAdapter != null) {
            try {
                mEngineAdapter.playAVClose(identify, streamType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void publish(boolean hasAudio, boolean hasVideo) {
        LogUtil.i(LOG_TAG, "publish, audio:" + hasAudio + " video:" + hasVideo + "The adapter is " + (mEngineAdapter == null ? "null" : mEngineAdapter.hashCode()));
        // As in subscribe, unpublish and startPreview, this returns early only when an observer
        // exists to receive ENGINE_NOT_INITIALIZED; without one, the call falls through to the
        // adapter null check.
        if (!mInit) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "engine is not initialized when publish.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }

        if (mEngineAdapter != null) {
            mEngineAdapter.publish(hasAudio, hasVideo);
        }
    }

    @Override
    public void saveScreenshot(String path, int type) {
        if (mEngineAdapter != null) {
            try {
                // Only IOException from the adapter is caught here; other exceptions reach the
                // caller.
                mEngineAdapter.saveScreenshot(path, type);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDisplayMode(int mode) {
        LogUtil.i(LOG_TAG, "set view display mode:" + mode);
        if (mEngineAdapter != null) {
            mEngineAdapter.setDisplayMode(mode);
        }
    }

    @Override
    public void setLocalVideoMirror(boolean isOpen) {
        if (mEngineAdapter != null) {
            mEngineAdapter.setLocalVideoMirror(isOpen);
        }
    }

    @Override
    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType dualStreamType) {
        if (mEngineAdapter != null) {
            return mEngineAdapter.setRemoteDefaultVideoStreamType(dualStreamType);
        }

        return -1;
    }

    @Override
    public int setRemoteVideoStreamType(String identify, int streamType, BJYRtcCommon.DualStreamType dualStreamType) {
        if (mEngineAdapter != null) {
            return mEngineAdapter.setRemoteVideoStreamType(identify, streamType, dualStreamType);
        }

        return -1;
    }

    @Override
    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        Log.d(LOG_TAG, "set rtcEngine observer:" + observer);
        // The observer is stored even before init so that the phone-state callback and the error
        // reports in this class can use it; it reaches the adapter now if one exists, or when initEngine creates one.
        mObserver = observer;
        if (mEngineAdapter != null) {
            mEngineAdapter.setRtcEngineObserver(observer);
        }
    }

    @Override
    public void setRtcLagConfigs(int frame, int loss, int frameDomain, int lossDomain) {
        // The lag thresholds are forwarded only to TcAdapter and AgoraAdapter instances; a
        // BJYRtcAdapter receives nothing.
        if (mEngineAdapter != null) {
            if (mEngineAdapter instanceof BJYRtcAdapter) {

            } else if (mEngineAdapter instanceof TcAdapter || mEngineAdapter instanceof AgoraAdapter) {
                mEngineAdapter.setRtcLagConfigs(frame, loss, frameDomain, lossDomain);
            }
        }
    }

    @Override
    public void setVideoResolution(int definitionIndex) {
        if (mEngineAdapter != null) {
            LogUtil.i(LOG_TAG, "wanted video resolution by level: " + definitionIndex);
            // The index is handed to the adapter's level-based resolution change; with no adapter,
            // the request is not even logged.
            mEngineAdapter.changeVideoResolutionByLevel(definitionIndex);
        }
    }

    @Override
    public void startPreview(BJYVideoCanvas videoCanvas) {
        LogUtil.i(LOG_TAG, "start preview.");
        // Checks run in order: initialization, then the canvas, then camera permission. Each of
        // the first two ends the call only when an observer is set to hear the error.
        if (!mInit) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "engine is not initialized when start preview.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }

        if (videoCanvas == null) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "canvas is null when start preview.");
                mObserver.onOccurError(BJYRtcErrors.INVALID_PARAMS);
                return;
            }
        }

        // A missing camera permission always skips the adapter, and NOT_CAMERA_PERMISSION is
        // reported only when an observer exists.
        if (!hasPermission(mContext.get(), Manifest.permission.CAMERA)) {
            LogUtil.e(LOG_TAG, "camera no permission.");
            if (mObserver != null) {
                mObserver.onOccurError(BJYRtcErrors.NOT_CAMERA_PERMISSION);
            }
        } else {
            if (mEngineAdapter != null) {
                mEngineAdapter.startPreview(videoCanvas);
            }
        }
    }

    @Override
    public void stopPreview() {
        LogUtil.i(LOG_TAG, "stop preview.");
        if (mEngineAdapter != null) {
            try {
                mEngineAdapter.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void subscribe(String identify, boolean hasAudio, boolean hasVideo, int streamType) {
        LogUtil.i(LOG_TAG, "subscribe stream:" + identify + "(a:" + hasAudio + ",v:" + hasVideo + "), session type:" + streamType + "The adapter is " + (mEngineAdapter == null ? "null" : mEngineAdapter.hashCode()));
        if (!mInit) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "engine is not initialized when subscribe.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }

        if (mEngineAdapter != null) {
            mEngineAdapter.subscribe(identify, hasAudio, hasVideo, streamType);
        }
    }

    @Override
    public int switchCamera() {
        LogUtil.i(LOG_TAG, "switch camera.");
        if (mEngineAdapter != null) {
            return mEngineAdapter.switchCamera();
        }

        return -1;
    }

    /**
     * 切换媒体服务器
     * @param address 媒体服务器地址
     */
    @Override
    public void switchMediaServer(String address) {
        // Without an adapter the address is neither logged nor applied.
        if (mEngineAdapter != null) {
            LogUtil.i(LOG_TAG, "switch media server to " + address);
            mEngineAdapter.switchMediaServer(address);
        }
    }

    @Override
    public void unmuteRemoteVideo(String identify, BJYVideoCanvas canvas, int streamType) {
        LogUtil.i(LOG_TAG, "unmute remote video:" + identify + ", session type:" + streamType);

        if (mEngineAdapter != null) {
            // The canvas is passed through unchecked; unlike startPreview, a null canvas is not
            // rejected here.
            mEngineAdapter.unmuteRemoteVideo(identify, canvas, streamType);
        }
    }

    /**
     * 结束推流
     */
    @Override
    public void unpublish() {
        LogUtil.d(LOG_TAG, "unpublish local stream.+" + "The adapter is " + (mEngineAdapter == null ? "null" : mEngineAdapter.hashCode()));
        if (!mInit) {
            if (mObserver != null) {
                LogUtil.e(LOG_TAG, "engine is not initialized when unpublish.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }

        if (mEngineAdapter != null) {
            mEngineAdapter.unpublish();
        }
    }

    @Override
    public void unsubscribe(String identify, int streamType) {
        LogUtil.i(LOG_TAG, "unsubscribe stream:" + identify + ", session type:" + streamType);
        if (mEngineAdapter != null) {
            mEngineAdapter.unsubscribe(identify, streamType);
        }
    }

    @Override
    public void setVideoResolution(int width, int height) {
        if (mEngineAdapter != null) {
            LogUtil.i(LOG_TAG, "wanted video resolution [" + width + "x" + height + "]");
            // Width and height go to the two-argument overload of the adapter's level-based
            // method, rather than being turned into a level index.
            mEngineAdapter.changeVideoResolutionByLevel(width, height);
        }
    }

}
