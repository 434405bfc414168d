/*
 * Notifications the user-interaction logic sends to its UI to refresh lists, counts, hand-raise
 * and chat-forbid state, or to show prompts. Each method only signals that something changed;
 * notifyForbidHandUp is the only one that carries the new value.
 */
package com.baijiayun.groupclassui.user;

/**
 * 互动用户相关的 UI 更新通知
 */
public interface IUserInteractionListener {
    // 当前用户申请发言的结果
    void notifySpeakApplyResult();

    //弹框提示现在是挤占讲台
    void notifyCurrentSeatFull();

    //获取数据完成后UI刷新-在线
    void notifyOnlineUserDataSetChange();

    void notifyActiveUserDataChange();

    //获取数据完成后UI刷新-举手
    void notifyHandsUpUserDataSetChange();

    // 禁止所有举手
    void notifyForbidHandUp(boolean isForbidHandUp);

    // 黑名单全解除时的提示
    void showBlockedUserFreeAllUI();

    // 禁言状态
    void notifyForbidStatus();

    void notifyOnlineUserCountChange();
}
