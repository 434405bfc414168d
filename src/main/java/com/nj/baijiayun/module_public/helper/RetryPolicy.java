package com.nj.baijiayun.module_public.helper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * retryWhen policy of the settings requests: retries a failed request up to three times, one second
 * apart, then lets the error through.
 */
public class RetryPolicy implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;
    /**
     * Counts every error of the subscription and never resets, so each request needs its own
     * instance.
     */
    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Errors 1 to 3 each retry after a one-second timer; the fourth is passed on.
        return errors.flatMap(e -> ++retries > MAX_RETRIES ? Observable.error(e) : Observable.timer(1, TimeUnit.SECONDS));
    }
}
