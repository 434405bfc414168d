// Stand-in for the vendor websocket wrapper's listener (not served): what the socket tells its owner.
package com.baijiahulian.common.networkv2_ws;

import okio.ByteString;

public interface BJWebSocketListener {

    void onStateChanged(BJWebSocketClient client, BJWebSocketClient.State state);

    void onMessage(BJWebSocketClient client, ByteString bytes);

    void onMessage(BJWebSocketClient client, String text);

    void onClose(BJWebSocketClient client);

    void onFailure(BJWebSocketClient client, Throwable t);

    void onSentMessageFailure(BJWebSocketClient client, BJMessageBody body);

    void onReconnect(BJWebSocketClient client);
}
