package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.context.LPConstants;

import io.reactivex.disposables.Disposable;

/** The newest request to play a user's stream, waiting for its answer. */
public class LPMediaSubscribeCacheModel {
    public String session;
    public LPConstants.LPMediaType type;
    /**
     * Disposing it stops waiting for the answer to this request.
     */
    public Disposable subscriptionOfMediaSubscribe;
}
