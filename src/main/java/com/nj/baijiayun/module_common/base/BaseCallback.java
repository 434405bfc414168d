/*
 * Fills in the stream callbacks with no-ops, so a subclass only supplies onSuccess and onFailure;
 * the Disposable is not kept.
 */
package com.nj.baijiayun.module_common.base;

import io.reactivex.disposables.Disposable;

/**
 * 简单的callback 如果下面OnFailure返回异常
 */

public abstract class BaseCallback<T extends BaseResponse> extends BaseObserver<T> {
    @Override
    public void onStart() {
        // 空的方法 也不需要onStart
    }
    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
