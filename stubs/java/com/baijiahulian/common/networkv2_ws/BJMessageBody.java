// Stand-in for the vendor websocket wrapper's queued frame (not served): one text message.
package com.baijiahulian.common.networkv2_ws;

public class BJMessageBody {

    private final String content;

    public BJMessageBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
