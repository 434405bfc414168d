/*
 * A process-wide flag, false until setNoticeEnabled is called; nothing saves it, so it resets each
 * run.
 */
package com.nj.baijiayun.module_public.manager;

/**
 * Whether the school sends the app message notices.
 */
public class NoticeManager {
    private static final NoticeManager instance = new NoticeManager();
    private boolean noticeEnabled;

    public static NoticeManager getInstance() {
        return instance;
    }

    public boolean isNoticeEnabled() {
        return noticeEnabled;
    }

    public void setNoticeEnabled(boolean noticeEnabled) {
        this.noticeEnabled = noticeEnabled;
    }
}
