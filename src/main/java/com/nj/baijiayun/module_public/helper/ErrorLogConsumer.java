/*
 * An RxJava error consumer that writes each received Throwable to AppLogger at error level,
 * without rethrowing or otherwise handling it.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.logger.log.AppLogger;

import io.reactivex.functions.Consumer;

class ErrorLogConsumer implements Consumer<Throwable> {
    final RxErrorHelper owner;

    ErrorLogConsumer(RxErrorHelper owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        AppLogger.e(throwable);
    }
}
