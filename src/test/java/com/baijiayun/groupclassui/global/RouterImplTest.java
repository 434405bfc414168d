/*
 * Unit-tests RouterImpl without any Android classes. A key's subject gives late subscribers its
 * last value, and EventCode subjects are kept apart from keys. An object stored by key comes back
 * as the same instance. clear keeps only the reminder subject and drops stored objects, and
 * release quits the room exactly once. The LiveRoom is a reflection Proxy that counts quitRoom
 * calls and answers null to every method.
 */
package com.baijiayun.groupclassui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.baijiayun.livecore.context.LiveRoom;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class RouterImplTest {

    /** Job 2: a key's subscribers get what is published, late ones the last value; codes are apart from keys. */
    @Test
    public void keysReachTheirSubscribers() {
        // A null room is enough here, since nothing in this test reaches the room.
        RouterImpl router = new RouterImpl(null);
        List<Object> early = new ArrayList<>();
        router.getSubjectByKey(EventKey.DisplayChat).subscribe(early::add);
        router.getSubjectByKey(EventKey.DisplayChat).onNext(true);
        List<Object> late = new ArrayList<>();
        router.getSubjectByKey(EventKey.DisplayChat).subscribe(late::add);
        // Publishing on another key must not reach the DisplayChat subscribers, so each list still
        // holds a single value.
        router.getSubjectByKey(EventKey.DisplayUserList).onNext(false);

        List<Object> codes = new ArrayList<>();
        router.getPublishSubjectByKey(EventCode.AttachAudio).subscribe(codes::add);
        router.getPublishSubjectByKey(EventCode.AttachAudio).onNext(true);

        assertEquals(List.of(true), early);
        assertEquals(List.of(true), late);
        assertEquals(List.of(true), codes);
        // The stored list is fetched back by key and must be the very same instance.
        router.setObjectByKey(EventKey.AllPlayerViewList, codes);
        assertSame(codes, router.getObjectByKey(EventKey.AllPlayerViewList));
    }

    /** clear keeps only the reminder subjects; release also drops them and quits the room once. */
    @Test
    public void clearKeepsRemindersAndReleaseQuitsTheRoomOnce() {
        int[] quits = {0};
        LiveRoom room = (LiveRoom) Proxy.newProxyInstance(LiveRoom.class.getClassLoader(), new Class<?>[]{LiveRoom.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("quitRoom")) {
                        quits[0]++;
                    }
                    return null;
                });
        RouterImpl router = new RouterImpl(room);
        Object reminder = router.getSubjectByKey(EventKey.ReminderMessage);
        Object chat = router.getSubjectByKey(EventKey.DisplayChat);
        router.setObjectByKey(EventKey.LocalAVState, "state");

        // After clear, the reminder subject survives, the chat subject is replaced on the next
        // request and the stored state is gone.
        router.clear();
        assertSame(reminder, router.getSubjectByKey(EventKey.ReminderMessage));
        assertNotSame(chat, router.getSubjectByKey(EventKey.DisplayChat));
        assertNull(router.getObjectByKey(EventKey.LocalAVState));

        // Calling release twice must quit the room only once. Afterwards getLiveRoom is null, and
        // the next request gets a fresh reminder subject.
        router.release();
        router.release();
        assertEquals(1, quits[0]);
        assertNull(router.getLiveRoom());
        assertNotSame(reminder, router.getSubjectByKey(EventKey.ReminderMessage));
    }
}
