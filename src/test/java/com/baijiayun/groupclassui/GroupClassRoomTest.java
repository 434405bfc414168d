package com.baijiayun.groupclassui;

import com.baijiayun.livecore.LiveTestSupport;

import org.junit.After;
import org.junit.Before;

/**
 * A test of group-class screens opened on the live stand-in server started over with its seed data; the screens are closed after it.
 */
public abstract class GroupClassRoomTest {
    /**
     * Each test starts on the seed data, so state left by an earlier test cannot leak in.
     */
    @Before
    public void freshServer() {
        LiveTestSupport.freshServer();
    }

    @After
    public void close() {
        GroupClassTestSupport.closeAll();
    }
}
