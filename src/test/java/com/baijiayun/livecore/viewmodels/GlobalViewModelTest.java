/*
 * Checks room-wide signals between a teacher client and student clients: class start and end,
 * announcements, whole-room chat bans, cached broadcasts, kicking, cloud recording, awards and
 * roll call. Each test registers its listeners first and then has the teacher act. It then runs
 * the main looper through LiveTestSupport.idleUntil until the collected events appear, and only
 * then asserts on them.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.LiveTestSupport.Launch;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import stub.live.LiveServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GlobalViewModelTest extends LiveRoomTest {
    @Test
    public void classStateReachesTheStudents() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小明");
        List<Integer> starts = new ArrayList<>();
        List<Integer> ends = new ArrayList<>();
        List<IAnnouncementModel> notices = new ArrayList<>();
        List<LPRoomForbidChatResult> bans = new ArrayList<>();
        // Subscriptions come before the teacher's requests, so none of the four signals can arrive
        // unobserved.
        student.getObservableOfClassStart().subscribe(starts::add);
        student.getObservableOfClassEnd().subscribe(ends::add);
        student.getObservableOfAnnouncementChange().subscribe(notices::add);
        student.getObservableOfForbidAllChatStatus().subscribe(bans::add);

        // The four requests go out back to back; the single wait below covers them all, since
        // their answers may come in any order.
        teacher.requestClassStart();
        teacher.changeRoomAnnouncement("今天讲集合", "http://127.0.0.1/notice");
        teacher.requestForbidAllChat(true);
        // The broadcast is sent with its last flag set, and the late entrant below finds it under
        // the same key.
        teacher.sendBroadcast("course_progress", Collections.singletonMap("chapter", 1), true);
        // The student's own request for the chat state on entering may be answered after the forbid.
        LiveTestSupport.idleUntil(() -> !starts.isEmpty() && !notices.isEmpty() && bans.stream().anyMatch(ban -> ban.isForbid), "class state");
        assertTrue(student.isClassStarted());
        // The last notice is read, since the list may hold more than one.
        assertEquals("今天讲集合", notices.get(notices.size() - 1).getContent());

        // Someone coming in late finds the cached broadcast.
        LiveRoomImpl late = enter("stu1101", "小刚");
        List<LPKVModel> cached = new ArrayList<>();
        late.getObservableOfBroadcastCache().subscribe(cached::add);
        // The cache is requested after subscribing, so the reply cannot be missed.
        late.requestBroadcastCache("course_progress");
        LiveTestSupport.idleUntil(() -> !cached.isEmpty(), "broadcast cache");
        assertEquals("course_progress", cached.get(0).key);

        teacher.requestClassEnd();
        LiveTestSupport.idleUntil(() -> !ends.isEmpty(), "class end");
        assertFalse(student.isClassStarted());
    }

    @Test
    public void kickedStudentIsSentOutAndRefusedAgain() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小捣蛋");

        // Kicking goes by user number, not user id.
        teacher.requestKickOutUser(student.getCurrentUser().getNumber());
        LiveTestSupport.idleUntil(student::isQuit, "kick out");

        // A fresh client re-enters with the kicked student's code and name, and Launch records how
        // that entry ends.
        LiveRoomImpl again = new LiveRoomImpl(RuntimeEnvironment.getApplication());
        rooms.add(again);
        Launch launch = new Launch();
        again.enterRoomByCode("stu1101", "小捣蛋", launch);
        LiveTestSupport.idleUntil(() -> launch.error != null, "refused");
        // Entry is refused with error code -21 instead of reaching success.
        assertEquals(-21L, launch.error.getCode());
    }

    @Test
    public void cloudRecordAwardsAndRollCall() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小红");
        List<Boolean> recording = new ArrayList<>();
        List<LPInteractionAwardModel> awards = new ArrayList<>();
        teacher.getObservableOfCloudRecordStatus().subscribe(recording::add);
        student.getObservableOfAward().subscribe(awards::add);
        // The listener answers every roll call at once, which puts this student's number in the
        // server's answer list.
        student.setOnRollCallListener(new OnPhoneRollCallListener() {
            @Override
            public void onRollCall(long time, RollCall rollCall) {
                rollCall.call();
            }

            @Override
            public void onRollCallTimeOut() {
            }
        });

        teacher.requestCloudRecord(true);
        HashMap<String, LPAwardUserInfo> record = new HashMap<>();
        LPAwardUserInfo info = new LPAwardUserInfo();
        info.name = "小红";
        info.count = 1;
        record.put(student.getCurrentUser().getNumber(), info);
        // The award record maps user number to name and count; the count of 1 is what the last
        // assertion reads back.
        teacher.requestAward(student.getCurrentUser().getNumber(), record);
        // The roll call is started on the server side rather than by the teacher client.
        LiveServer.start().rollCall(LiveTestSupport.ROOM_ID, 30);

        String number = student.getCurrentUser().getNumber();
        // One wait covers all three outcomes, since their order is not fixed.
        LiveTestSupport.idleUntil(() -> recording.contains(true) && !awards.isEmpty()
                && LiveServer.start().rollCallAnswers(LiveTestSupport.ROOM_ID).contains(number),
                new Object() { public String toString() { return recording + " " + awards + " " + LiveServer.start().rollCallAnswers(LiveTestSupport.ROOM_ID); } });
        assertTrue(teacher.getCloudRecordStatus());
        assertEquals(1, awards.get(0).value.getRecordAward().get(number).count);
    }
}
