/*
 * Wraps Flowable.create with BackpressureStrategy.LATEST, so a slow subscriber keeps only the
 * newest undelivered item.
 */
package com.baijiayun.playback.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

public class LPFlowable {
    public static <T, E extends FlowableOnSubscribe<T>> Flowable<T> create(E flowableOnSubscribe) {
        return Flowable.create(flowableOnSubscribe, BackpressureStrategy.LATEST);
    }
}
