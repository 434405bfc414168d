package com.baijiayun.playback.ppt.animppt;

import com.baijiayun.playback.PBRoom;

/**
 * Presenter for the animated PPT page; onJSCallBack takes raw JSON strings from the page.
 */
public interface LPAnimPPTContract$Presenter {

    void start();

    void destroy();

    void onPageSize(int width, int height);

    void onJSCallBack(String string);

    void setPBRoom(PBRoom pbRoom);
}
