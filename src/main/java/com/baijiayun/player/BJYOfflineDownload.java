/*
 * Wraps the native P2P download server in a lazily created singleton. Its constructor loads the
 * player library and fixes a support flag from player support and the MultiPlayerConfig P2P load
 * flag. Most methods return a fixed value when that flag is false. init starts the server once,
 * and a link error or exception during it clears the flag for all later calls.
 */
package com.baijiayun.player;

public class BJYOfflineDownload {
    private final static String TAG = "SohuOfflineDownload";

    private boolean is_init = false;
    private static BJYOfflineDownload mInstance = null;
    private static boolean supportP2PDownload = false;

    public static class SHNetType {
        public final static int SHNET_NONE = 0;
        public final static int SHNET_WIRELINE = 1;
        public final static int SHNET_WIFI = 2;
        public final static int SHNET_3G = 3;
        public final static int SHNET_2G = 4;
    }

    public static class SohuPlatformType {
        public final static int PLATFORM_ANDROID_PHONE = 4;
        public final static int PLATFORM_ANDROID_PAD = 5;
        public final static int PLATFORM_ANDROID_TV = 6;
    }

    public static BJYOfflineDownload getInstance() {
        return BJYOfflineDownload.SingletonContainer.instance;
    }

    public long init(String p2pKey, String p2pVersion, String p2pConfig, String deviceID, int platform,
                     int osVersion, int connectType, String userId) {
        // Returns -1 when unsupported, and 0 without a native call once an earlier init has
        // succeeded.
        if (!supportP2PDownload) {
            return -1;
        }
        if (is_init) {
            return 0;
        }
        try {
            long result = initServer(p2pKey, p2pVersion, p2pConfig, deviceID, platform, osVersion, connectType, userId);
            DLog.v(TAG, "P2PDownload:init ret = " + result);
            // Only 0 marks the server as started; other codes are returned, and a later init tries
            // again.
            if (result == 0) {
                is_init = true;
            }
            return result;
        } catch (UnsatisfiedLinkError e) {
            DLog.i(TAG, "UnsatisfiedLinkError e.toString():" + e.toString());
            DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():" + e.getMessage());
            // Clearing the flag makes later calls return early, while this call itself falls
            // through to return 0.
            supportP2PDownload = false;
        } catch (Exception e) {
            DLog.i(TAG, "Exception:" + e.toString());
            supportP2PDownload = false;
        }
        return 0;
    }

    public void uninit() {
        if (!supportP2PDownload) {
            return;
        }
        uninitServer();
    }

    public boolean setP2PHost(String szHost) {
        int ret = setHost(szHost);
        // Any nonzero native result gives true and 0 gives false; no support check is made first.
        return ret == 0 ? false : true;
    }

    public short getDownloadServerPort() {
        if (!supportP2PDownload) {
            // The -1 is narrowed to short, so callers see -1 as the port.
            return -1;
        }
        return getServerPort();
    }

    public long getCellularBytes() {
        if (!supportP2PDownload) {
            return 0;
        }
        long size = getP2PCellularBytes();
        DLog.i(TAG, "getCellularBytes = " + size);
        return size;
    }

    public void p2pSetNetworkType(int netType, int useP2p, String ip) {
        if (!supportP2PDownload) {
            return;
        }
        DLog.i(TAG, "p2pSetNetworkType:allowConnect = " + useP2p);
        onSetNetworkType(netType, useP2p, ip);
    }

    private static class SingletonContainer {
        private static BJYOfflineDownload instance = new BJYOfflineDownload();
    }

    private BJYOfflineDownload() {
        BJYInternalMediaPlayer.loadSo();
        // Read only here, so the P2P load flag must already be set when getInstance is first
        // called.
        supportP2PDownload = BJYInternalMediaPlayer.isSupportBJYPlayer() && BJYMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo;
    }

    private static native long initServer(String p2pKey, String p2pVersion, String p2pConfig, String deviceID, int platform,
                                          int osVersion, int connectType, String userId);

    private static native void uninitServer();

    private static native short getServerPort();

    private static native short setHost(String host);

    private static native long getP2PCellularBytes();

    private static native void onSetNetworkType(int nativeNetType, int allowP2P, String szIPAddress);
}
