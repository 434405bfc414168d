/*
 * Covers the three ways a LiveRoomImpl entry can end: by join code, by room id with a sign, and
 * refusal of an unknown code. Before each test the server is reseeded, and after each test the
 * room field is quit if a test set it. The id and refusal tests drive the Launch listener directly
 * and wait until it reports a room or an error.
 */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.LiveTestSupport.Launch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.live.LiveServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnterRoomTest {
    /**
     * Set by each test so quit() can leave the room afterwards; it stays null if a test fails
     * before entering.
     */
    private LiveRoomImpl room;

    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
    }

    @After
    public void quit() {
        if (room != null) {
            room.quitRoom();
        }
    }

    @Test
    public void entersByCodeThroughEveryStep() throws Exception {
        room = LiveTestSupport.enter("stu1101", "小明");

        assertEquals(LiveTestSupport.ROOM_ID, room.getRoomId());
        assertEquals("集合的概念", room.getRoomTitle());
        assertEquals("小明", room.getCurrentUser().getName());
        assertEquals(LPConstants.LPUserType.Student, room.getCurrentUser().getType());
        // The user id comes back as a numeric string, and it must parse to a positive number.
        assertTrue(Long.parseLong(room.getCurrentUser().getUserId()) > 0);
    }

    @Test
    public void entersByIdWithTheSign() throws Exception {
        LiveServer.start();
        room = new LiveRoomImpl(RuntimeEnvironment.getApplication());
        Launch launch = new Launch();
        // The sign is computed over the room id, user id "t-1", type 1 and the key string;
        // enterRoomById below passes the same room id and user id.
        String sign = LiveServer.sign(LiveTestSupport.ROOM_ID, "t-1", 1, "live-stand-in-key-900001");
        // Room id, 0, user id, name, Teacher type, "" and the sign, with launch as the listener.
        room.enterRoomById(LiveTestSupport.ROOM_ID, 0, "t-1", "王老师", LPConstants.LPUserType.Teacher, "", sign, launch);
        LiveTestSupport.idleUntil(() -> launch.room != null || launch.error != null, "entering by id");

        assertNull(launch.error);
        // Launch keeps only the last reported total step count, which must be 4.
        assertEquals(4, launch.steps);
        assertEquals(LPConstants.LPUserType.Teacher, launch.room.getCurrentUser().getType());
        assertTrue(launch.room.isTeacher());
    }

    @Test
    public void refusedCodeEndsInLaunchError() throws Exception {
        LiveServer.start();
        room = new LiveRoomImpl(RuntimeEnvironment.getApplication());
        Launch launch = new Launch();
        room.enterRoomByCode("nosuchcode", "小明", launch);
        // Waits for the error alone, since a refused code must never produce a room.
        LiveTestSupport.idleUntil(() -> launch.error != null, "refusal");

        assertNotNull(launch.error);
        assertEquals("参加码不存在", launch.error.getMessage());
        // The refusal leaves no room on the listener.
        assertNull(launch.room);
    }
}
