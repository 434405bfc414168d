package com.baijiayun.playback.util;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

/**
 * Small RxJava helpers shared by the playback room and its view models.
 */
public class LPRxUtils {

    public static void dispose(Disposable disposable) {
        // With null or already disposed, nothing happens, so calling it more than once is allowed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * An emitter whose subscriber has gone away takes no error, so RxJava does not report it as
     * undeliverable.
     */
    public static void onError(ObservableEmitter<?> emitter, Throwable throwable) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }
}
