/*
 * Wraps native DRM initialisation in a lazily created singleton whose constructor loads the player
 * library and records whether the player is supported.
 */
package com.baijiayun.player;

public class BJYDrm {
    private static final String TAG = "SohuDrm";
    private static boolean supportSohuDrm = false;

    public static BJYDrm getInstance() {
        DLog.v(TAG, "call SohuDrm getInstance");
        return BJYDrm.SingletonContainer.instance;
    }

    public long init(String config, String drm_data) {
        DLog.v(TAG, "call SohuDrm init1" + "supportSohuDrm=" + supportSohuDrm);
        // When the player is unsupported, the native call is skipped and -1 is returned.
        if (!supportSohuDrm) {
            return -1;
        }
        // Only a native result of 0 maps to 0; every other native value also gives -1.
        long ret = DRMInit(config, drm_data);
        if (ret == 0) {
            return 0;
        } else {
            return -1;
        }
    }

    private BJYDrm() {
        DLog.v(TAG, "call SohuDrm SingletonContainer");
        BJYInternalMediaPlayer.loadSo();
        supportSohuDrm = BJYInternalMediaPlayer.isSupportBJYPlayer();
    }

    private static class SingletonContainer {
        private static BJYDrm instance = new BJYDrm();
    }

    private static native long DRMInit(String config, String drm_data);
}
