package com.nj.baijiayun.basic.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * Binds a stream to a lifecycle: {@code .as(RxLifeHelper.bind(owner))} ends the stream when the
 * owner is destroyed, so its observer is not called on a dead screen.
 */
public class RxLifeHelper {

    public static <T> ObservableConverter<T, Observable<T>> bind(LifecycleOwner owner) {
        // takeUntil completes the stream downstream at the first ON_DESTROY and disposes the
        // upstream.
        return upstream -> upstream.takeUntil(destroyed(owner));
    }

    private static Observable<Object> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
            };
            // An owner already destroyed will never send ON_DESTROY again, so the stream ends at
            // once.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            owner.getLifecycle().addObserver(observer);
            // When the stream ends first, the observer is removed, so the lifecycle does not keep
            // holding it.
            emitter.setCancellable(() -> owner.getLifecycle().removeObserver(observer));
        });
    }
}
