/*
 * Lists the five lifecycle states a websocket connection can report.
 */
package com.baijiayun.bjyrtcsdk.Util.Websocket;

public enum WebSocketState {

    CREATED,

    CONNECTING,

    OPEN,

    CLOSING,

    CLOSED;
}
