/*
 * Implements the hub with three maps whose subjects are created on first lookup, so every caller
 * asking for the same key shares one subject. BehaviorSubjects replay their latest value to late
 * subscribers; PublishSubjects do not. clear() resets most state but keeps the reminder subjects,
 * while release() quits the room and empties everything.
 */
package com.baijiayun.groupclassui.global;

import androidx.annotation.VisibleForTesting;

import com.baijiayun.livecore.context.LiveRoom;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RouterImpl implements IRouter {

  private HashMap<EventKey, Subject<?>> routerMap;
  private HashMap<EventCode, Subject<?>> publishMap;
  private HashMap<EventKey, Object> routerStore;
  private LiveRoom liveRoom;

  RouterImpl(LiveRoom liveRoom) {
    this.liveRoom = liveRoom;
    routerMap = new HashMap<>();
    publishMap = new HashMap<>();
    routerStore = new HashMap<>();
  }

  @VisibleForTesting
  public static void main(String[] args) {
    RouterImpl router = new RouterImpl(null);
    router.getSubjectByKey(EventKey.DisplayUserList).subscribe(System.out::println);
    // Trace: the first subscriber prints 43. The next subscribe prints 43 at once through replay,
    // and "sdfsd" is then printed by both subscribers.
    router.getSubjectByKey(EventKey.DisplayUserList).onNext(43);

    router.getSubjectByKey(EventKey.DisplayUserList).subscribe(System.out::println);

    router.getSubjectByKey(EventKey.DisplayUserList).onNext("sdfsd");

  }

  //除了消息提示的特殊逻辑，其他的observe逻辑都cancel
  public void clear() {
    routerStore.clear();
    publishMap.clear();

    for (Iterator<Map.Entry<EventKey, Subject<?>>> it = routerMap.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<EventKey, Subject<?>> item = it.next();
      // The three reminder subjects survive, so their subscribers keep receiving messages after a
      // reset.
      if (item.getKey() != EventKey.ReminderMessage &&
          item.getKey() != EventKey.ReminderErrorMessage &&
          item.getKey() != EventKey.ReminderBlackboardPage) {
        it.remove();
      }
    }
  }

  @Override
  public LiveRoom getLiveRoom() {
    return liveRoom;
  }

  @Override
  public Object getObjectByKey(EventKey key) {
    return routerStore.get(key);
  }

  @Override
  public <T> PublishSubject<T> getPublishSubjectByKey(EventCode code) {
    PublishSubject<T> subject = (PublishSubject<T>) publishMap.get(code);
    if (subject == null) {
      subject = PublishSubject.create();
      publishMap.put(code, subject);
    }
    return subject;
  }

  @Override
  public <T> BehaviorSubject<T> getSubjectByKey(EventKey key) {
    // The cast is unchecked, so a key reused with a different element type is not caught here.
    BehaviorSubject<T> subject = (BehaviorSubject<T>) routerMap.get(key);
    if (subject == null) {
      subject = BehaviorSubject.create();
      routerMap.put(key, subject);
    }
    return subject;
  }

  public void release() {
    if (liveRoom != null) {
      // quitRoom runs before the reference is dropped; a second call sees null and skips it.
      liveRoom.quitRoom();
      liveRoom = null;
    }
    routerMap.clear();
    publishMap.clear();
    routerStore.clear();
  }

  @Override
  public void setLiveRoom(LiveRoom liveRoom) {
    this.liveRoom = liveRoom;
  }

  @Override
  public void setObjectByKey(EventKey key, Object value) {
    routerStore.put(key, value);
  }
}
