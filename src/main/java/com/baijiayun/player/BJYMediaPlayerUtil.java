/*
 * Static helpers for the player cache and storage. Cache limits are stored only while no player is
 * open, and getters read them back. Cached files are cleared through a native call under the same
 * condition. Free space and the external storage path are looked up through Android.
 */
package com.baijiayun.player;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;

public class BJYMediaPlayerUtil {
    private final static String TAG = "BJYMediaPlayerUtil";
    public static int utilCacheSize;
    public static int utilCacheTime;
    public static String utilRootPath;

    public static void clearCachedFiles(String szRootPath) {
        // Returns early when the player library is unsupported, so the native call is not reached
        // then.
        if (!BJYInternalMediaPlayer.isSupportBJYPlayer()) {
            return;
        }
        try {
            if (TextUtils.isEmpty(szRootPath)) {
                DLog.e(TAG, "error: rootPath (" + szRootPath + ") is empty ");
                return;
            }
            //只有播放器全部关闭后才释放
            if (TeaPlayerManager.getInstance().getPlayerCount() == 0)
                clearCachedAllFiles(szRootPath);
        } catch (UnsatisfiedLinkError e) {
            // Reached when the native clear method cannot be linked; the error is only logged.
            DLog.i(TAG, "UnsatisfiedLinkError e.toString():" + e.toString());
            DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():" + e.getMessage());
        } catch (Exception e) {
            DLog.i(TAG, "Exception:" + e.toString());
        }
    }

    public static int getCacheSize() {
        return utilCacheSize;
    }

    public static int getCacheTime() {
        return utilCacheTime;
    }

    public static BigInteger getFreeSpaceSize(String szPath) {
        BigInteger value = BigInteger.valueOf(0);
        try {
            if (null != szPath && szPath.length() > 0) {
                StatFs sf = new StatFs(szPath);
                // Available blocks times block size, e.g. 1000 blocks of 4096 bytes gives 4096000.
                // A null or empty path, or any exception, leaves 0.
                value = BigInteger.valueOf(sf.getAvailableBlocks()).multiply(BigInteger.valueOf(sf.getBlockSize()));
            }
        } catch (Exception e) {
        }

        return value;
    }

    public static String getRootPath() {
        return utilRootPath;
    }

    /**
     * 获取SD卡的路径，未挂载时返回系统根目录
     *
     * @return
     */
    public static String getSdcardPath() {
        String szPath;
        String status = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(status)) {
            // 获取sdcard的路径：外存目录
            szPath = Environment.getExternalStorageDirectory().getPath();
            if (null == szPath || 0 >= szPath.length()) {
                return Environment.getRootDirectory().getPath();
            }

            File pathFile;
            // The separator is added only when missing, but File drops a trailing separator, so
            // the returned path ends without one.
            if (szPath.endsWith(File.separator)) {
                pathFile = new File(szPath);
            } else {
                pathFile = new File(szPath + File.separator);
            }
            if (!pathFile.exists()) {
                // Creates missing parent directories; the path is returned whether or not this
                // succeeds.
                pathFile.mkdirs();
            }

            return pathFile.getPath();
        } else {
            // sd卡的挂载条件不满足
            return Environment.getRootDirectory().getPath();
        }
    }

    public static void setMaxCacheSpace(int max_capacity, int max_days, String rootPath) {
        //只有播放器全部关闭后才能设置
        if (TeaPlayerManager.getInstance().getPlayerCount() == 0) {
            utilCacheSize = max_capacity;
            utilCacheTime = max_days;
            utilRootPath = rootPath;
        } else {
            // The earlier limits and root path are kept unchanged.
            DLog.e(TAG, "error: This method must be called before using the player");
        }
    }

    private static native void clearCachedAllFiles(String szRootPath);
}
