package com.baijiayun.livecore.viewmodels.debug;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

/** A media link that can be switched from the debug panel, and tells when its state shows. */
public interface IDebugLink {

    /**
     * Typed with a wildcard, so callers can subscribe but cannot push values of their own into it.
     */
    PublishSubject<?> getDebugPublishSubject();

    Flowable<Boolean> getObservableDebugStateUI();
}
