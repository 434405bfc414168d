package com.nj.baijiayun.module_public.helper;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Installs the app-wide handler of Rx errors that no subscriber took, which logs them instead of
 * letting them crash the app.
 */
public class RxErrorHelper {
    public static void init() {
        // Replaces any global Rx error handler set before; call it once at app start.
        RxJavaPlugins.setErrorHandler(new ErrorLogConsumer(new RxErrorHelper()));
    }
}
