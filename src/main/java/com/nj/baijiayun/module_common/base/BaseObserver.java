/*
 * Turns each emitted response into a success or failure callback. Status 200 goes to onSuccess,
 * any other status becomes onFailure carrying the response message, and stream errors are mapped
 * by ErrorMapper before reaching onFailure.
 */
package com.nj.baijiayun.module_common.base;

import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.module_common.error.ErrorMapper;
import com.nj.baijiayun.module_common.event.LoginRequiredEvent;

import io.reactivex.Observer;

/**
 * 进行异常处理
 */

public abstract class BaseObserver<T extends BaseResponse> implements Observer<T> {
    public abstract void onFailure(Exception e);

    public abstract void onSuccess(T t);

    public abstract void onStart();

    protected BaseObserver() {

    }

    @Override
    public void onNext(T t) {
        // Status 202 or 209 first posts a LoginRequiredEvent and then still reports failure, so
        // both the event listeners and onFailure run.
        if (t.isSuccess()) {
            onSuccess(t);
        } else if (t.isNeedLogin()) {
            EventBus.getDefault().post(new LoginRequiredEvent());
            onFailure(new Exception(t.getMsg()));
        } else {
            onFailure(new Exception(t.getMsg()));
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void onError(Throwable e) {
        Exception exception = ErrorMapper.map(e);
        onFailure(exception);
    }
}
