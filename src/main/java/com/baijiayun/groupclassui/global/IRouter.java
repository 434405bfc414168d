package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import i.a.k.a_2;
import i.a.k.b_2;

/**
 * Keyed event hub. Subjects are made on first request, and stored objects keep the last value set.
 */
public interface IRouter {
    void setObjectByKey(EventKey key, Object value);

    Object getObjectByKey(EventKey key);

    <T> a_2<T> getSubjectByKey(EventKey key);

    <T> b_2<T> getPublishSubjectByKey(EventCode key);

    LiveRoom getLiveRoom();

    void setLiveRoom(LiveRoom liveRoom);
}
