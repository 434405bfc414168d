/*
 * Checks room session events against the stub LiveServer: rooms are entered through
 * LiveRoomTest.enter, the server then forces a dropped connection, a class switch or a user
 * leaving, and the tests watch the room's listener and observables. Reconnect and switch report
 * through a Launch, whose room or error fields are polled with idleUntil because they complete
 * asynchronously. The last test needs no server; it hands a raw frame straight to
 * WebSocketRoomServer.
 */
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.LiveTestSupport.Launch;
import com.baijiayun.livecore.network.WebSocketRoomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.live.LiveServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RoomSessionTest extends LiveRoomTest {
    @Test
    public void reconnectsAfterTheServerDropsTheRoom() throws Exception {
        LiveRoomImpl room = enter("stu1101", "小明");
        List<LPError> errors = new ArrayList<>();
        room.setOnLiveRoomListener(errors::add);

        // Dropping every connection for the shared room id cuts this student's socket, and the
        // listener receives the error whose code is asserted below.
        LiveServer.start().dropConnections(LiveTestSupport.ROOM_ID);
        LiveTestSupport.idleUntil(() -> !errors.isEmpty(), "connection lost");
        assertEquals(-11L, errors.get(0).getCode());

        Launch again = new Launch();
        room.reconnect(again);
        // Waiting for either room or error lets a failed reconnect show up as an assertion failure
        // rather than a polling timeout.
        LiveTestSupport.idleUntil(() -> again.room != null || again.error != null, "reconnect");
        // Reconnecting reuses the same room object rather than making a new one.
        assertEquals(room, again.room);

        // The room works again: a teacher coming in is counted.
        List<Integer> counts = new ArrayList<>();
        room.getObservableOfUserNumberChange().subscribe(counts::add);
        enter("tea1101", "王老师");
        // Two users: the reconnected student plus the teacher.
        LiveTestSupport.idleUntil(() -> counts.contains(2), counts);
    }

    @Test
    public void switchesFromTheGroupIntoTheParentClass() throws Exception {
        // This user id enters a group room, whose id differs from the parent class id.
        LiveRoomImpl room = enter("stu1101g1", "小红");
        assertEquals(900011L, room.getRoomId());
        List<Integer> switches = new ArrayList<>();
        room.getObservableOfClassSwitch().subscribe(switches::add);

        LiveServer.start().switchClass(900011L);
        LiveTestSupport.idleUntil(() -> !switches.isEmpty(), "class switch");
        Launch switched = new Launch();
        room.switchRoom(switched);
        LiveTestSupport.idleUntil(() -> switched.room != null || switched.error != null, "switch");

        assertEquals(room, switched.room);
        // After the switch, the same object carries the parent room's id.
        assertEquals(LiveTestSupport.ROOM_ID, room.getRoomId());
    }

    @Test
    public void quittingLeavesTheRoom() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        List<String> out = new ArrayList<>();
        teacher.getObservableOfUserOut().subscribe(out::add);
        LiveRoomImpl student = enter("stu1101", "小刚");
        // The id is read before quitting, while the current user is still set.
        String studentId = student.getCurrentUser().getUserId();

        student.quitRoom();
        LiveTestSupport.idleUntil(() -> out.contains(studentId), out);
        assertTrue(student.isQuit());
    }

    /** A survey close frame reaches the survey close observable. */
    @Test
    public void surveyCloseFrameIsDelivered() {
        WebSocketRoomServer server = new WebSocketRoomServer();
        List<Object> closes = new ArrayList<>();
        server.getObservableOfSurveyClose().subscribe(closes::add);
        // The socket argument is null and no looper is idled, so the frame must be parsed and
        // delivered synchronously for the size check to pass.
        server.onMessage(null, "{\"message_type\":\"survey_close_receive\"}");
        assertEquals(1, closes.size());
    }
}
