/*
 * Wraps a native media player in a Java object that holds one slot of a shared player table and
 * drives that player through an integer State machine. Callers run init, then setDataSource, then
 * setDisplay or setTextureDisplay, then prepare or prepareAsync, then play, pause and seekTo, and
 * finally stop and release; most of these steps check State and return false when called out of
 * order. Events given to RecvMessage (this object is passed to the native MoviePlayerCreate) are
 * queued on a Handler. handleMessage then moves State forward and forwards results to the
 * BJYMediaPlayerListener. SurfaceView and TextureView callbacks report surface lifetime to the
 * native side and, when GL rendering is on, to a render thread, while static members load the
 * native libraries once per process and expose cache, DRM and offline helpers.
 */
package com.baijiayun.player;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Handler.Callback so that events queued by RecvMessage run in handleMessage on the
 * looper of the thread that built the object, not on the thread that posted them.
 */
public class BJYInternalMediaPlayer implements android.os.Handler.Callback {

    public static final int FF_SMOOTH_DEF_VIDEO = 1;
    public static final int FF_HIGH_DEF_VIDEO = 2;
    public static final int FF_SUPER_DEF_VIDEO = 3;
    public static final int FF_LIVE_DEF_VIDEO = 4;
    public static final int FF_LOCAL_DEF_VIDEO = 5;
    public static final int FF_UNKOWN_DEF_VIDEO = 0;
    private static final String TAG = "BJYMediaPlayerSDK";
    private static final String PrepareAsyncOpenThreadName = "prepare_async_open";
    /**
     * Notification id that startForePlayer passes to startForeground; stopForePlayer removes the
     * notification through stopForeground(true).
     */
    private static final int id = 4097;
    /**
     * Shared by every instance. loadSo sets it from whether the codecs library loaded, the
     * constructor clears it when no slot is free, and setSupportBJYPlayer can override it. setLog
     * and the constructor's version and lib-path calls only run while it is true.
     */
    private static boolean isSupportBJYPlayer;
    /**
     * Lazily created by getInstance. The DLNA thread passes this shared object, not the calling
     * instance, to the native dlnaStart.
     */
    private static BJYInternalMediaPlayer mInstance = null;
    /**
     * Latest requested seek target in milliseconds. The timer task and doSeek read it when they
     * fire, so several seekTo calls within the 200 ms delay collapse into one seek to the last
     * value.
     */
    private static int mLastSec;
    /**
     * Single timer shared by all instances. MyTimerTask cancels it and sets it to null after each
     * seek, and seekto_inter creates a new one on demand.
     */
    private static Timer mSeekTimer;
    private static boolean useCacheServer;
    private static String m_offline_URL;
    /**
     * Screen size saved by init in portrait order (smaller side first), so that reopen can call
     * init again with the same values.
     */
    public int mInitWidth, mInitHeight;
    public BJYMediaPlayerItem playerItem;
    private boolean gifFinish = true;
    private Handler myHandler;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private Surface mSurface;
    private int mDuration;
    private int mVideoWidth;
    private int mVideoHeight;
    private String mUrl;
    private Thread mDLAN_id;
    private int mCurrentPos;
    private int mStartPos;
    private BJYCacheListener mCacheListener;
    private BJYMediaPlayerListener mListener;
    /**
     * Lifecycle code as this class sets it: 0 released, 1 after init, 2 opening, 3 open result
     * received, 4 seek waiting on its timer, 5 buffering or seeking, 6 paused, 7 prepared and
     * waiting for play, 8 playing, 9 completed, 10 error reported, 11 closed. Checks written as
     * State > 1 && State < 11 mean a session is open.
     */
    private int State;
    /**
     * Thread that runs open_method for prepareAsync. While it is non-null, prepareAsync refuses to
     * start another thread; joinPrepareThread clears it after the join.
     */
    private Thread preParpareAsyncid = null;
    /**
     * Index of this player's slot in MultiPlayerConfig.player, passed to every per-player native
     * call; -1 when the constructor found no free slot.
     */
    private int playerHandle;
    private boolean mPlayViewHasBeenCreated = false;
    /**
     * Set when a surface became ready before the decoder type was known, and by close(true). A
     * later CURRENT_PLAYER_TYPE message checks it and replays OnSurfaceViewReady. surfaceDestroyed
     * clears it.
     */
    private boolean mPlayViewHasBeenDefered = false;
    private int mCurrentPlayerType;
    private boolean is_sensor_op = false;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private IDisplayCallback mDisplayCallback = null;
    private String dlna_videoUrl;
    private String dlna_path;
    private String dlna_vid;
    /**
     * Number of stored private HTTP header lines. OnSurfaceViewReady sends them once, then sets
     * this back to 0 so new ones can be stored.
     */
    private int m_set_key_value_num = 0;
    private String m_private_key1;
    private String m_private_key2;
    private String m_private_key3;
    private String m_private_user_agent;
    public int isMove = 0;
    /**
     * Count of p2p seeks sent but not yet confirmed. doSeek increments it, a BUF_PERCENT message
     * with a positive percent decrements it, and doSeek sleeps while it is above zero.
     */
    private int semp = 0;
    private boolean is_p2p_online = false;
    private boolean is_360_vr = false;
    private boolean mEnableGLRender;
    private BJYRenderThread mRenderThread;
    private BJY360Director m360Director;
    private boolean is_rtmp = false;
    private BJYVideoRender mRender;
    private MyTimerTask mTimerTask;
    /**
     * Becomes BackListType.OnValue in init for one listed device, which makes setDataSource force
     * decodeType 0.
     */
    private int mBackListValue = BackListType.DefaultValue;
    private final int UserNotSetDecodeType = -1;
    /**
     * Holds 0, 1 or UserNotSetDecodeType (-1); setUserDecodeType maps any other input to -1.
     */
    private int mUserDecodeType = UserNotSetDecodeType;

    /**
     * Flags for view hiding and showing done by this class. mIgnoreSurfaceDestory makes the next
     * surfaceDestroyed skip the display callback. mIgnoreSurfaceCreated makes surface-created
     * callbacks run OnSurfaceViewReady and skip the display callback. mShouldCallViewReady forces
     * OnSurfaceViewReady on the next player-type message. close resets all three.
     */
    private boolean mIgnoreSurfaceDestory = false;
    private boolean mIgnoreSurfaceCreated = false;
    private boolean mShouldCallViewReady = false;

    /**
     * 1 from the start of doSeek until it sends SeekMovie. seekto_inter reads it so that it does
     * not schedule another p2p seek while one is already waiting.
     */
    private int is_doSeeking = 0;

    /**
     * 1 once the DLNA thread has started its native call; BJYInternalMediaPlayerDLNAStop only
     * calls dlnaStop and frees the slot when it is 1.
     */
    private int isStartDlNA = 0;

    /**
     * Claims the first free slot, registers with TeaPlayerManager, loads the native libraries and,
     * if a library path is configured, passes it to native. Native player creation itself waits
     * for init.
     */
    public BJYInternalMediaPlayer() {
        if (myHandler == null) {
            myHandler = new Handler(this);
        }

        int maxPlayer = 0;
        // Scans the shared slot table and marks the first 0 entry as 1. For example, with slots
        // {1, 0, 1} it claims index 1 and leaves maxPlayer at 1. When no slot is 0, the loop ends
        // with maxPlayer equal to the length.
        for (maxPlayer = 0; maxPlayer < BJYMediaPlayerConstants.MultiPlayerConfig.player.length; maxPlayer++) {
            if (BJYMediaPlayerConstants.MultiPlayerConfig.player[maxPlayer] == 0) {
                BJYMediaPlayerConstants.MultiPlayerConfig.player[maxPlayer] = 1;
                break;
            }
        }

        // Every slot is taken, so the static support flag is cleared for all instances. This
        // object then has no playerHandle (-1) and is never registered with the manager.
        if (maxPlayer == BJYMediaPlayerConstants.MultiPlayerConfig.player.length) {
            isSupportBJYPlayer = false;
            playerHandle = -1;
            return;
        }

        playerHandle = maxPlayer;
        DLog.v(TAG, "call new(), State:" + State + ", playerhandle = " + playerHandle);
        TeaPlayerManager.getInstance().addPlayer(this);

        // Runs after registration; loadSo does real work only on its first call in the process,
        // guarded by isLoadSo.
        loadSo();

        if (isSupportBJYPlayer) {
            DLog.v(TAG, getBuildVersion());
        }

        if (isSupportBJYPlayer) {
            if (SDKUpdateLib.getLibPath() != null && SDKUpdateLib.getLibPath().length() > 0) {
                setAppLibPath(playerHandle, SDKUpdateLib.getLibPath());
            }
        }
    }

    /**
     * Deletes cache files for one video through native code. It logs and returns early on an empty
     * argument, and also when any registered player has an open session.
     */
    public static void ClearInvalidCacheFile(String root_path, String vid, String site,
                                             int deftype) {
        if (TextUtils.isEmpty(root_path)) {
            DLog.e(TAG, "error: root_path (" + root_path + ") is empty ");
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            DLog.e(TAG, "error: vid (" + vid + ") is empty ");
            return;
        }
        if (TextUtils.isEmpty(site)) {
            DLog.e(TAG, "error: site (" + site + ") is empty ");
            return;
        }
        loadSo();
        for (BJYInternalMediaPlayer player : TeaPlayerManager.getInstance().getPlayerList()) {
            int state = player.getPlayerState();
            // States 2 to 10 span prepare through error, so only players that are released (0),
            // initialised (1) or closed (11) let the call go through.
            if (1 < state && state < 11) {
                DLog.e(TAG,
                        "error: This method must be called before each player is prepare and after each player has stopped.");
                return;
            }
        }
        DLog.v(TAG, "ClearInvalidCacheFile root_path:" + root_path + " vid:" + vid + " site:" + site
                + " deftype:" + deftype);
        clearInvalidFiles(root_path, vid, site, deftype);
    }

    public static void clearMp4CacheFiles(String root_path) {
        clearMp4Cache(root_path);
    }

    public static int createDRMEnvironment(int drmtype, String drmparam) {
        DLog.i(TAG, "call createDRMEnv before\n");
        int ret = createDRMEnv(drmtype, drmparam);
        DLog.i(TAG, "call craeteDRMEnv after ,ret = " + ret);
        return ret;
    }

    public static int destroyDRMEnvironment() {
        DLog.i(TAG, "call destroyDRMEnv before\n");
        int ret = destroyDRMEnv();
        DLog.i(TAG, "call destroyDRMEnv after,ret = " + ret);
        return ret;
    }

    public static int findMp4CacheName(String title, String path, int deftype) {
        return findMp4Cache(title, path, deftype);
    }

    public static String getBuildVersion() {
        loadSo();
        return getSOBuildVersion();
    }

    public static long getCellularTraffic() {
        long cellu_bytes = GetCellularTraffic(0);
        DLog.e(TAG, "statisic:non_p2p_bytes = " + cellu_bytes);
        return cellu_bytes;
    }

    /**
     * Creates the shared instance on first use. It claims a slot like any other instance, so it
     * takes one of the table entries.
     */
    public static BJYInternalMediaPlayer getInstance() {
        if (mInstance == null) {
            synchronized (BJYInternalMediaPlayer.class) {
                if (mInstance == null) {
                    DLog.v(TAG, "BJYInternalMediaPlayer: new instance");
                    mInstance = new BJYInternalMediaPlayer();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calls the three-argument overload with defType 0 and an empty site, and keeps the result in
     * the static m_offline_URL.
     */
    public static String getOfflineVideoUrl(String vid) {
        m_offline_URL = getOfflineVideoUrl(vid, 0, "");
        return m_offline_URL;
    }

    /**
     * Returns -2, -3 or -4 for an empty path, title or site, and -1 when any registered player has
     * an open session (states 2 to 10). Otherwise it returns the native check's result unchanged.
     */
    public static int isLocalFilePerfect(int deftype, String path, String title, String site) {
        if (TextUtils.isEmpty(path)) {
            DLog.e(TAG, "error: path (" + path + ") is empty ");
            return -2;
        }
        if (TextUtils.isEmpty(title)) {
            DLog.e(TAG, "error: vid (" + title + ") is empty ");
            return -3;
        }
        if (TextUtils.isEmpty(site)) {
            DLog.e(TAG, "error: site (" + site + ") is empty ");
            return -4;
        }
        loadSo();
        for (BJYInternalMediaPlayer player : TeaPlayerManager.getInstance().getPlayerList()) {
            int state = player.getPlayerState();
            if (1 < state && state < 11) {
                DLog.e(TAG,
                        "error: This method must be called before each player is prepare and after each player has stopped.");
                return -1;
            }
        }
        int ret = IsLocalFilePerfect(deftype, path, title, site);
        DLog.v(TAG, "isLocalFilePerfect ( deftype:" + deftype + " path:" + path + " vid:" + title
                + " site:" + site + ")  ret: " + ret);
        return ret;
    }

    public static boolean isSupportBJYPlayer() {
        DLog.v(TAG, "call isSupportBJYPlayer() :" + isSupportBJYPlayer);
        return isSupportBJYPlayer;
    }

    /**
     * Returns false for one hardware name, for API levels below 17, and for the seven level values
     * listed below. Any other level returns true, so level 4 on API 21 gives true and level 5
     * gives false.
     */
    public static boolean isSupportH265(int level) {
        DLog.v(TAG, "isSupportH265 videoLevel " + level);
        if ("Spreadtrum SC9853".equals(CPUInfo.getInstance().getHardware())) {
            return false;
        } else if (android.os.Build.VERSION.SDK_INT >= 17) {
            if (level == 5) {
                return false;
            } else if (level == 31) {
                return false;
            } else if (level == 53) {
                return false;
            } else if (level == 267) {
                return false;
            } else if (level == 269) {
                return false;
            } else if (level == 131) {
                return false;
            } else if (level == 266) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }

    }

    /**
     * Forwards to native only once the codecs library is known to be loaded; calling a native
     * method before its library is linked throws UnsatisfiedLinkError.
     */
    public static void setLog(int enable) {
        if (isSupportBJYPlayer) {
            enableShowLog(enable);
        }
    }

    public static int setMp4Cache(String root_path, int max_size) {
        return setMp4CachePath(root_path, max_size);
    }

    public static void setNetworkType(int type /* 0:wifi 1:cellular */) {
        DLog.e(TAG, "statisic:is_cellular_net = " + type);
        SetNetworkType(0, type);
    }

    /**
     * With an empty directory it loads by library name through System.loadLibrary, and prefix and
     * suffix are not used. Otherwise it builds the full file path: directory "/data/libs", prefix
     * "lib", name "tea_codecs" and empty suffix give "/data/libs/libtea_codecs.so". It returns
     * false on any load error instead of throwing.
     */
    private static boolean loadLib(String libDir, String prefix, String libName, String suffix) {
        try {
            if (TextUtils.isEmpty(libDir)) {
                System.loadLibrary(libName);
            } else {
                if (libDir.endsWith(File.separator)) {
                    System.load(libDir + prefix + libName + suffix + ".so");
                } else {
                    System.load(libDir + File.separator + prefix + libName + suffix + ".so");
                }
            }
            return true;
        } catch (UnsatisfiedLinkError e) {
            DLog.i(TAG, "UnsatisfiedLinkError:" + e.toString());
        } catch (Exception e) {
            DLog.i(TAG, "Exception:" + e.toString());
        }
        return false;
    }

    /**
     * Loads by library name and records the outcome in isLoadP2PSo, logging instead of throwing on
     * failure.
     */
    private static void loadP2PSo(String libDir) {
        try {
            System.loadLibrary(libDir);
            BJYMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = true;
        } catch (UnsatisfiedLinkError e) {
            DLog.i(TAG, "UnsatisfiedLinkError e.toString():" + e.toString());
            DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():" + e.getMessage());
            BJYMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = false;
        } catch (Exception e) {
            DLog.i(TAG, "Exception:" + e.toString());
            BJYMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = false;
        }
    }

    /**
     * Loads the native libraries once per process. isLoadSo is set to true even when loading
     * fails, so a failed load is not retried. x86 loads only the codecs library. ARM loads the P2P
     * library and then the codecs library when the CPU is ARMv8 or ARMv6 with NEON; other ARM CPUs
     * are marked unsupported. The manager's Context goes to native only after a successful codecs
     * load.
     */
    public static synchronized void loadSo() {
        if (!BJYMediaPlayerConstants.MultiPlayerConfig.isLoadSo) {
            BJYDecPlayerLib.getInstance().isSuccessed();

            if (SDKUpdateLib.isX86()) {
                isSupportBJYPlayer = loadLib(SDKUpdateLib.getLibPath(), SDKUpdateLib.getLibPrefix(),
                        "tea_codecs", SDKUpdateLib.getLibSuffix());
            } else {
                CPUInfo cpuInfo = CPUInfo.getInstance();
                boolean isarmv6 = cpuInfo.isARMv6();
                boolean isNEON = cpuInfo.isSupportNEON();
                if (cpuInfo.isARMv8() || (isarmv6 && isNEON)) {
                    DLog.i(TAG, "cpuInfo.isARMv8()" + cpuInfo.isARMv8());
                    DLog.i(TAG, "cpuInfo.isARMv6()" + cpuInfo.isARMv6());
                    DLog.i(TAG, "isNEON==true");
                    DLog.i(TAG, "loading SHP2PSystem");
                    BJYMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = loadLib(
                            SDKUpdateLib.getP2PLibPath(), SDKUpdateLib.getLibPrefix(), "SHP2PSystem",
                            SDKUpdateLib.getLibSuffix());
                    DLog.i(TAG, "loading tea_codecs");
                    isSupportBJYPlayer = loadLib(SDKUpdateLib.getLibPath(),
                            SDKUpdateLib.getLibPrefix(), "tea_codecs", SDKUpdateLib.getLibSuffix());
                } else {
                    DLog.i(TAG, "isNEON==false");
                    isSupportBJYPlayer = false;
                    DLog.i(TAG, "isarmv6==false");
                }
            }
            DLog.i(TAG, "load so end");
            DLog.i(TAG, "isSupportBJYPlayer:" + isSupportBJYPlayer);
            if (isSupportBJYPlayer) {
                setContext(TeaPlayerManager.getInstance().getContext());
            }

            BJYMediaPlayerConstants.MultiPlayerConfig.isLoadSo = true;
        }
    }

    /**
     * Native entry points. The per-player ones take playerHandle, the slot index claimed in the
     * constructor, to select the native player.
     */
    private native static void clearInvalidFiles(String root_path, String vid, String site,
                                                 int deftype);

    private native static void clearMp4Cache(String root_path);

    private native static int createDRMEnv(int dev, String key);

    private native static int destroyDRMEnv();

    private native static void enableShowLog(int enable);

    private native static int findMp4Cache(String title, String site, int deftype);

    private native static String getOfflineDRMUrl(String url, int deftype, String site);

    private native static String getPlayerVersionInfo(int playerHandle);

    private native static String getSOBuildVersion();

    private native static int IsLocalFilePerfect(int deftype, String path, String vid,
                                                 String site);

    private native static long GetCellularTraffic(int value);

    private native static boolean MoviePlayerCreate(int playerid, Object obj, int api_level,
                                                    String devModel, int scrW, int scrH);

    private native static boolean MoviePlayerRelease(int playerHandle);

    private native static boolean OpenMovie(int playerid, Object value);

    private native static boolean OpenMovieCache(int playerid, String path, String path1,
                                                 String title, String site, int deftype, int ret, int ret3);

    private native static boolean PauseMovie(int playerHandle);

    private native static boolean PlayMovie(int playerHandle);

    private native static boolean ReleaseMovie(int playerHandle);

    private native static int SeekMovie(int playerHandle, int seekToSec);

    private native static void SelectPlayerType(int playerHandle, int type);

    private native static int SetHttpKeyValue(int playerHandle, int key_value_num, String key1,
                                              String key2, String key3);

    private native static int SetHttpUserAgent(int playerHandle, String userAgent);

    private native static int SetNetworkType(int playId_garbage, int networkType);

    private native static int SetPlaybackRate(int playerHandle, float speed);

    private native static void SetSurfaceView(int playerid, Object surfaceView, int glVersion,
                                              Object render);

    private native static void SetxxKey(int playerHandle, String key);

    private native static boolean StartMovie(int playerHandle);

    private native static boolean StopMovie(int playerHandle);

    private native static void SurfaceChangeEnd(int playerHandle);

    private native static void SurfaceCreated(int playerHandle);

    private native static void SurfaceDestoryed(int playerHandle);

    private native static void SurfaceViewReady(int playerHandle);

    private native static void WillExitClient();

    private native static void dlnaStart(int playerId, String path, String videoUrl,
                                         String vid, Object obj);

    private native static void dlnaStop(int playerId);

    private native static void glReadPixelsNull(int x, int y, int width, int height, int format,
                                                int type, int dst_offset);

    private native static void setAppFilePath(int playerId, String path);

    private native static void setAppLibPath(int playerId, String path);

    private native static int setCacheSpace(int playerId, int cacheSize, int cacheTime,
                                            String diskPath);

    public native static void setContext(Context context);

    private native static int setMp4CachePath(String root_path, int max_size);

    private native static int setP2PFlag(int playerid, int type /* 0: http 1: p2p */);

    private native static void setRecvAudio(int playerId, int isrecv);

    private native static long GetBufferLength(int playerHandle);

    private native static int GetDownloadSpeed(int playerHandle);

    private native static void setVolume(int playerHandle, int volume);

    private native static int GetMovieBitrate(int playerid);

    private native static int ScreenRecordStart(String name, String path, int playerHandle,
                                                int gifWidth, int gifHeight, int keyI, int mode);

    private native static void ScreenRecordStop(int playerHandle);

    private native static int GetVideoFrameRate(int playerHandle);

    private native static int GetAudioBytesPerSecond(int playerHandle);

    private native static int GetVideoBytesPerSecond(int playerHandle);

    private native static int GetAudiotrackSessionID(int playerHandle);

    private native static int[] getPCMInfo(int playerId);

    private native static int onScreenRGB(int cutWidth, int cutHeight, int byteSize, ByteBuffer buf);

    private native static int ScreenShot(int byteSize, int secType, ByteBuffer buf);

    private native static int GetMovieDuration(int playerHandle);

    private native static int GetMovieHeight(int playerHandle);

    private native static int GetMovieWidth(int playerHandle);

    private native static int getCachePos(int playerHandle);

    private native static int mp4Preload(int playerHandle, Object[] item);

    private native static boolean addPreloadVideoItemsNative(int playerHandle, Object[] items);

    private native static void onMainThreadCallMethod(int playerHandle, int callType);

    private native static Object GetMediacodecObject(int playerHandle);

    /**
     * Caches duration, width and height from native. The WILL_PLAY, OPEN_SUCCESS and
     * NEW_STREAM_COME handlers call it before reporting sizes to the listener.
     */
    private void GetMovieInfo() {
        mDuration = GetMovieDuration(playerHandle);
        mVideoWidth = GetMovieWidth(playerHandle);
        mVideoHeight = GetMovieHeight(playerHandle);
    }

    /**
     * Opens the item in native. It runs on the caller's thread for prepare and on the prepare
     * thread for prepareAsync, and both of those set State to 2 first. It returns false without
     * opening in any state other than 2 or 11.
     */
    private boolean open_method(BJYMediaPlayerItem item) {

        DLog.v(TAG, "call open(), url = " + item.path);
        DLog.v(TAG, "call open(), State = " + State);
        if (!(State == 2 || State == 11))
            return false;

        DLog.v(TAG, "call OpenMovie() \uff0citem.isStartServer:" + item.isStartServer);
        return OpenMovie(playerHandle, item);
    }

    /**
     * Ends a session in states 2 to 10 and returns false otherwise. close(true) is used by reopen:
     * it keeps the view and stores the current position as the item's start position. close(false)
     * is used by stop: it hides the view, detaches the surface callback and resets the position to
     * 0.
     */
    private boolean close(boolean dontSetInvisible) {
        /* 强制清除忽略surface销毁和创建的标志 */
        mIgnoreSurfaceDestory = false;
        mIgnoreSurfaceCreated = false;
        mShouldCallViewReady = false;

        is_p2p_online = false;
        is_360_vr = false;
        DLog.v(TAG, "call close(), State:" + State);
        if (State >= 2 && State < 11) {
            // State becomes 11 before teardown, so handlers that need 1 < State < 11 ignore events
            // still queued while the native player stops.
            State = 11;

            // The open call must have returned before the movie is stopped and released;
            // joinPrepareThread waits for it.
            joinPrepareThread();

            StopMovie(playerHandle);
            ReleaseMovie(playerHandle);

            // Stops the GL render thread and waits for it to exit. prepareGL builds a new one for
            // the next session.
            if (mEnableGLRender) {
                if (mRenderThread != null) {
                    mRenderThread.requestExitAndWait();
                    mRenderThread = null;
                    m360Director = null;
                }
            }
            if (mRender != null) {
                mRender.reset();
                mRender = null;
            }
            if (!dontSetInvisible) {
                if (mSurfaceHolder != null) {
                    mSurfaceHolder.removeCallback(mSurfaceCallback);
                }

                // dontSetInvisible is false on this path, so the view is hidden and the next
                // surfaceDestroyed skips the display callback.
                setDisplayViewVisible(dontSetInvisible);
            } else {
                mPlayViewHasBeenDefered = true;
            }

            // With the type unknown, the first CURRENT_PLAYER_TYPE of the next session does not
            // report a decode-type change.
            mCurrentPlayerType = PlayerType.UNKNOWN_PLAYER;

            if (!dontSetInvisible) {
                mCurrentPos = 0;
            } else {
                // Carries the position into the item so that reopen's prepare resumes from it. For
                // example, a position of 42000 becomes startPos 42000, and a position of 0 leaves
                // the item's existing startPos as it was.
                if (mCurrentPos != 0) {
                    playerItem.startPos = mCurrentPos;
                }
            }

            if (myHandler != null) {
                // Drops a queued open error so that it is not reported after the session has
                // ended.
                myHandler.removeMessages(TEA_PLAYER_MSG.TEA_MSG_OPEN_ERR);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Rebuilds the native player for the same item on the handler thread: close keeping the view,
     * release the native player, init with the saved size, then open synchronously. Triggered by
     * the REOPEN and LIVE_MEDIA_HW_JUMP messages.
     */
    private void reopen() {
        DLog.v(TAG, "reopen.");
        close(true);
        release_inter();
        if (playerItem == null) { // playerItem 可能为null，需要加空指针保护
            return;
        }
        init(mInitWidth, mInitHeight);
        playerItem.isStartServer = 0; // 重连不启动缓存服务器
        prepare(0);
    }

    /**
     * Only a SurfaceView's visibility changes here. Showing it marks the next surface-created
     * callback to run OnSurfaceViewReady and skip the display callback. Hiding it marks the next
     * destroy callback to skip the display callback.
     */
    private void setDisplayViewVisible(boolean visible) {
        DLog.v(TAG, "setDisplayViewVisible, isVisible:" + visible);
        if (visible) {
            mIgnoreSurfaceCreated = true;
            if (mSurfaceView != null) {
                mSurfaceView.setVisibility(View.VISIBLE);
            }
        } else {
            mIgnoreSurfaceDestory = true;
            if (mSurfaceView != null) {
                mSurfaceView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Creates the native player for this slot and moves State from 0 to 1. It must run before
     * setDataSource, which already sends per-player native calls. It also resets the device
     * blacklist flag and the p2p seek counter.
     */
    public boolean init(int screenWidth, int screenHeight) {
        DLog.v(TAG, "call init(), State:" + State + ", playerhandle = " + playerHandle);
        DLog.v(TAG, "call init(), prepareAsyncId:" + preParpareAsyncid);
        // Only a fully released player (state 0) holding a slot can be created again. Otherwise
        // nothing is done and false is returned.
        if (State != 0 || playerHandle < 0)
            return false;

        mBackListValue = BackListType.DefaultValue;
        DLog.v(TAG, "device info ----> model: " + Build.MODEL + " cpu abi: " + Build.CPU_ABI
                + " board: " + Build.BOARD + " brand: " + Build.BRAND + " device: " + Build.DEVICE
                + " id: " + Build.ID + " product: " + Build.PRODUCT);
        // One brand and model pair is blacklisted here; setDataSource then forces software
        // decoding for it.
        if (Build.BRAND.contains("Lenovo") && Build.MODEL.contains("K910")) {
            DLog.v(TAG, "device : in back list");
            mBackListValue = BackListType.OnValue;
        }

        int SDK_version = android.os.Build.VERSION.SDK_INT;
        String Build_MODEL = android.os.Build.MODEL;

        DLog.v(TAG, "Set SDK version :" + SDK_version);
        DLog.v(TAG, "Set device model :" + Build_MODEL);
        DLog.v(TAG, "Set width, height is " + screenWidth + "," + screenHeight);

        int scrW = screenWidth;
        int scrH = screenHeight;
        // Orders the size as portrait before passing it on: 1920 x 1080 becomes scrW 1080, scrH
        // 1920.
        if (screenWidth > screenHeight) {
            scrW = screenHeight;
            scrH = screenWidth;
        }
        mInitWidth = scrW;
        mInitHeight = scrH;
        boolean ret = MoviePlayerCreate(playerHandle, this, SDK_version, Build.MODEL, scrW, scrH);
        DLog.v(TAG, "call init(), MODEL:" + Build.MODEL);
        if (ret) {
            State = 1;
        }
        semp = 0;
        return ret;
    }

    /**
     * Sets the SurfaceHolder buffer type for the decoder type that native reported: push buffers
     * for hardware and system players, normal for software, no change for other types. In
     * TextureView mode there is no holder, so it returns at once.
     */
    private void OnSetSurfaceType(int surfaceType) {
        if (mSurfaceHolder == null) {
            return;
        }
        DLog.v(TAG, "OnSetSurfaceType is " + surfaceType);

        switch (surfaceType) {
            case PlayerType.HARDWARE_PLAYER:
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                break;
            case PlayerType.SYSTEM_PLAYER:
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                break;
            case PlayerType.SOFTWARE_PLAYER:
                mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the ready surface to native. While the decoder type is still unknown it only creates
     * the GL objects and sets the defer flag, and a later CURRENT_PLAYER_TYPE message calls it
     * again.
     */
    private void OnSurfaceViewReady() {
        DLog.v(TAG, "OnSurfaceViewReady, current player type" + mCurrentPlayerType);

        prepareGL();
        if (mCurrentPlayerType != PlayerType.HARDWARE_MC_PLAYER
                && mCurrentPlayerType != PlayerType.HARDWARE_PLAYER
                && mCurrentPlayerType != PlayerType.SYSTEM_PLAYER
                && mCurrentPlayerType != PlayerType.SOFTWARE_PLAYER) {
            mPlayViewHasBeenDefered = true;
        } else {
            DLog.v(TAG, "Not defered surface ready call");
            // Stored header lines are sent once and the counter is reset; the user agent is sent
            // every time the surface becomes ready.
            if (m_set_key_value_num != 0) {
                // 需要重新设置一下Key和user-agent参数
                SetHttpKeyValue(playerHandle, m_set_key_value_num, m_private_key1, m_private_key2,
                        m_private_key3);
                m_set_key_value_num = 0;
            }
            if (m_private_user_agent != null && m_private_user_agent.length() != 0) {
                SetHttpUserAgent(playerHandle, m_private_user_agent);
            }
            // Without GL the decoder draws straight onto the holder's surface, or onto the Surface
            // built from the TextureView. With GL the surface is set at OPEN_SUCCESS instead.
            if (!mEnableGLRender) {
                SetSurfaceView(playerHandle, mSurfaceHolder != null ? mSurfaceHolder.getSurface()
                        : mSurface, -1, null);
            }
            SurfaceViewReady(playerHandle);
            mPlayViewHasBeenDefered = false;

            // For 360 items the renderer switches to the sphere model and takes the director's
            // current matrix, so the first frame uses the current view angle.
            if (is_360_vr && mEnableGLRender) {
                mRender.set360Model(true);
                mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
            }
        }
    }

    /**
     * Pauses only from playing (8) and moves to 6; play resumes from 6.
     */
    private boolean pause_inter() {
        DLog.v(TAG, "call pause(), State:" + State + ", playerhandle = " + playerHandle);
        if (State != 8)
            return false;
        PauseMovie(playerHandle);
        State = 6;
        return true;
    }

    /**
     * Used by reopen. Unlike release, it keeps the slot, views, listener and item, so init can run
     * again on the same object. The native player is released only in states 0 to 2 or 11; states
     * 3 to 10 need close first.
     */
    private boolean release_inter() {
        DLog.v(TAG, "call release(), State:" + State);
        if (BJYScreenEncode.mRender != null) {
            BJYScreenEncode.mRender.uninit();
            BJYScreenEncode.mRender = null;
        }
        if (State == 0) {
            DLog.w(TAG, "No Need to call uninit()");
            return true;
        } else if (State < 3 || State >= 11) {
            MoviePlayerRelease(playerHandle);
            State = 0;
            return true;
        } else {
            DLog.e(TAG, "Need to call close() first");
            return false;
        }
    }

    /**
     * Validates the target, then delays the real seek by 200 ms on the shared timer and cancels
     * any pending task, so only the last of several quick seeks is sent. A target less than one
     * second before the end is treated as completion: with duration 60000 and msec 59500 the gap
     * is 500, so State becomes 9 and onComplete runs.
     */
    private boolean seekto_inter(int msec) {
        if (msec < 0 || msec > mDuration) {
            DLog.v(TAG, "call seekTo() failed");
            return false;
        }
        DLog.v(TAG, "call seekTo(), msec = " + msec);
        if (mDuration - msec < 1000 && mListener != null) {
            State = 9;
            mListener.onComplete();
            return true;
        }
        mLastSec = msec;

        State = 4;
        if (mSeekTimer == null) {
            mSeekTimer = new Timer();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        mCurrentPos = msec; // 更新当前位置 和 手势滑动UI上的进度一致

        // In p2p mode, while an earlier seek is unconfirmed and a doSeek is already waiting, it
        // only updates mLastSec; the waiting doSeek sends the newest target when it wakes.
        if (is_p2p_online && semp > 0) { // 有东西在semp--,不能继续send
            DLog.v(TAG, "marklin" + semp);
            if (is_doSeeking == 1)
                return true; // seekTO已经触发了，等待第一个信号量返回
        }
        mTimerTask = new MyTimerTask();
        if (mTimerTask != null && mSeekTimer != null) {
            mSeekTimer.schedule(mTimerTask, 200);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens synchronously on the caller's thread. It sets State to 2 without checking the previous
     * state, and takes the start position from playerItem.
     */
    public boolean prepare(int StartPos) {
        DLog.v(TAG, "call prepare(), State:" + State + ", playerhandle = " + playerHandle);
        DLog.v(TAG, "call prepare() fromsec = " + StartPos);
        State = 2;
        return open_method(playerItem);
    }

    /**
     * Starts the open on a named background thread, only from states 1 or 11 and only when no
     * earlier prepare thread is still referenced. State is set to 2 before start so that
     * open_method, which requires 2 or 11, proceeds.
     */
    public boolean prepareAsync(int startPos) {
        DLog.v(TAG, "call prepareAsync(), State:" + State + ", playerhandle = " + playerHandle);

        DLog.v(TAG, "call prepareAsync() prepareAsyncId:" + preParpareAsyncid);
        if (preParpareAsyncid != null) {
            return false;
        } else {
            DLog.v(TAG, "call prepareAsync(), useCacheServer, State = " + State);
            if (State != 1 && State != 11) {
                DLog.v(TAG, "call prepareAsync(), useCacheServer, State failed.");
                return false;
            }

            preParpareAsyncid = new Thread() {
                @Override
                public void run() {
                    open_method(playerItem);
                }
            };
            if (preParpareAsyncid != null) {
                State = 2;
                preParpareAsyncid.setName(PrepareAsyncOpenThreadName);
                preParpareAsyncid.start();
                return true;
            } else {
                DLog.v(TAG, "call prepareAsync(), useCacheServer, new Thread failed.");
                return false;
            }
        }
    }

    /**
     * Waits for the prepare thread to finish. When the item started the cache server,
     * WillExitClient is called first so that the native open can return. If the join is
     * interrupted, the reference is kept and prepareAsync keeps refusing.
     */
    private void joinPrepareThread() {

        if (preParpareAsyncid != null) {
            try {
                DLog.v(TAG, "prepareAsyncId.join() start");
                if (playerItem.isStartServer == 1) {
                    WillExitClient();
                }
                preParpareAsyncid.join();
                DLog.v(TAG, "prepareAsyncId.join() end");
                preParpareAsyncid = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts or resumes playback from paused (6), prepared (7) or completed (9) and moves to 8;
     * any other state returns false.
     */
    public boolean play() {
        DLog.v(TAG, "call play(), State:" + State + ", playerhandle = " + playerHandle);
        if (State == 6 || State == 7 || State == 9) {
            PlayMovie(playerHandle);
            State = 8;
            return true;
        }
        return false;
    }

    public boolean stop() {
        DLog.v(TAG, "call stop(), State:" + State + ", playerhandle = " + playerHandle);
        boolean ret = false;
        // Clears the p2p seek counter so that a later session's doSeek does not wait on seeks from
        // this one.
        semp = 0;
        ret = close(false);
        return ret;
    }

    public boolean pause() {
        return pause_inter();
    }

    /**
     * Full teardown that leaves the object reusable only through a new init. free() and
     * restoreView run before the state check, so the slot is handed back even when the method
     * returns false for states 3 to 10. In states 0 to 2 or 11 it also releases native resources,
     * detaches both view types, clears queued messages and drops the listener and item.
     */
    public boolean release() {
        DLog.v(TAG, "call release(), State:" + State + ", playerhandle = " + playerHandle);
        if (BJYScreenEncode.mRender != null) {
            BJYScreenEncode.mRender.uninit();
            BJYScreenEncode.mRender = null;
        }
        free();
        TeaPlayerManager.getInstance().restoreView(this);
        if (State == 0) {
            DLog.w(TAG, "No Need to call uninit()");
            return true;
        } else if (State < 3 || State >= 11) {
            MoviePlayerRelease(playerHandle);

            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            if (mSurfaceView != null) {
                DLog.e(TAG, "release SurfaceView");
                if (mSurfaceHolder != null) {
                    mSurfaceHolder.removeCallback(mSurfaceCallback);
                    mSurfaceHolder = null;
                }
                mSurfaceView = null;
            }
            if (mTextureView != null) {
                DLog.e(TAG, "release TextureView");
                mTextureView.setSurfaceTextureListener(null);
                mTextureView = null;
                mSurfaceTexture = null;
            }
            if(myHandler!=null){
                // Clears every queued event so that handleMessage does not run listener callbacks
                // for a released player.
                myHandler.removeCallbacksAndMessages(null);
            }
            mListener = null;
            playerItem = null;
            mDisplayCallback = null;
            State = 0;
            return true;
        } else {
            DLog.e(TAG, "Need to call close() first");
            return false;
        }
    }

    public boolean seekTo(int msec) {
        return seekto_inter(msec);
    }

    /**
     * Wraps the single item in a one-element array for the native call; any nonzero native code is
     * logged and turned into false.
     */
    public boolean mp4Preload(BJYMediaPlayerPreloadItem item) {
        DLog.v(TAG, "call mp4Preload");
        int resultErrorCode = 0;
        BJYMediaPlayerPreloadItem[] items = {item};
        resultErrorCode = mp4Preload(playerHandle, items);
        if (resultErrorCode != 0) {
            DLog.e(TAG, "call mp4Preload resultErrorCode " + resultErrorCode);
            return false;
        }
        return true;
    }

    public boolean mp4Preload(BJYMediaPlayerPreloadItem[] items) {
        DLog.v(TAG, "call mp4Preload");
        int resultErrorCode = 0;
        resultErrorCode = mp4Preload(playerHandle, items);
        if (resultErrorCode != 0) {
            DLog.e(TAG, "call mp4Preload resultErrorCode " + resultErrorCode);
            return false;
        }
        return true;
    }

    public boolean addPreloadVideoItems(BJYMediaPlayerItem[] items) {
        return addPreloadVideoItemsNative(playerHandle, items);
    }

    public void GLReadPixel(int x, int y, int width, int height, int format, int type, int offset) {
        glReadPixelsNull(x, y, width, height, format, type, offset);
    }

    public int GetAudioBytesPerSecond() {
        return GetAudioBytesPerSecond(playerHandle);
    }

    public int GetAudioSessionId() {
        return GetAudiotrackSessionID(playerHandle);
    }

    public long GetBufferLength() {
        return GetBufferLength(playerHandle);
    }

    public int GetCurrentSpeed() {
        return GetDownloadSpeed(playerHandle);
    }

    public Object GetMediacodecObj() {
        return GetMediacodecObject(playerHandle);
    }

    public int GetMovieBitrate() {
        return GetMovieBitrate(playerHandle);
    }

    public int GetPlayerHander() {
        return playerHandle;
    }

    public int GetVideoBytesPerSecond() {
        return GetVideoBytesPerSecond(playerHandle);
    }

    public int GetVideoFrameRate() {
        return GetVideoFrameRate(playerHandle);
    }

    /**
     * Queues an event for handleMessage, with type as the message code and ret and obj as the
     * payload. Events are dropped once State is 0, except DLNA new-URL events, which are posted
     * even for a released player.
     */
    public void RecvMessage(int type, int ret, Object obj) {
        DLog.v(TAG, "RecvMessage myHandler:" + myHandler);
        DLog.v(TAG, "RecvMessage type:" + type);
        Message msg = Message.obtain();
        msg.what = type;
        msg.arg1 = ret;
        msg.obj = obj;
        if (myHandler != null && State != 0
                || (type == TEA_PLAYER_MSG.TEA_MSG_GET_DLNA_NEW_URL)) {
            myHandler.sendMessage(msg);
        }
    }

    protected void SRStop(int playerHandle) {
        ScreenRecordStop(playerHandle);
    }

    // 最多保存三组 "key: value"，在surface就绪时下发
    public int SetHttpPrivKeyValue(String key, String value) {
        if (m_set_key_value_num > 3) {
            return -1;
        }
        // Each pair is stored as one "key: value" header line. The slots fill in order and the
        // count grows by one per accepted call.
        if (key != null && value != null) {
            if (m_set_key_value_num == 0) {
                m_private_key1 = key + ": " + value;
            } else if (m_set_key_value_num == 1) {
                m_private_key2 = key + ": " + value;
            } else if (m_set_key_value_num == 2) {
                m_private_key3 = key + ": " + value;
            }
            m_set_key_value_num++;
            return 0;
        }
        return -1;
    }

    public void SetHttpPrivUserAgent(String userAgent) {
        m_private_user_agent = userAgent;
    }

    /**
     * Snaps the speed to a supported step before sending it: values between 0.8 and 1.0 become
     * 0.8, and anything below 0.8, including zero or negative, becomes 0.65. Only 0.65, 0.8, 1.0,
     * 1.2, 1.5 and 2.0 reach native; for example 0.9 is sent as 0.8, while 1.3 is dropped without
     * any result.
     */
    public void SetPlaybackRate(float speed) {
        DLog.v(TAG, "peterwu sync setplaybackRate " + speed + " ========================================");
        if (speed < 1.0 && speed > 0.8) {
            speed = 0.8f;
        }
        if (speed < 0.8) {
            speed = 0.65f;
        }
        // 只下发支持的倍速
        if (speed == 0.65f || speed == 0.8f || speed == 1.0f || speed == 1.2f || speed == 1.5f
                || speed == 2.0f) {
            SetPlaybackRate(playerHandle, speed);
        }
    }

    /**
     * Runs the event on the handler thread and updates State and cached media info before each
     * listener callback. It always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {

        DLog.v(TAG, "myhandler:" + msg.what + ", State:" + State);
        switch (msg.what) {
            case TEA_PLAYER_MSG.TEA_MSG_ON_MAIN_THREAD_CALL_METHOD:
                DLog.v(TAG, "TEA_MSG_ON_MAIN_THREAD_CALL_METHOD. msg.arg1:" + msg.arg1);
                // For a play-next call it sets mShouldCallViewReady, so the next
                // CURRENT_PLAYER_TYPE message gives the surface to the new stream even if no
                // deferral was recorded.
                if (msg.arg1 == OnMainThreadCallType.CALL_PLAY_NEXT) {
                    mShouldCallViewReady = true;
                }

                onMainThreadCallMethod(playerHandle, msg.arg1);
                break;
            case TEA_PLAYER_MSG.TEA_MSG_ON_AUDIO_DATA:
                if (mListener != null)
                    mListener.onRecvAudioData((byte[]) msg.obj); // 回调出去
                break;
            case TEA_PLAYER_MSG.TEA_VPLAYER_MESSAGE_SURFACEVIEW_INVALID:
                if (mListener != null)
                    mListener.onErrorReport(BJYMediaPlayerConstants.Error.SURFACEVIEW_INVALID, 0); // 无法获得SurfaceView
                break;
            // Media info is ready: sizes are cached and reported, State becomes 7 (waiting for
            // play), and the manager places the view before onPrepared reaches the listener.
            case TEA_PLAYER_MSG.TEA_MSG_WILL_PLAY:
                DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_WILL_PLAY, mListener: " + mListener);

                GetMovieInfo(); // 获取各项参数
                if (mCurrentPlayerType == PlayerType.SYSTEM_PLAYER && mSurfaceHolder != null) {
                    mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                }

                if (mListener != null) {
                    mListener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
                }

                State = 7; // 等播放按钮

                if (mListener != null) {
                    TeaPlayerManager.getInstance().moveView(this);
                    mListener.onPrepared();
                }
                // 更新一次时长
                if (mDuration != 0) {
                    if (mListener != null && mDuration != 0 && mListener != null)
                        mListener.onUpdateDuration(mDuration);
                }
                break;
            // Native is switching surfaces: the view is hidden so its surface is destroyed, queued
            // buffer-percent events are dropped, and native is told the change has ended. Ignored
            // outside an open session.
            case TEA_PLAYER_MSG.TEA_MSG_SURFACE_CHANGE:
                if (State < 11 && State > 1) {
                    DLog.v(TAG, "TEA_MSG_SURFACE_CHANGE, new type is" + msg.arg1);

                    setDisplayViewVisible(false);
                    myHandler.removeMessages(TEA_PLAYER_MSG.TEA_MSG_BUF_PERCENT);
                    DLog.v(TAG, "before SurfaceChangeEnd");
                    SurfaceChangeEnd(playerHandle);
                    DLog.v(TAG, "after SurfaceChangeEnd");
                } else {
                    DLog.v(TAG,
                            "TEA_PLAYER_MSG.TEA_MSG_SURFACE_CHANGE, State is " + State);
                }
                break;
            // Native reports which decoder it chose. onDecodeTypeChange fires only when an earlier
            // known type differs from the new one: for example, a change from HARDWARE_MC_PLAYER
            // to SOFTWARE_PLAYER reports 0. The view is then shown, and the surface is handed over
            // at once when it was deferred or forced, or when a TextureView Surface already
            // exists. Otherwise the hand-over waits for surfaceCreated.
            case TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE:
                if (State < 11 && State > 1) {
                    DLog.v(TAG, "TEA_MSG_CURRENT_PLAYER_TYPE, new type is" + msg.arg1);

                    OnSetSurfaceType(msg.arg1);
                    if (mCurrentPlayerType != PlayerType.UNKNOWN_PLAYER
                            && mCurrentPlayerType != msg.arg1) {
                        // 0: 软解码  1: 硬解码
                        int decodeType = msg.arg1 == PlayerType.SOFTWARE_PLAYER ? 0 : 1;
                        if (mListener != null) {
                            mListener.onDecodeTypeChange(decodeType);
                        }
                    }

                    setDisplayViewVisible(true);

                    mCurrentPlayerType = msg.arg1;
                    if (mCurrentPlayerType == PlayerType.SYSTEM_PLAYER && mSurfaceView != null) {
                        // Only the system player gets the SurfaceView itself, through
                        // SplendidPlayer.
                        SplendidPlayer.Uim_Set_Player_Surface(mSurfaceView);
                    }

                    DLog.v(TAG,
                            "mPlayViewHasBeenDefered:" + mPlayViewHasBeenDefered
                                    + ", mShouldCallViewReady:" + mShouldCallViewReady);
                    if (mPlayViewHasBeenDefered || mShouldCallViewReady) {
                        DLog.v(TAG, " defered surface ready call");
                        OnSurfaceViewReady();
                        mShouldCallViewReady = false;
                    } else {
                        if (mSurface != null) {
                            OnSurfaceViewReady();
                        }
                    }
                } else {
                    DLog.v(TAG,
                            "TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE, State is " + State);
                }
                break;
            // Reported as the first frame with 0 for software decoding and 1 for every other type,
            // followed by the raw status text.
            case TEA_PLAYER_MSG.TEA_MSG_REPORT_DECODER_STATUS:
                DLog.v(TAG, "TEA_MSG_REPORT_DECODER_STATUS msg.arg1:" + msg.arg1 + " msg.obj:"
                        + msg.obj);
                if (mListener != null) {
                    int decodeType = msg.arg1 == PlayerType.SOFTWARE_PLAYER ? 0 : 1;
                    mListener.onFirstFrame(decodeType);
                    mListener.onDecoderStatusReport(msg.arg1, (String) msg.obj);
                }
                break;
            // Handled only for the software, hardware and MediaCodec types, so a system-player
            // open does not reach StartMovie here. For live or rtmp items the size fetch is
            // skipped; NEW_STREAM_COME and CURRENT_POS fill in size and duration later.
            case TEA_PLAYER_MSG.TEA_MSG_OPEN_SUCCESS:
                if (mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER
                        || mCurrentPlayerType == PlayerType.HARDWARE_PLAYER
                        || mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER) {
                    if (!is_rtmp) {
                        GetMovieInfo(); // 获取各项参数
                        if (mSurfaceHolder != null) {
                            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                        }
                        if (mListener != null) {
                            mListener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
                        }
                    }
                    State = 3;
                    if (mListener != null && mDuration != 0) {
                        mListener.onUpdateDuration(mDuration);
                    }

                    if (mEnableGLRender && mRenderThread != null) {
                        if (mRender != null) {
                            // Decoder types other than software get a hardware surface from the
                            // renderer and render mode 1; software decoding gets mode 0 and the
                            // view's own surface.
                            if (mCurrentPlayerType != PlayerType.SOFTWARE_PLAYER) {
                                mRender.enableHardwareSurface(true);
                                mRenderThread.setRenderMode(1);
                            } else {
                                mRender.enableHardwareSurface(false);
                                mRenderThread.setRenderMode(0);
                            }
                            DLog.v("GLSurface", "SetSurfaceView");
                            Surface nativeSurface = null;
                            if (mEnableGLRender && mRender != null
                                    && mRender.isHardwareSurface()) {
                                nativeSurface = mRender.getSurface();
                            } else {
                                nativeSurface = mSurfaceHolder != null ? mSurfaceHolder.getSurface() : mSurface;
                            }
                            // The GL version argument is 2 when the render thread reports GLES 2.0
                            // and 1 otherwise; rendering is enabled only after native has the
                            // surface.
                            SetSurfaceView(
                                    playerHandle,
                                    nativeSurface,
                                    (mRenderThread != null && mRenderThread.enableGLES20()) ? 2
                                            : 1, mRender);
                            mRender.enableRender(true);
                        }
                    }

                    StartMovie(playerHandle);
                }
                break;
            // A failed local open moves 2 to 3 and, when a listener is set, to 10. An arg1 of 264
            // is reported as OPEN_M4U8_ERR; any other value is reported as OPEN_LOCAL_ERR.
            case TEA_PLAYER_MSG.TEA_MSG_OPEN_LOCAL_FAILED:
                if (State == 2) {
                    State = 3;
                }
                if (mListener != null) {
                    State = 10;
                    DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_OPEN_LOCAL_FAILED, msg.arg1: "
                            + msg.arg1);
                    if (msg.arg1 == 264) {
                        mListener.onErrorReport(BJYMediaPlayerConstants.Error.OPEN_M4U8_ERR, 0);
                    } else {
                        mListener.onErrorReport(BJYMediaPlayerConstants.Error.OPEN_LOCAL_ERR, 0);
                    }
                }
                break;
            // Same state moves as a local failure. An arg1 of 265 maps to OPEN_PATH_ERR and every
            // other value to NETWORK_ERR. Without a listener, State stays at 3.
            case TEA_PLAYER_MSG.TEA_MSG_OPEN_ERR:
                if (State == 2) {
                    State = 3;
                }
                if (mListener != null) {
                    State = 10;
                    if (msg.arg1 == 265) {
                        mListener.onErrorReport(BJYMediaPlayerConstants.Error.OPEN_PATH_ERR, 0);
                    } else {
                        mListener.onErrorReport(BJYMediaPlayerConstants.Error.NETWORK_ERR, 0);
                    }
                }
                break;
            // Moves to 5 only in an open session; CURRENT_POS updates are ignored while State is
            // 5.
            case TEA_PLAYER_MSG.TEA_MSG_BUFFRING_START:
                if (State < 11 && State > 1) {
                    State = 5;
                    if (mListener != null) {
                        mListener.onBufferingStart();
                    }
                } else {
                    DLog.v(TAG,
                            "TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE, State is " + State);
                }
                break;
            // Reports the percentage and download speed. In p2p mode a positive percentage
            // confirms one sent seek by decrementing semp, which lets a waiting doSeek continue;
            // this happens only while a listener is set.
            case TEA_PLAYER_MSG.TEA_MSG_BUF_PERCENT:
                if (mListener != null) {
                    mListener.onBufferingUpdate(msg.arg1, GetCurrentSpeed());
                    DLog.v(TAG, "GetCurrentSpeed: " + GetCurrentSpeed());
                    if (is_p2p_online && msg.arg1 > 0 && semp > 0) {
                        semp--; // 表示可以再次发送拖动的信号量
                    }
                }
                break;
            // Reports one network error and moves to 10. Further notifications while State is
            // already 10 are ignored, so the listener is not told twice.
            case TEA_PLAYER_MSG.TEA_MSG_NETWORK_NOTIFICATION:
                DLog.v(TAG, "TEA_MSG_NETWORK_NOTIFICATION, type is" + msg.arg1);
                if (mListener != null) {
                    if (State == 10) {
                        break;
                    }
                    State = 10;
                    mListener.onErrorReport(BJYMediaPlayerConstants.Error.NETWORK_ERR, 0); // 网络异常
                }
                break;
            // End of stream counts as completion only when the last known position is within 5
            // seconds of the duration. With duration 600000, position 590000 gives 595000 < 600000
            // and is reported as a network error, while 596000 gives onComplete.
            case TEA_PLAYER_MSG.TEA_MSG_PLAY_END:
                if (State != 10) {
                    State = 9;
                    if (mListener != null) {
                        // 当前进度离总时长还有5秒以上时，不认为播放结束，回调异常
                        if (mCurrentPos + 5000 < mDuration) {
                            mListener.onErrorReport(BJYMediaPlayerConstants.Error.NETWORK_ERR, 0);
                        } else {
                            mListener.onComplete();
                        }
                    }
                }
                break;
            // arg1 0 marks a video stream, which also resizes the holder; for an audio stream only
            // the cached sizes are reported again.
            case TEA_PLAYER_MSG.TEA_MSG_NEW_STREAM_COME:
                DLog.v(TAG, "TEA_PLAYER_MSG.TEA_MSG_NEW_STREAM_COME, type(v:0 a:1):  "
                        + msg.arg1);
                if (mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER
                        || mCurrentPlayerType == PlayerType.HARDWARE_PLAYER
                        || mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER) {
                    GetMovieInfo(); // 获取各项参数
                    if (msg.arg1 == 0) {
                        if (mSurfaceHolder != null) {
                            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                        }
                    }
                    if (mListener != null) {
                        mListener.onVideoSizeChanged(mVideoWidth, mVideoHeight);
                    }
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_REOPEN:
                DLog.v(TAG, "TEA_MSG_REOPEN");
                reopen();
                break;
            case TEA_PLAYER_MSG.TEA_PLAYER_LIVE_MEDIA_HW_JUMP:
                // Live and rtmp items ignore this jump event; other items are rebuilt through
                // reopen.
                if (!is_rtmp) {
                    DLog.v(TAG, "TEA_PLAYER_LIVE_MEDIA_HW_JUMP");
                    reopen();
                }
                break;
            // Position updates are ignored while seeking or buffering (4 or 5), so the UI keeps
            // the seek target. The first nonzero duration found here is reported once, because
            // later updates see mDuration as nonzero.
            case TEA_PLAYER_MSG.TEA_MSG_CURRENT_POS:
                if (State != 5 && State != 4) {
                    DLog.v(TAG, "update pos =" + msg.arg1);
                    mCurrentPos = msg.arg1;
                    if (mListener != null) {
                        mListener.onUpdatePlayPosition(msg.arg1);
                    }
                    if (mDuration == 0) {
                        mDuration = GetMovieDuration(playerHandle);
                        if (mDuration != 0) {
                            if (mListener != null)
                                mListener.onUpdateDuration(mDuration);
                        }
                    }
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_QOS_ANALYSIS:
                DLog.v(TAG, "TEA_MSG_QOS_ANALYSIS, msg.obj:" + (String) msg.obj);
                if (mListener != null)
                    mListener.onCatonAnalysis((String) msg.obj);
                break;
            case TEA_PLAYER_MSG.TEA_MSG_GET_DLNA_NEW_URL:
                if (mListener != null) {
                    // arg1 1 carries the new URL in obj; any other value gives the listener null.
                    if (msg.arg1 == 1) {
                        DLog.v(TAG, "TEA_MSG_GET_DLNA_NEW_URL. msg.obj:" + msg.obj);
                        mListener.onDLNANewVideoUrl((String) msg.obj); // 给予用户新的播放地址，用户将自己设置给播放器
                    } else {
                        mListener.onDLNANewVideoUrl(null);
                    }
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_CACHE_TYPE:
                if (mCacheListener != null) {
                    mCacheListener.onCache(msg.arg1, (String) msg.obj);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_ENCODE_GIF_COMPLETE:
                DLog.v(TAG, "gif encode end");
                if (mListener != null) {
                    mListener.onEncodeGifComplete(msg.arg1);
                }
                // Lets screenRecordStart run again once the current recording has finished
                // encoding.
                gifFinish = true;
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Builds the GL render thread and renderer once per session; close sets them to null. A
     * TextureView thread is told at once that its surface exists, because the texture may already
     * be available, while a SurfaceView thread waits for holder callbacks. With GL off, any render
     * objects are dropped.
     */
    private void prepareGL() {
        DLog.v(TAG, "call prepareGL()");
        if (mEnableGLRender) {
            if (mRenderThread == null) {
                if (mTextureView != null) {
                    DLog.v(TAG, "new BJYRenderThread() for TextureView");
                    mRenderThread = new BJYRenderThread(mTextureView, mSurfaceTexture);
                } else {

                    DLog.v(TAG, "new BJYRenderThread() for SurfaceView");
                    mRenderThread = new BJYRenderThread(mSurfaceView);
                }
                mRender = new BJYVideoRender();
                mRender.handle = playerHandle;
                mRender.setRenderCallback(mRenderThread);
                mRenderThread.setRenderer(mRender);
                if (is_360_vr) {
                    // The 360 director is created only together with a new render thread; it
                    // starts in sensor or touch mode according to is_sensor_op.
                    m360Director = new BJY360Director(is_sensor_op);
                }
                if (mTextureView != null) {
                    mRenderThread.surfaceCreated();
                    mRenderThread.surfaceChanged(mTextureView.getWidth(),
                            mTextureView.getHeight());
                }
            }
        } else {
            mRenderThread = null;
            m360Director = null;
        }
    }

    /**
     * Returns false when no 360 director exists. In sensor mode the event turns the view and the
     * renderer gets the new matrix; in touch mode the event is ignored but true is still returned.
     */
    public boolean handleSensorChanged(SensorEvent sensorEvent) {
        if (m360Director == null) {
            return false;
        }
        if (is_sensor_op) {
            m360Director.handleSensorChanged(sensorEvent);
            mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
        }
        return true;
    }

    /**
     * In sensor mode, touch input is passed to the director but the matrix reaches the renderer
     * only on the next sensor event. In touch mode the matrix is pushed at once.
     */
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        if (m360Director == null) {
            return false;
        }
        if (is_sensor_op) {
            m360Director.handleTouchEvent(motionEvent);
        } else {
            m360Director.handleTouchEvent(motionEvent);
            mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
        }
        return true;
    }

    /**
     * Restores the view in the manager, resets its move state, then moves it again, so the view is
     * placed again after rotation.
     */
    public void afterChangeOrientation() {
        TeaPlayerManager.getInstance().restoreView(this);
        TeaPlayerManager.getInstance().resetMoveState(this);
        TeaPlayerManager.getInstance().moveView(this);
    }

    public void beforeChangeOrientation() {
    }

    /**
     * Unregisters this player from the manager; release and BJYInternalMediaPlayerDLNAStop both
     * call it.
     */
    public void free() {
        TeaPlayerManager.getInstance().removePlayer(this);
        // This frees the slot taken in the constructor so a new player can claim it. playerHandle
        // itself stays set. A player that got no slot frees none.
        if (playerHandle >= 0) {
            BJYMediaPlayerConstants.MultiPlayerConfig.player[playerHandle] = 0;
        }
    }

    public int getCachePostion() {
        return getCachePos(playerHandle);
    }

    public int getDLLVersion() {
        DLog.v(TAG, "call getDLLVersion()");
        return 1;
    }

    public int getDecoderType() {
        return 0;
    }

    public TextureView getDisplayTextureView() {
        DLog.v(TAG, "call getDisplayTextureView()");
        return mTextureView;
    }

    public SurfaceView getDisplayView() {
        DLog.v(TAG, "call getDisplayView()");
        return mSurfaceView;
    }

    public int getDuration() {
        return mDuration;
    }

    public int[] getPCMInformation() {
        return getPCMInfo(playerHandle);
    }

    /**
     * Returns the cached position updated by CURRENT_POS events and by seekTo, not a fresh native
     * query.
     */
    public int getPlayPostion() {
        return mCurrentPos;
    }

    public int getPlayerState() {
        return State;
    }

    public String getPlayerVersionCode() {
        String version = getPlayerVersionInfo(playerHandle);
        DLog.v(TAG, "call getPlayerVersionCode():" + version);
        return version;
    }

    public String getVersion() {
        String strVersion = BJYDecPlayerLib.getInstance().curVersion();
        DLog.v(TAG, "call getVersion() version: " + strVersion);
        return strVersion;
    }

    public int getVideoHeight() {
        DLog.v(TAG, "call getVideoHeight() = " + mVideoHeight);
        return mVideoHeight;
    }

    public int getVideoWidth() {
        DLog.v(TAG, "call getVideoWidth() = " + mVideoWidth);
        return mVideoWidth;
    }

    /**
     * True only for the two hardware decoder types; the system player counts as not hardware here.
     */
    public boolean isHardwareDecodePlay() {
        return (mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER)
                || (mCurrentPlayerType == PlayerType.HARDWARE_PLAYER);
    }

    public boolean isPlaying() {
        return State == 8 ? true : false;
    }

    public boolean isSupportedByHardware() {

        DLog.v(TAG, "call isSupportedByHardware()");
        return true;
    }

    public void onRGBData(int rotation, int scaleType, int scaleValue, ByteBuffer rgbBuffer) {
        onScreenRGB(rotation, scaleType, scaleValue, rgbBuffer);
    }

    /**
     * Resets the 360 view angle for the current sensor or touch mode; does nothing when no
     * director exists.
     */
    public void resetViewPoint() {
        if (m360Director == null) {
            return;
        }
        m360Director.initModelView(is_sensor_op);
    }

    /**
     * Only one recording runs at a time. gifFinish is cleared here and set again only by
     * ENCODE_GIF_COMPLETE. If this returns -1 for an unsupported decoder, the flag is set again.
     */
    public int screenRecordStart(String recPath, String recName, int width, int height,
                                 int frameRate) {
        if (!gifFinish) {
            return -1;
        }
        gifFinish = false;
        DLog.v("ScreenEncode", "gif encode start CurrentPlayerType: " + mCurrentPlayerType);
        // Software decoding records in native with mode 1. MediaCodec decoding passes mode 0 and
        // also starts recording in the GL renderer, which must already have been created by
        // prepareGL.
        if (mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER) {
            return ScreenRecordStart(recPath, recName, playerHandle, width, height, frameRate, 1);
        } else if (mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER) {
            int ret = ScreenRecordStart(recPath, recName, playerHandle, width, height, frameRate,
                    0);
            mRender.starScreenRecord(this, width, height, frameRate);
            return ret;
        } else {
            gifFinish = true;
            return -1;
        }
    }

    /**
     * Stops the recording the way it was started: through the renderer for MediaCodec decoding,
     * through native for every other type. Always returns 0.
     */
    public int screenRecordStop() {
        if (mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER) {
            mRender.stopScreenRecord(playerHandle);
        } else {
            ScreenRecordStop(playerHandle);
        }
        return 0;
    }

    protected int screenShot(int width, int height, ByteBuffer buf) {
        return ScreenShot(width, height, buf);
    }

    public void setAppFilesPath(String path) {
        DLog.v(TAG, "call setAppFilesPath() = " + path);

        setAppFilePath(playerHandle, path);
    }

    public void setCacheListener(BJYCacheListener cacheListener) {
        mCacheListener = cacheListener;
    }

    /**
     * Configures native for the item; init must have run because the native calls here use
     * playerHandle. It sends the m3u8 key, starts the cache space, sets the p2p flag, detects live
     * or rtmp, chooses GL rendering and selects the decoder type.
     */
    public void setDataSource(BJYMediaPlayerItem item) {
        DLog.v(TAG, "call setDataSource(), State:" + State + ", playerhandle = " + playerHandle);
        DLog.v(TAG, "call setDataSource(), path:" + item.path + ", startPos:" + item.startPos
                + ", videoType:" + item.defType);
        DLog.v(TAG, "call setDataSource(), item.isStartServer =" + item.isStartServer);

        mUrl = item.path;
        mStartPos = item.startPos;
        // A zero duration on an isForHuYou item becomes 1, so the item never carries a zero
        // duration.
        if (item.duration == 0 && item.isForHuYou) {
            item.duration = 1;
        }

        if (item.m3u8Key != null) {
            SetxxKey(playerHandle, item.m3u8Key);
        }

        if (item.isStartServer == 1) {
            // isStartServer is replaced by setCacheSpace's return value; joinPrepareThread later
            // calls WillExitClient only when that value is 1.
            item.isStartServer = setCacheSpace(playerHandle, BJYMediaPlayerUtil.getCacheSize(),
                    BJYMediaPlayerUtil.getCacheTime(), BJYMediaPlayerUtil.getRootPath());
        }

        playerItem = item;

        // 当前是否是从p2p进行播放的
        if (playerItem.path.contains("http://127.0.0.1:") && playerItem.path.contains(".m4u8")) {
            is_p2p_online = true;
        } else {
            is_p2p_online = false;
        }
        setP2PMediaFlag(is_p2p_online);

        is_rtmp = playerItem.path.contains("rtmp://");

        if (playerItem.isLiveMedia) {
            is_rtmp = true;
        }
        if (playerItem.is360Vr) {
            is_360_vr = true;
            mEnableGLRender = true;
        } else {
            is_360_vr = false;
            // Without 360, GL rendering depends only on the API level: JELLY_BEAN_MR2 and above,
            // that is API 18 or higher.
            mEnableGLRender = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
        }

        if (mBackListValue == BackListType.OnValue) // 联想K910黑名单
        {
            item.decodeType = 0;
        }

        // 0 forces the software player and turns GL on for TextureView output or for one listed
        // model. 1 passes UNKNOWN_PLAYER so that native chooses. Any other value selects the
        // system player.
        if (item.decodeType == 0) {
            String BuildMODEL_lower = android.os.Build.MODEL.toLowerCase();
            SelectPlayerType(playerHandle, PlayerType.SOFTWARE_PLAYER); // 强制软解码播放器
            if (mTextureView != null) {
                mEnableGLRender = true;
            } else {
                if (BuildMODEL_lower.equals("coolpad8720q")) { // 酷派
                    mEnableGLRender = true;
                }
            }
        } else if (item.decodeType == 1) {
            SelectPlayerType(playerHandle, PlayerType.UNKNOWN_PLAYER);
        } else
        {
            SelectPlayerType(playerHandle, PlayerType.SYSTEM_PLAYER);
        }
    }

    /**
     * Switches output to a SurfaceView and drops TextureView state. The holder uses RGBA_8888 and
     * this class's callback. The view starts hidden, so its surface appears only after
     * CURRENT_PLAYER_TYPE shows it once the decoder type is known.
     */
    public boolean setDisplay(SurfaceView view) {
        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(null);
        }
        mTextureView = null;
        mSurface = null;
        mSurfaceView = view;
        mSurfaceHolder = mSurfaceView.getHolder();

        mSurfaceHolder.setFormat(PixelFormat.RGBA_8888);
        mSurfaceHolder.addCallback(mSurfaceCallback);
        setDisplayViewVisible(false);
        DLog.v(TAG, "surfaceView got");
        return true;
    }

    public void setDisplayCallback(IDisplayCallback displayCallback) {
        mDisplayCallback = displayCallback;
    }

    public void setPlayListener(BJYMediaPlayerListener myListener) {
        mListener = myListener;
    }

    public void setRecvAudioStatus(int isrecv) {

        setRecvAudio(playerHandle, isrecv);
    }

    public void setSupportBJYPlayer(boolean flag) {
        DLog.v(TAG, "call setSupportBJYPlayer() value = " + flag);

        isSupportBJYPlayer = flag;
    }

    /**
     * Switches output to a TextureView and detaches any SurfaceView holder. When a SurfaceTexture
     * was kept from an earlier view, it is attached to the new view and native keeps its Surface.
     * Otherwise an available texture is wrapped in a new Surface and reported to native. An
     * unavailable view is made visible and waits for onSurfaceTextureAvailable, and the listener
     * is installed in both cases.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean setTextureDisplay(TextureView view) {
        DLog.v(TAG, "call setTextureDisplay");
        mSurfaceView = null;
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(mSurfaceCallback);
            mSurfaceHolder = null;
        }

        mTextureView = view;
        if (mTextureView.isAvailable()) {
            DLog.v(TAG, "TextureView isAvailable");
            if (mSurfaceTexture != null) {
                mTextureView.setSurfaceTexture(mSurfaceTexture);
            } else {
                mSurfaceTexture = mTextureView.getSurfaceTexture();
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = null;
                mSurface = new Surface(mSurfaceTexture);
                SurfaceCreated(playerHandle);
                mPlayViewHasBeenCreated = true;
                if (mIgnoreSurfaceCreated) {
                    OnSurfaceViewReady();
                } else {
                    mIgnoreSurfaceCreated = false;
                }
                if (mDisplayCallback == null || mIgnoreSurfaceCreated) {
                } else {
                    DLog.v(TAG, "mDisplayCallback.textureCreated");
                    mDisplayCallback.textureCreated(mSurfaceTexture);
                }
            }
        } else {
            mTextureView.setVisibility(View.VISIBLE); // 等待available回调
        }
        mTextureView.setSurfaceTextureListener(mTextureCallback);
        return true;
    }

    /**
     * Only 0 and 1 are stored as given; any other value resets to UserNotSetDecodeType.
     */
    public void setUserDecodeType(int type) {
        if (type == 0 || type == 1) {
            mUserDecodeType = type;
        } else {
            mUserDecodeType = UserNotSetDecodeType;
        }
    }

    public void setVolume(int volume) {
        setVolume(playerHandle, volume);
    }

    /**
     * Switches the 360 director to sensor mode and resets its view; does nothing when no director
     * exists.
     */
    public void startDeviceMotion() {
        if (m360Director == null) {
            return;
        }
        is_sensor_op = true;
        m360Director.initModelView(is_sensor_op);
    }

    public void endDeviceMotion() {
        if (m360Director == null) {
            return;
        }
        is_sensor_op = false;
        m360Director.initModelView(is_sensor_op);
    }

    /**
     * Clears the cached URL before the native call, so a failed lookup does not leave an older URL
     * behind.
     */
    public static String getOfflineVideoUrl(String vid, int defType, String site) {
        m_offline_URL = null;
        DLog.i(TAG, "call getOfflineVideoUrl before\n");
        m_offline_URL = getOfflineDRMUrl(vid, defType, site);
        DLog.i(TAG, "call getOfflineVideoUrl after:" + m_offline_URL);
        return m_offline_URL;
    }

    /**
     * Tells native whether the current URL is a p2p address, as decided in setDataSource.
     */
    private void setP2PMediaFlag(boolean flag) {
        DLog.v(TAG, "statisic:setP2PMediaFlag, is_p2p:" + flag);
        if (flag) {
            setP2PFlag(playerHandle, 1); // 表示当前播放链接为p2p的地址
        } else {
            setP2PFlag(playerHandle, 0);
        }
    }

    /**
     * Promotes the service to the foreground with the fixed notification id; a null service is
     * only logged.
     */
    public static void startForePlayer(Service service, Notification notification) {
        if (service == null) {
            DLog.e(TAG, "Service is null!");
        } else {
            service.startForeground(id, notification);
        }
    }

    public static void stopForePlayer(Service service) {
        if (service == null) {
            DLog.e(TAG, "Service is null!");
        } else {
            service.stopForeground(true);
        }
    }

    /**
     * SurfaceCallback
     */
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        // setSizeFromLayout undoes any setFixedSize from the open handlers, so the surface follows
        // the layout again. The new size then goes to the 360 projection, the render thread and
        // the display callback.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            DLog.v(TAG, "surfaceChanged");
            holder.setSizeFromLayout();
            if (is_360_vr && mEnableGLRender && m360Director != null) {
                m360Director.updateProjection(width, height);
            }

            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceChanged(width, height);
            }

            if (mDisplayCallback != null) {
                mDisplayCallback.surfaceChanged(holder, format, width, height);
            }
        }

        // When this class itself re-showed the view, the surface is handed to native through
        // OnSurfaceViewReady before the render thread and native hear of it, and the display
        // callback is skipped. mIgnoreSurfaceCreated is not cleared here; close resets it.
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            DLog.v(TAG, "surfaceCreated mIgnoreLocalSurfaceCreated:" + mIgnoreSurfaceCreated);
            if (mIgnoreSurfaceCreated) {
                OnSurfaceViewReady();
            } else {
                mIgnoreSurfaceCreated = false;
            }
            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceCreated();
            }

            SurfaceCreated(playerHandle);
            mPlayViewHasBeenCreated = true;
            if (mDisplayCallback == null || mIgnoreSurfaceCreated) {
            } else {
                DLog.v(TAG, "mDisplayCallback.surfaceCreated,playerHandle="
                        + playerHandle);
                mDisplayCallback.surfaceCreated(holder);
            }
        }

        // Notifies the render thread and native, then clears the defer flag. The display callback
        // is skipped once after a hide done by this class, and mIgnoreSurfaceDestory is cleared on
        // that path.
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            DLog.v(TAG, "surfaceDestroyed,playerHandle=" + playerHandle);

            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceDestroyed();
            }

            SurfaceDestoryed(playerHandle);

            mPlayViewHasBeenDefered = false;
            if (mDisplayCallback == null || mIgnoreSurfaceDestory) {
                mIgnoreSurfaceDestory = false;
            } else {
                DLog.v(TAG, "mDisplayCallback.surfaceDestoryed,playerHandle="
                        + playerHandle);
                mDisplayCallback.surfaceDestoryed(holder);
            }

        }
    };
    /**
     * TextureView counterpart of the holder callback. The first available texture is kept in
     * mSurfaceTexture and reused across views, and the native Surface is built once from it.
     */
    private TextureView.SurfaceTextureListener mTextureCallback = new TextureView.SurfaceTextureListener() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            DLog.v(TAG, "onSurfaceTextureAvailable mIgnoreLocalSurfaceCreated:"
                    + mIgnoreSurfaceCreated);
            // A texture is already kept, so it is attached to the new view and the render thread
            // gets the new size on the next handler pass. Native is not told of a new surface
            // here.
            if (mSurfaceTexture != null) {
                DLog.v(TAG, " State == 8 in onSurfaceTextureAvailable");
                mTextureView.setSurfaceTexture(mSurfaceTexture);
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRenderThread != null) {
                            mRenderThread.surfaceChanged(mTextureView.getWidth(),
                                    mTextureView.getHeight());
                        }
                    }
                });
                return;
            } else {
                mSurfaceTexture = surface;
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = null;
                mSurface = new Surface(surface);
                SurfaceCreated(playerHandle);
                mPlayViewHasBeenCreated = true;
                if (mIgnoreSurfaceCreated) {
                    OnSurfaceViewReady();
                } else {
                    mIgnoreSurfaceCreated = false;
                }
                if (mDisplayCallback == null || mIgnoreSurfaceCreated) {
                } else {
                    DLog.v(TAG, "mDisplayCallback.textureCreated");
                    mDisplayCallback.textureCreated(mSurfaceTexture);
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            DLog.v(TAG, "onSurfaceTextureDestroyed,playerHandle=" + playerHandle);
            // Returning false tells TextureView not to release the SurfaceTexture, so the kept
            // texture survives the view and can be attached again. Teardown below runs only when
            // no texture was kept.
            if (mSurfaceTexture != null) {
                DLog.v(TAG, " State == 8 in onSurfaceTextureDestoryed");
                return false;
            }

            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceDestroyed();
            }
            SurfaceDestoryed(playerHandle);

            mPlayViewHasBeenDefered = false;
            if (mDisplayCallback == null || mIgnoreSurfaceCreated) {
            } else {
                DLog.v(TAG, "mDisplayCallback.textureDestoryed");
                mDisplayCallback.textureDestoryed(surface);
            }

            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = null;
            return false;
        }

        // Passes the new size to the 360 projection and the render thread; the display callback is
        // skipped while mIgnoreSurfaceCreated is set.
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            DLog.v(TAG, "onSurfaceTextureSizeChanged");
            if (is_360_vr && mEnableGLRender && m360Director != null) {
                m360Director.updateProjection(width, height);
            }

            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceChanged(width, height);
            }
            if (mDisplayCallback == null || mIgnoreSurfaceCreated) {
            } else {
                DLog.v(TAG, "mDisplayCallback.textureChanged");
                mDisplayCallback.textureChanged(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    /**
     * Starts DLNA on a named thread and returns at once. The running flag is set inside the
     * thread, and the shared getInstance() object, not this one, is passed to the native call. The
     * listener given here replaces the player listener.
     */
    public void BJYInternalMediaPlayerDLNAStart(String vid, String videoUrl, String path,
                                                BJYMediaPlayerListener listener)
    {
        DLog.v(TAG, "call BJYInternalMediaPlayerDLNAStart");
        if (isStartDlNA == 1) {
            return;
        }

        mListener = listener;
        dlna_path = path;
        dlna_vid = vid;
        dlna_videoUrl = videoUrl;
        mDLAN_id = new Thread() {
            @Override
            public void run() {
                isStartDlNA = 1;
                dlnaStart(playerHandle, dlna_path, dlna_videoUrl, dlna_vid, getInstance());
            }
        };
        mDLAN_id.setName("DLAN_Thread");
        mDLAN_id.start();
        DLog.v(TAG, "call BJYInternalMediaPlayerDLNAStart end");
    }

    /**
     * Waits for the start thread's native call to return, then, only if DLNA was started, stops it
     * in native, drops the listener and frees this player's slot.
     */
    public void BJYInternalMediaPlayerDLNAStop()
    {
        DLog.v(TAG, "call BJYInternalMediaPlayerDLNAStop");
        if (mDLAN_id != null) {
            try {
                DLog.v(TAG, "DLAN_Thread.join() start");
                mDLAN_id.join();
                DLog.v(TAG, "mDLNAThreadID.join() end");
                mDLAN_id = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (isStartDlNA == 0) {
            return;
        }

        dlnaStop(playerHandle);
        isStartDlNA = 0;
        mListener = null;
        free();
        DLog.v(TAG, "call BJYInternalMediaPlayerDLNAStop end");
    }

    /**
     * Requests a screenshot from the GL renderer, which exists only after prepareGL has run with
     * GL rendering on.
     */
    public void CutScreen() {
        mRender.setScreenShot();
    }

    /**
     * Values for mBackListValue; OnValue marks a device that must use software decoding.
     */
    private static class BackListType {
        private static final int DefaultValue = 0;
        private static final int OnValue = -1;
    }


    /**
     * Event codes that arrive as the type argument of RecvMessage and are switched on in
     * handleMessage.
     */
    private static class TEA_PLAYER_MSG {
        private static final int TEA_MSG_BUFFRING_START = 1;
        private static final int TEA_MSG_OPEN_SUCCESS = 4;
        private static final int TEA_MSG_OPEN_ERR = 5;
        private static final int TEA_MSG_CURRENT_POS = 6;
        private static final int TEA_MSG_WILL_PLAY = 7;
        private static final int TEA_MSG_BUF_PERCENT = 3;
        private static final int TEA_MSG_NETWORK_NOTIFICATION = 9;
        private static final int TEA_MSG_PLAY_END = 13;
        private static final int TEA_MSG_SURFACE_CHANGE = 14;
        private static final int TEA_MSG_CURRENT_PLAYER_TYPE = 15;
        private static final int TEA_MSG_QOS_ANALYSIS = 16;
        private static final int TEA_PLAYER_LIVE_MEDIA_HW_JUMP = 17;
        private static final int TEA_MSG_OPEN_LOCAL_FAILED = 18;
        private static final int TEA_MSG_REPORT_DECODER_STATUS = 19;
        private static final int TEA_MSG_NEW_STREAM_COME = 32;
        private static final int TEA_MSG_ERROR = 300;
        private static final int TEA_VPLAYER_MESSAGE_SURFACEVIEW_INVALID = 201;
        private static final int TEA_MSG_REOPEN = 24;
        private static final int TEA_MSG_ON_MAIN_THREAD_CALL_METHOD = 31;
        private static final int TEA_MSG_GET_DLNA_NEW_URL = 100;
        private static final int TEA_MSG_ENCODE_GIF_COMPLETE = 300;
        private static final int TEA_MSG_CACHE_TYPE = 101;
        private static final int TEA_MSG_ON_AUDIO_DATA = 200;
    }

    /**
     * Decoder types sent to SelectPlayerType and received in CURRENT_PLAYER_TYPE messages.
     */
    private static class PlayerType {
        private static final int UNKNOWN_PLAYER = 0;
        private static final int HARDWARE_MC_PLAYER = 1;
        private static final int HARDWARE_PLAYER = 2;
        private static final int SOFTWARE_PLAYER = 8;
        private static final int SYSTEM_PLAYER = 4;
        private static final int HEVC_PLAYER = 32;
    }

    /**
     * Runs once on the timer thread 200 ms after the last seekTo. It seeks to the newest mLastSec
     * and then cancels and drops the shared timer, so the next seek creates a new one.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            doSeek(mLastSec);
            mSeekTimer.cancel();
            mSeekTimer = null;
        }
    }

    /**
     * Sends the pending seek from the timer thread. For p2p it first polls once a second until
     * every earlier seek has been confirmed. It sends only in states 4 to 10, setting State to 5
     * and marking the surface for re-handover. For example, the first p2p seek raises semp to 1,
     * and a second seek waits until a positive BUF_PERCENT brings semp back to 0.
     */
    private boolean doSeek(int msec) {
        DLog.v(TAG, "doSeek, State:" + State);

        is_doSeeking = 1;

        if (is_p2p_online) {
            while (semp > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (State >= 4 && State < 11) {
            DLog.v(TAG, "in doSeek()");
            State = 5; // 开始拖动
            mShouldCallViewReady = true; //需要CallViewReady
            is_doSeeking = 0;
            semp++;  //表示发送了一次拖动
            SeekMovie(playerHandle, mLastSec);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Call types sent with MAIN_THREAD_CALL_METHOD events; CALL_PLAY_NEXT also sets
     * mShouldCallViewReady.
     */
    private static class OnMainThreadCallType {
        private static final int CALL_PLAY_NEXT = 1;
    }

}
