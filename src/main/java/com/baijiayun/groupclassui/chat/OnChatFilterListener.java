package com.baijiayun.groupclassui.chat;

/**
 * 消息过滤回调
 */
public interface OnChatFilterListener {
    /**
     * 自己控制消息发送
     *
     * @param message 发送的消息
     * @return true表示消息被拦截处理了，false表示消息正常发送
     */
    boolean onChatFilterListener(String message);
}
