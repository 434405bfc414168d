package com.baijiayun.playback.dataloader;

/**
 * A task's stages in declared order: PENDING, RUNNING, FINISHED.
 */
public class BJAsyncTask {

    /**
     * Indicates the current status of the task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that the task has finished.
         */
        FINISHED,
    }
}
