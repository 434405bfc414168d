/*
 * Declares one callback reporting a GIF encode's completion code.
 */
package com.baijiayun.player;

public interface BJYMediaRecordListener {
    void onEncodeGifComplete(int code);
}
