/*
 * Contract for the shared event hub: a value store and a replaying subject per EventKey, a
 * non-replaying subject per EventCode, and the current live room.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public interface IRouter {
    void setObjectByKey(EventKey key, Object value);

    Object getObjectByKey(EventKey key);

    <T> BehaviorSubject<T> getSubjectByKey(EventKey key);

    <T> PublishSubject<T> getPublishSubjectByKey(EventCode key);

    LiveRoom getLiveRoom();

    void setLiveRoom(LiveRoom liveRoom);
}
