package com.nj.baijiayun.module_public.manager;

/**
 * What the app keeps while it runs and is told of by push: a pushed message is one more unread
 * message; when the last screen closes, the count is left to be loaded again at the next start.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Counts up in memory without reloading; the count lasts only until onAppExit or the next
     * load.
     */
    public void onUmengMessage() {
        MessageManager messages = MessageManager.getInstance();
        messages.setUnreadCount(messages.getUnreadCount() + 1);
    }

    /**
     * Zero until the count is loaded again.
     */
    public void onAppExit() {
        MessageManager.getInstance().setUnreadCount(0);
    }
}
