package com.baijiayun.livecore.utils;

import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

public class LPFlowable {
    public static <T> Flowable<T> create(FlowableOnSubscribe<T> action) {
        // Always passes LATEST as the second argument of Flowable.a.
        return Flowable.create(action, io.reactivex.BackpressureStrategy.LATEST);
    }
}
