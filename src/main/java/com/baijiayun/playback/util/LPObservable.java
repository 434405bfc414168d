package com.baijiayun.playback.util;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * Observables have no backpressure, unlike LPFlowable, which keeps only the latest item.
 */
public class LPObservable {
    public static <T> Observable<T> create(ObservableOnSubscribe<T> observableOnSubscribe) {
        return Observable.create(observableOnSubscribe);
    }
}
