package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;

import io.reactivex.disposables.CompositeDisposable;

/** A view model of the room: it reaches the room through its context. */
public class LPBaseViewModel {

    /**
     * Subscriptions added here end in destroy(); clear() rather than dispose() keeps the container
     * usable for new ones.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final LPSDKContext sdkContext;

    public LPBaseViewModel(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public LPSDKContext getLPSDKContext() {
        return sdkContext;
    }

    /**
     * Start and stop do nothing here; subclasses override them.
     */
    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
        compositeDisposable.clear();
    }
}
