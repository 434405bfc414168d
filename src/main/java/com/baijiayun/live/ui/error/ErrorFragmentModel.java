package com.baijiayun.live.ui.error;

/**
 * What the error pad says: a title, the reason, and whether the room can only be left (no retry).
 */
public class ErrorFragmentModel {
    private final String title;
    private final String content;
    /**
     * When true, retry leaves the room instead of entering it again.
     */
    private final boolean showFinish;

    public ErrorFragmentModel(String title, String content, boolean showFinish) {
        this.title = title;
        this.content = content;
        this.showFinish = showFinish;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean showFinish() {
        return showFinish;
    }
}
