package com.nj.baijiayun.module_public.helper.setting;

/**
 * Told when a settings task starts, and what it loaded or why it failed.
 */
public interface TaskListener<T> {
    /**
     * Called as the task begins, before success or error.
     */
    void onLoadStart();

    void onLoadSuccess(T data);

    void onLoadError(Exception e);
}
