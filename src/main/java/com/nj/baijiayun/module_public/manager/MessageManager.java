package com.nj.baijiayun.module_public.manager;

/**
 * The signed-in user's count of unread messages, as last loaded.
 */
public class MessageManager {
    private static final MessageManager instance = new MessageManager();
    /**
     * In memory only; zero until loaded, and AppManager.onUmengMessage adds one per pushed
     * message.
     */
    private int unreadCount;

    public static MessageManager getInstance() {
        return instance;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
