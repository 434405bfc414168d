/*
 * Disposes a subscription, skipping null and already-disposed ones, so callers need no checks.
 */
package com.baijiayun.groupclassui.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
