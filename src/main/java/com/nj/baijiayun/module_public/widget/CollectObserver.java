/*
 * Reports a collect or cancel-collect request back to a CollectView. On success it sets the view's
 * collected state to the flag fixed at construction, and on failure it toasts the exception
 * message in the view's context. The subscribe, start and complete hooks are left empty.
 */
package com.nj.baijiayun.module_public.widget;

import com.google.gson.JsonElement;
import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;

import io.reactivex.disposables.Disposable;

/**
 * The answer to CollectView's collect (or cancel) request: the view shows the new state, or the
 * server's message.
 */
class CollectObserver extends BaseObserver<BaseResponse<JsonElement>> {
    final CollectView view;
    /**
     * The state applied on success: true from the one-argument constructor, false for the cancel
     * observer, which passes false.
     */
    private final boolean collected;

    CollectObserver(CollectView view) {
        this(view, true);
    }

    CollectObserver(CollectView view, boolean collected) {
        this.view = view;
        this.collected = collected;
    }

    /**
     * The Disposable is not kept, so this observer cannot end the request itself.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(BaseResponse<JsonElement> response) {
        view.setCollected(collected);
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtils.show(view.getContext(), e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
