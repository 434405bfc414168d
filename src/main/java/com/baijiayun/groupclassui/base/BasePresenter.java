package com.baijiayun.groupclassui.base;

import com.baijiayun.groupclassui.global.IRouter;

/**
 * A window's presenter: BaseWindow hands it the router, then subscribes it, and destroys it with the window.
 */
public interface BasePresenter {

    /**
     * Called before subscribe, so subscribe can use the router.
     */
    void setRouter(IRouter router);

    void subscribe();

    void destroy();
}
