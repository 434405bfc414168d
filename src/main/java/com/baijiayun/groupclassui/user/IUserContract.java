/*
 * Callbacks the user-list adapters use to reach their host: a context for loading images, and the
 * row actions of kicking, forbidding or allowing chat, and moving a user up or down a seat
 * container.
 */
package com.baijiayun.groupclassui.user;

import android.content.Context;

import com.baijiayun.livecore.models.imodels.IUserModel;

/**
 * <p>
 * 为用户列表组件提供回调的能力
 */
public interface IUserContract {
    //获取context
    Context getContext();

    void kickUserOut(String userId, String role);

    void forbidChat(IUserModel user);

    void unForbidChat(IUserModel user);

    void upOrDownSeatContainer(IUserModel user, boolean up);
}
