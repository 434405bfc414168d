/*
 * Callbacks an H5 courseware view uses for load events and outgoing messages.
 */
package com.baijiayun.groupclassui.window.ppt.h5ppt;

public interface H5PPTEventCallback {
    void onPageLoadFinish();
    void send(String message);
    void onPageLoadError(int errorCode, String description);
}
