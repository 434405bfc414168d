/*
 * Writes one info log line with the device's maker, model, board and Android version, and one line
 * per codec saying whether it encodes or decodes, with its name and its supported MIME types.
 */
package com.baijiayun.bjyrtcengine.Tools;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import com.baijiayun.bjyrtcsdk.Util.LogUtil;

/**
 * Logs the device and its codecs when the engine starts.
 */
public class DeviceInfoHelper {
    private static final String TAG = "bjyrtc-DeviceInfoHelper";

    public static void printDeviceInfo() {
        LogUtil.i(TAG, "device: " + Build.MANUFACTURER + " " + Build.MODEL + ", board: " + Build.BOARD
                + ", android " + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")");
    }

    public static void printMediaCodecInfo() {
        // ALL_CODECS lists every codec on the device, not only the regular ones, so the log covers
        // all of them.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            LogUtil.i(TAG, (info.isEncoder() ? "encoder: " : "decoder: ") + info.getName()
                    + " " + String.join(",", info.getSupportedTypes()));
        }
    }
}
