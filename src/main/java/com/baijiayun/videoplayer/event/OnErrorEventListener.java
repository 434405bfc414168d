/*
 * Receives error events as an int code plus a Bundle, with two predefined negative codes.
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    int ERROR_EVENT_COMMON = -88011;
    int ERROR_EVENT_HTTP_ERROR = -88019;

    void onErrorEvent(int eventCode, Bundle data);
}
