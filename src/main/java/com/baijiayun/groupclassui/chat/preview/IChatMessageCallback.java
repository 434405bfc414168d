package com.baijiayun.groupclassui.chat.preview;

import java.util.List;

/**
 * What the chat window asks of the screen hosting it: send a picked image, and show chat images large.
 */
public interface IChatMessageCallback {

    void onPickImage(String path);

    /**
     * index is the position in urls to show first.
     */
    void displayImage(List<String> urls, int index);
}
