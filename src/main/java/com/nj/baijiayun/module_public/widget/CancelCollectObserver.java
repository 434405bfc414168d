package com.nj.baijiayun.module_public.widget;

/**
 * The answer to CollectView's cancel request: the view shows the new state, or the server's message.
 */
class CancelCollectObserver extends CollectObserver {

    /**
     * On success this marks the view as not collected. A failure shows the same toast as a
     * collect.
     */
    CancelCollectObserver(CollectView view) {
        super(view, false);
    }
}
