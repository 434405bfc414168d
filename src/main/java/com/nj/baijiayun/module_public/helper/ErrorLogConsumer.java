package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.logger.log.AppLogger;

import i.a.d.g_2;

/**
 * Logs every error passed to it through AppLogger and throws nothing itself.
 */
class ErrorLogConsumer implements g_2<Throwable> {
    final RxErrorHelper owner;

    ErrorLogConsumer(RxErrorHelper owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        AppLogger.e(throwable);
    }
}
