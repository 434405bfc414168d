/*
 * Runs at most one native video transcode at a time on a background thread and reports the outcome
 * to one listener. getInstance must run first: its private constructor loads the native library
 * and sets supportVideoTransCode, and while that flag is false every other public method does
 * nothing. transcodeVideo starts a worker thread that stores the listener and paths in static
 * fields and has the native layer write to a ".tmp" file. The callback methods then use that
 * shared state: they rename the temp file onto the destination or delete it, notify the listener,
 * and clear the fields and mThread so a new transcode can start.
 */
package com.baijiayun.transcoder;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.DLog;

import java.io.File;

public class BJYMediaSoftTranscoder {

    private static final String TAG = BJYMediaSoftTranscoder.class.getSimpleName();
    private static final int MAXIMUM_THREAD = 1 ;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private volatile static BJYMediaSoftTranscoder sMediaTranscoder;
    /**
     * Non-null while a transcode is in progress; transcodeVideo refuses to start another until a
     * callback or cancelTranscode clears it.
     */
    private static Thread mThread;
    private static Listener mListener;
    private static String destPath;
    private static String tmpdestPath;
    /**
     * Set only by the constructor, so it stays false until getInstance has been called at least
     * once.
     */
    private static boolean supportVideoTransCode = false;

    private BJYMediaSoftTranscoder() {
        BJYInternalMediaPlayer.loadSo();
        supportVideoTransCode = BJYInternalMediaPlayer.isSupportBJYPlayer();
    }

    /**
     * Blocks the caller: asks the native side to stop, then joins the worker, so this returns only
     * after native_startTranscode has returned. Does nothing when no transcode is running or
     * support is off.
     */
    public static void cancelTranscode() {
        DLog.i(TAG, "cancelTranscode");
        // Local copy keeps the thread reference for join even if a callback sets mThread to null
        // in the meantime.
        Thread thread = mThread;
        if (supportVideoTransCode && thread != null) {
            BJYMediaSoftTranscoder.native_cancelTranscode();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mThread = null;
        }
    }

    /**
     * Ignores a null or empty path and a file that does not exist.
     */
    private static void deleteFile(String filePath) {
        if (filePath != null && filePath.length() != 0) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public static BJYMediaSoftTranscoder getInstance() {
        if (null == sMediaTranscoder)

        {
            synchronized (BJYMediaSoftTranscoder.class) {
                if (null == sMediaTranscoder)
                    sMediaTranscoder = new BJYMediaSoftTranscoder();
            }
        }
        return sMediaTranscoder;
    }

    /**
     * Removes the partial temp output and resets shared state only when a listener is registered;
     * mThread is cleared in every case.
     */
    static void onTranscodeCanceled() {
        DLog.i(TAG, "onTranscodeCanceled");
        if (mListener != null) {
            deleteFile(tmpdestPath);
            mListener.onTranscodeCanceled();
            mListener = null;
            destPath = null;
            tmpdestPath = null;
        }
        mThread = null;
    }

    /**
     * The native side wrote to tmpdestPath; renaming it onto destPath makes the output appear at
     * the requested path only after completion, e.g. "/v/out.mp4.tmp" becomes "/v/out.mp4".
     */
    static void onTranscodeCompleted() {
        DLog.i(TAG, "onTranscodeCompleted");
        if (mListener != null) {
            File tmpFile = new File(tmpdestPath);
            File oldFile = new File(destPath);
            tmpFile.renameTo(oldFile);
            DLog.i(TAG, "onTranscodeCompleted renameTo");
            mListener.onTranscodeCompleted();
            mListener = null;
            destPath = null;
            tmpdestPath = null;
        }
        mThread = null;
    }

    /**
     * Unlike the other callbacks, this one acts only while mThread is non-null, so a failure
     * reported after cancelTranscode has cleared mThread is ignored.
     */
    static void onTranscodeFailed(int errorCode) {
        DLog.i(TAG, "onTranscodeFailed");
        if (mThread != null) {
            if (mListener != null) {
                deleteFile(tmpdestPath);
                mListener.onTranscodeFailed(errorCode);
                mListener = null;
                destPath = null;
                tmpdestPath = null;
            }
            mThread = null;
        }
    }

    /**
     * Only forwards the value; it changes no state, so progress stops reaching a listener once a
     * final callback has dropped it.
     */
    static void onTranscodeProgress(double progress) {
        DLog.i(TAG, "onTranscodeProgress:" + progress);
        if (mListener != null) {
            mListener.onTranscodeProgress(progress);
        }
    }

    public static void setBitRate(long bitRate) {
        DLog.i(TAG, "setBitRate");
        if (supportVideoTransCode) {
            BJYMediaSoftTranscoder.native_setBitRateTranscode(bitRate);
        }
    }

    /**
     * Both values go to the native layer unchanged; the call is ignored while support is off.
     */
    public static void setCrop(long l, long l2) {
        DLog.i(TAG, "setCrop");
        if (supportVideoTransCode) {
            BJYMediaSoftTranscoder.native_setCropTranscode(l, l2);
        }
    }

    public static void setScale(long l, long l2) {
        DLog.i(TAG, "setScale");
        if (supportVideoTransCode) {
            BJYMediaSoftTranscoder.native_setScaleTranscode(l, l2);
        }
    }

    /**
     * Returns silently, without notifying the listener, when support is off or a transcode is
     * running. Example: outPath "/v/out.mp4" makes the native side write "/v/out.mp4.tmp".
     */
    public static void transcodeVideo(final String inPath, final String outPath, final Listener listener) {
        DLog.i(TAG, "transcodeVideo");
        // While a transcode is running, the busy check below makes a second call return.
        if (false == supportVideoTransCode) {
            return;
        }
        if (mThread != null) {
            return;
        }

        DLog.i(TAG, "transcodeVideo3");
        // mThread is assigned before start, so the busy check and the non-null check in
        // onTranscodeFailed both see a running transcode.
        mThread = new Thread() {
            public void run() {
                // The shared fields are set on the worker before the native call, so they are in
                // place before any callback reads them.
                BJYMediaSoftTranscoder.mListener = listener;
                BJYMediaSoftTranscoder.destPath = outPath;
                BJYMediaSoftTranscoder.tmpdestPath = outPath + ".tmp";
                BJYMediaSoftTranscoder.native_startTranscode(inPath, tmpdestPath);
            }
        };
        if (mThread != null) {
            mThread.start();
        }
    }

    private static native void native_cancelTranscode();

    private static native void native_setBitRateTranscode(long bitRate);

    private static native void native_setCropTranscode(long n, long n2);

    private static native void native_setScaleTranscode(long n, long n2);

    private static native void native_startTranscode(String inPath, String outPath);

    /**
     * After the cancel, complete or fail callback the listener reference is cleared, so each
     * transcode ends with at most one final callback.
     */
    public interface Listener {
        void onTranscodeCanceled();

        void onTranscodeCompleted();

        void onTranscodeFailed(int errorCode);

        void onTranscodeProgress(double progress);
    }
}
