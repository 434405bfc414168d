/*
 * Groups integer codes for player states, carrier type, decoder type and errors, plus shared
 * mutable load flags and a version string.
 */
package com.baijiayun.player;

public class BJYMediaPlayerConstants {
    /**
     * States are numbered 0 to 12 in the order listed.
     */
    public static class PlayerState {
        public static final int STATE_IDLE = 0;
        public static final int STATE_INITIALIZED = 1;
        public static final int STATE_OPENING = 2;
        public static final int STATE_OPENED = 3;
        public static final int STATE_SEEKING = 4;
        public static final int STATE_BUFFERING = 5;
        public static final int STATE_PAUSED = 6;
        public static final int STATE_PLAY_WAIT = 7;
        public static final int STATE_PLAYING = 8;
        public static final int STATE_PLAY_COMPLETE = 9;
        public static final int STATE_ERROR = 10;
        public static final int STATE_CLOSED = 11;
        public static final int STATE_END = 12;
    }

    public static class OperatorType {
        public static final int UNKNOWN = 0;
        public static final int CHINA_UNICOM = 1;
    }

    public static class DecoderType{
        /**
         * Unknown is -1, so 0 means the normal decoder rather than an unset value.
         */
        public static final int DECODER_TYPE_UNKNOWN = -1;
        public static final int DECODER_TYPE_NORMAL = 0;
        public static final int DECODER_TYPE_HARDWARE = 1;
    }

    public static class Error {

        // The file provided is not a recognised video file.
        public static final int OPEN_ERR_FORMAT = 1;
        // The file has been truncated or is inaccessible.
        public static final int OPEN_ERR_IO = 2;
        // The server did not respond within the given interval.
        public static final int OPEN_ERR_TIMEOUT = 3;
        /**
         * Covers open failures not described by codes 1 to 3.
         */
        public static final int OPEN_ERR_UNKNOWN = 4;

        public static final int OPEN_PATH_ERR = 10087;
        /**
         * Shares the value 10087 with OPEN_PATH_ERR, so both must be handled by one case in a
         * switch.
         */
        public static final int OPEN_LOCAL_ERR = 10087;  //本地离线播放错误
        public static final int NETWORK_ERR = 10088;
        public static final int OPEN_M4U8_ERR = 10089;
        public static final int SURFACEVIEW_INVALID = 10090;

    }

    public static class MultiPlayerConfig {
        /**
         * Public mutable statics. isLoadP2PSo is read once, when the BJYOfflineDownload singleton
         * is built, so it must be set before that.
         */
        public static int player[] = {0, 0};
        public static boolean isLoadSo = false;
        public static boolean isLoadP2PSo = false;
    }

    public final static String version = "1.1.0";

}
