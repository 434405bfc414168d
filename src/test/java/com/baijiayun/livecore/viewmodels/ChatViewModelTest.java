/*
 * Drives three room clients through public chat, a private image message and a revoke, collecting
 * each chat stream into a list and waiting on those lists with LiveTestSupport.idleUntil. All
 * subscriptions are made before the server counts the three chat logins, so no early message is
 * missed. Each later step waits for the previous step's effects, because the assertions index into
 * the lists by position.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.live.LiveServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest extends LiveRoomTest {
    @Test
    public void sendsWhispersAndRevokes() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl ming = enter("stu1101", "小明");
        // Both students enter with the same code and differ only by display name.
        LiveRoomImpl gang = enter("stu1101", "小刚");
        List<IMessageModel> atTeacher = new ArrayList<>();
        List<IMessageModel> atMing = new ArrayList<>();
        List<IMessageModel> atGang = new ArrayList<>();
        List<LPMessageRevoke> revoked = new ArrayList<>();
        teacher.getChatVM().getObservableOfReceiveMessage().subscribe(atTeacher::add);
        ming.getChatVM().getObservableOfReceiveMessage().subscribe(atMing::add);
        gang.getChatVM().getObservableOfReceiveMessage().subscribe(atGang::add);
        teacher.getChatVM().getObservableOfMsgRevoke().subscribe(revoked::add);
        List<List<IMessageModel>> shown = new ArrayList<>();
        // Each notification is copied, so later changes to the view model's list cannot alter
        // earlier snapshots; the last snapshot is what the teacher shows after the revoke.
        teacher.getChatVM().getObservableOfNotifyDataChange().subscribe(list -> shown.add(new ArrayList<>(list)));
        // Sending before the server sees all three chat members could leave a client without the
        // message.
        LiveTestSupport.idleUntil(() -> LiveServer.start().chatMembers(LiveTestSupport.ROOM_ID) == 3, "chat logins");

        ming.getChatVM().sendMessage("老师好");
        LiveTestSupport.idleUntil(() -> atTeacher.size() == 1 && atGang.size() == 1, "public message");
        IMessageModel hello = atTeacher.get(0);
        assertEquals("老师好", hello.getContent());
        assertEquals("小明", hello.getFrom().getName());
        assertEquals(LPConstants.MessageType.Text, hello.getMessageType());

        // A whisper reaches only the one it is for (and comes back to its sender).
        teacher.getChatVM().sendImageMessageToUser(ming.getCurrentUser(), "[img:http://127.0.0.1/a.png]", 40, 30);
        // Two at the student means the public text plus the whisper; two at the teacher means the
        // whisper echoed to its sender, so index 1 is the image in both lists.
        LiveTestSupport.idleUntil(() -> atMing.size() == 2 && atTeacher.size() == 2, "whisper");
        assertEquals(LPConstants.MessageType.Image, atMing.get(1).getMessageType());
        // getUrl returns the address inside the img marker, without the marker itself.
        assertEquals("http://127.0.0.1/a.png", atMing.get(1).getUrl());
        // Still one: the third client got the public message but not the whisper.
        assertEquals(1, atGang.size());

        // The student takes the message back: it leaves the others' lists.
        ming.getChatVM().requestMsgRevoke(hello.getId(), hello.getFrom().getUserId());
        LiveTestSupport.idleUntil(() -> !revoked.isEmpty(), "revoke");
        assertEquals(hello.getId(), revoked.get(0).messageId);
        // After the revoke the teacher's last list holds one message, the image, so the public
        // text was removed rather than replaced.
        List<IMessageModel> last = shown.get(shown.size() - 1);
        assertEquals(1, last.size());
        assertTrue(last.get(0).getMessageType() == LPConstants.MessageType.Image);
    }
}
