/*
 * Holds one process-wide SDK version string, which stays empty until setSdkVersion stores another.
 */
package com.baijiayun.livecore.utils;

public class LPSdkVersionUtils {

    private static String sdkVersion = "";

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }
}
