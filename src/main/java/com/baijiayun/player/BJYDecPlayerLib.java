/*
 * Runs a one-time native resource decode on a background thread through a lazily created singleton
 * whose constructor loads the native library. decLib starts the worker, and isSuccessed blocks
 * until the worker finishes, then reports the result. An optional callback receives the same
 * result on the worker thread. The worker and its callers share the decode result field.
 */
package com.baijiayun.player;

public class BJYDecPlayerLib {

    private static final String TAG = "BJYDecPlayerLib";

    private boolean mDecRet = false;
    private Thread mDecLibThread = null;
    SohuDecSoCallback mDecCallbakc;

    interface SohuDecSoCallback {
        void decSoFinish(boolean success);
    }

    static BJYDecPlayerLib getInstance() {
        return BJYDecPlayerLib.SingletonContainer.instance;
    }

    String curVersion() {
        return BJYDecRes.version();
    }

    /**
     * Ignored while an earlier worker is still recorded. Only isSuccessed clears that reference,
     * so a second decode needs an isSuccessed call in between.
     */
    void decLib(String srcFile, String outPath){
        if (null != mDecLibThread) {
            return;
        }
        mDecLibThread = new Thread(new DecLibThread(srcFile,outPath));
        mDecLibThread.start();
    }

    boolean isSuccessed() {
        if (null != mDecLibThread) {
            try {
                // Blocks until the worker's run has returned, so mDecRet then holds its result.
                mDecLibThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mDecLibThread = null;
        } else {
            return mDecRet;
        }

        return mDecRet;
    }

    void setDecCallback(SohuDecSoCallback cb) {
        mDecCallbakc = cb;
    }

    private static class SingletonContainer {
        private static BJYDecPlayerLib instance = new BJYDecPlayerLib();
    }

    private BJYDecPlayerLib(){
        BJYDecRes.loadLib();
    }

    class DecLibThread implements Runnable{
        private String src_file = "";
        private String out_path = "";

        public DecLibThread(String srcFile, String outPath) {
            src_file = srcFile;
            out_path = outPath;
        }

        public void run() {
            // Once a decode has succeeded, later workers skip the native call and keep true.
            if (mDecRet) {
                return;
            }
            long start = System.currentTimeMillis();
            mDecRet = BJYDecRes.resDecode(src_file, out_path);
            long end = System.currentTimeMillis();
            if (mDecRet) {
                DLog.i(TAG, "so res decode success!!! decode time = " + (end - start));
            } else {
                DLog.i(TAG, "so res decode failed!!!");
            }
            if (null != mDecCallbakc) {
                mDecCallbakc.decSoFinish(mDecRet);
            }
        }
    }
}
