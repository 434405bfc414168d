package com.baijiayun.livecore;

import com.baijiayun.livecore.context.LiveRoomImpl;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/**
 * A test of rooms entered on the live stand-in server started over with its seed data; the rooms are quit after it.
 */
public abstract class LiveRoomTest {
    protected final List<LiveRoomImpl> rooms = new ArrayList<>();

    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
    }

    @After
    public void quit() {
        for (LiveRoomImpl room : rooms) {
            room.quitRoom();
        }
    }

    /**
     * Records the room before handing it back, so the after hook quits it even when an assertion
     * later in the test fails.
     */
    protected LiveRoomImpl enter(String code, String name) throws Exception {
        LiveRoomImpl room = LiveTestSupport.enter(code, name);
        rooms.add(room);
        return room;
    }
}
