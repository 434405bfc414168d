/*
 * Declares a presenter's lifecycle hooks (subscribe, unsubscribe, destroy) and a setter for the
 * room router listener.
 */
package com.baijiayun.videoplayer.ui.base;

import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;

public interface BasePresenter {

    void subscribe();

    void unSubscribe();

    void destroy();

    void setRouter(PBRoomRouterListener routerListener);

}
