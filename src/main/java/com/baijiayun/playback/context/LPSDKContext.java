/*
 * Gives room components one shared handle to the Android context, the broadcast view model, the
 * current and teacher users, the chat and room servers, the room listener and the version string,
 * plus the onDestroy teardown call.
 */
package com.baijiayun.playback.context;

import android.content.Context;

import app.doclist.RoomBroadcastVM;

import com.baijiayun.playback.bean.models.LPUserModel;
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;

public interface LPSDKContext {

    Context getContext();

    RoomBroadcastVM getGlobalVM();
    // 获取当前用户信息
    LPUserModel getCurrentUser();

    ChatServer getChatServer();

    RoomServer getRoomServer();

    LPUserModel getTeacherUser();

    void setRoomListener(OnLiveRoomListener listener);

    OnLiveRoomListener getRoomListener();

    boolean isTeacherOrAssistant();

    String getVersion();

    void onDestroy();
}
