/*
 * Android helpers for the playback layer: they check whether an Activity is still usable, escape
 * header text, hash strings, turn failures into LPError values and assemble a user-agent string.
 * getUAString gets the UI version from getUiSdkVersion, which reads it from manifest metadata and
 * caches it in sUiSdkVersion.
 */
package com.baijiayun.playback.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.playback.context.LPError;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

public class PBUtils {

    public static String sUiSdkVersion = "";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isActivityDestroyed(Activity activity) {
        // Below API 17 isDestroyed does not exist, so the short-circuit returns false there
        // without calling it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * Escapes every character outside printable ASCII as \\uXXXX.
     */
    public static String encodeHeadInfo(String value) {
        StringBuffer sb = new StringBuffer();
        int len = value.length();
        char ch;
        int maxAscii = 127;
        int minAscii = 0x1f;
        for (int i = 0; i < len; i++) {
            ch = value.charAt(i);
            if (ch <= minAscii || ch >= maxAscii) {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 lowercase hex characters; MD5 and UTF-8 are required
     * on every Java platform, so the catch is treated as impossible and rethrown as
     * AssertionError.
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            return ByteString.of(bytes).hex();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }

    }

    public static LPError convertException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            // Code -1 or no response at all is reported as a fixed -1 error whose message says the
            // connection timed out and the network should be checked; otherwise the HTTP code and
            // message are kept.
            if (exception.getCode() == -1 || exception.getResponse() == null) {
                return new LPError(-1, "连接超时，请检查网络连接");
            }
            return new LPError(exception.getCode(), exception.getMessage());
        } else if (throwable instanceof LPError) {
            // An existing LPError is returned as is, not wrapped.
            return (LPError) throwable;
        } else {
            return LPError.getNewError(throwable);
        }
    }

    public static String getUAString(Context context) {
        StringBuilder agent = new StringBuilder();
        try {
            // Produces
            // brand|model-android-release|packageName:…|packageVersion:…|VideoPlayerCore:2.3.6|VideoPlayerUI:…;
            // if the package lookup fails, the string ends after packageName:.
            agent.append(Build.BRAND).append("|").append(Build.MODEL).append("-android")
                    .append("-").append(Build.VERSION.RELEASE).append("|").append("packageName:");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            agent.append(packageInfo.packageName).append("|").append("packageVersion:")
                    .append(packageInfo.versionName)
                    .append("|VideoPlayerCore:")
                    .append("2.3.6")
                    .append("|VideoPlayerUI:")
                    .append(getUiSdkVersion(context));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return agent.toString();
    }

    public static String getUiSdkVersion(Context context) {
        // Looks up the manifest only while the cache is empty. A failed lookup, including absent
        // metadata, caches unknown for good, but a missing VideoPlayerUIVersion key stores null,
        // which still counts as empty and is retried on the next call.
        if (TextUtils.isEmpty(sUiSdkVersion)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                sUiSdkVersion = info.metaData.getString("VideoPlayerUIVersion");
            } catch (Exception e) {
                e.printStackTrace();
                sUiSdkVersion = "unknown";
            }
        }
        return sUiSdkVersion;
    }

    /**
     * Non-Activity contexts are always accepted; an Activity must not be finishing, and from API
     * 17 it must also not be destroyed.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return !activity.isDestroyed() && !activity.isFinishing();
            }
            return !activity.isFinishing();
        }
        return true;
    }
}
