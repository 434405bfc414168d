package com.nj.baijiayun.imageloader.callback;

/**
 * @description 加载回调
 */
public interface LoadCallback<T> {

    //开始准备加载
    void onStart();

    /**
     * 加载异常时被调用
     *
     * @param e 异常
     */
    boolean onError(Exception e);

    /**
     * 加载完成时被调用
     *
     * @param resource 资源
     */
    boolean onSuccess(T resource);

}
