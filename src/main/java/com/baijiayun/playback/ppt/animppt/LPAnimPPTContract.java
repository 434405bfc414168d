/*
 * Links the animated PPT page view with its presenter. The presenter is bound to a playback room,
 * has start and destroy, and takes the page size and JavaScript callbacks. The view is asked to
 * run JavaScript and gets size, page count, navigation and load events.
 */
package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.PBRoom;

/**
 * The animated PPT page's view and its presenter.
 */
public interface LPAnimPPTContract {

    interface View {

        void callJS(String string);
        void onPageSize(int width, int height, boolean isOld);
        void onMaxPageChanged(int max, boolean hasPrePage, boolean hasNextPage);
        void onPageChangeStart(boolean isStepChange);
        void onPageChangeFinish(LPAnimChangeModel lpAnimChangeModel);
        void onPageCountChange(String docId, int pageCount);
        void onLoadFinish();
    }

    interface Presenter {

        void start();

        void destroy();

        void onPageSize(int width, int height);

        void onJSCallBack(String string);

        void setPBRoom(PBRoom pbRoom);
    }
}
