/*
 * Pairs a background step with a main-thread step in one runnable.
 */
package com.baijiayun.playback.dataloader;

public class DispatchAsync {

    /**
     * 分别在后台线程和主线程执行的任务
     */

    public interface DispatchRunnable {
        void runInBackground();

        void runInMain();
    }
}
