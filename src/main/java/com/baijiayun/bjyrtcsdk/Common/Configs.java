/*
 * Holds SDK-wide constants: the signalling endpoint, the SDK version string, a protocol name, an
 * encoded public key and a board list. It also holds the enums for SFU session state and
 * connection state.
 */
package com.baijiayun.bjyrtcsdk.Common;

public class Configs {
    public static final String SIGNALING_URL = "wss://signal.example:3010";//信令服务器地址
    public static final String VERSION_NUMBER = "1.0.85";//SDK版本号
    public static final String LIVEPLAYER_PROTOCOL = "rtcat-protocol";
    public static final String PUBLIC_KEY="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3HMB4ZxYBKLf+hQdbQ3iswXSkxqKqoYLpyb2zWWkx3a/tILV0HMVyZHkL0IE5fliJ87M3jf5LZzxF6Es5w1Ulte8Qx34Sg9Y9o6AqqJ8muDFY2vC819u2axJA30P7QQicuU4ERD4P7bRPWMVpBw9L/Jc7NbWQTRM7OmJlU9qVYxP1KpFclsNQngh7fqObHkSd5w4WFS12clHNII/zwP0W4aDgm3juSI3IBd6kup46o1t1s7SoV7kcElnOlboWFSG6/ZMjkyZOP+X7OssyCxHlDWWIE3A5AfAeQOwIaXIXfGHMXwylhnvAGxfV+AjUImOW6JJolQeu782azI1s/nUuwIDAQAB";
    /**
     * The array is empty, so any membership check against it finds no board.
     */
    public static final String[] VP8_HW_EXCEPTION_BOARDS={};
    public enum SFUSessionState{
        INIT,
        CONNECTED,
        DISPOSED,
        DISCONNECTED,
    }

    public enum ConnectState {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }
}
