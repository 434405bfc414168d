/*
 * Drives the group-class chat end to end under Robolectric, on a landscape 960 by 540 dp screen.
 * Each test opens teacher and student activities, opens their chat popups, and types and sends
 * through the real views. It then polls with LiveTestSupport.idleUntil until the other side's list
 * shows the result. The helpers build on one another: chat opens the popup and waits for its list,
 * send fills the editor and clicks send, bubble lays out the list and finds a message view by its
 * text, and menu long-clicks a bubble and fires one popup item by its title. The picture tests
 * feed image files through the picker by answering the activity that the send button starts for a
 * result.
 */
package com.baijiayun.groupclassui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.widget.ChatMessageView;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.utils.LPChatMessageParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import stub.live.LiveServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class ChatWindowTest extends GroupClassRoomTest {

    /**
     * The chat list exists only once the popup is inflated, so the wait keeps callers from looking
     * up null views. The popup container that is returned is the root that send, bubble and the
     * tests search in, for either user.
     */
    private static View chat(GroupClassActivity activity) throws InterruptedException {
        activity.findViewById(R.id.window_bottom_menu_user_chat).performClick();
        LiveTestSupport.idleUntil(() -> activity.findViewById(R.id.chat_rv) != null, "chat open");
        return activity.findViewById(R.id.activity_group_class_popup_window_container);
    }

    /**
     * The send button reads whatever the editor holds, so passing blank text here exercises how an
     * empty message is handled.
     */
    private static void send(View chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_editText)).setText(text);
        chat.findViewById(R.id.text_send_iv).performClick();
    }

    /** The view laid out on a large area, so that its lists make their rows. */
    private static <T extends View> T laidOut(T view) {
        // Exact specs of 800 by 2000 px force a full measure and layout pass even when nothing
        // else has laid the view out. Without it the RecyclerView binds no new rows, and findText
        // would not see messages that arrived.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 2000);
        return view;
    }

    /** The message bubble showing that text. */
    private static ChatMessageView bubble(View chat, String text) {
        // findText gives the view holding the text, and its parent is taken as the bubble. A
        // missing text yields null, which the waits use both for "arrived" (not null) and
        // "revoked" (null).
        View found = GroupClassTestSupport.findText(laidOut((View) chat.findViewById(R.id.chat_rv)), text);
        return found == null ? null : (ChatMessageView) found.getParent();
    }

    /**
     * ShadowPopupMenu keeps the popup shown last, which is the one the long click opened. The item
     * is chosen by calling the popup's item-click listener with the entry whose title equals the
     * given text.
     */
    private static void menu(ChatMessageView bubble, String item) {
        bubble.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (item.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        // Reaching here means no title matched, so the test fails with the missing item named
        // instead of doing nothing.
        throw new AssertionError("no menu item " + item);
    }

    /** Job 6: an empty message is not sent, text reaches the teacher who has it translated,
     * an emoji and a picture follow, the student revokes the text, and the teacher forbids chat for all. */
    @Test
    public void messagesGoRoundTheRoom() throws Exception {
        // Both users are opened in the same test process, so a message sent by one is expected to
        // appear in the other's chat list.
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        View teacherChat = chat(teacher);
        View studentChat = chat(student);

        // A blank-only message goes first. The later count of 1 in the student's own list shows
        // that it was dropped and that only the real text was listed.
        send(studentChat, "  ");
        send(studentChat, "你好");
        LiveTestSupport.idleUntil(() -> bubble(teacherChat, "你好") != null, "message at the teacher");
        assertEquals(1, ((RecyclerView) studentChat.findViewById(R.id.chat_rv)).getAdapter().getItemCount());

        // The translate item is used on the teacher's copy, and the translation is awaited as its
        // own bubble with the English text.
        menu(bubble(teacherChat, "你好"), "翻译");
        LiveTestSupport.idleUntil(() -> bubble(teacherChat, "Hello") != null, "translated for the teacher");

        studentChat.findViewById(R.id.dialog_message_emoji).performClick();
        // Idling the main looper clock for 200 ms runs the work the emoji click posted for that
        // span, so the emoji panel is in place before it is laid out and its first cell clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewGroup emojis = laidOut((ViewGroup) studentChat.findViewById(R.id.dialog_message_send_emoji));
        ((ViewGroup) emojis.getChildAt(0)).getChildAt(0).performClick();
        studentChat.findViewById(R.id.text_send_iv).performClick();
        // The wait needs both the emoji view in a bound row and a BitmapDrawable in it, meaning
        // the emoji's picture has loaded and not just the row.
        LiveTestSupport.idleUntil(() -> ((ImageView) laidOut((View) teacherChat.findViewById(R.id.chat_rv)).findViewById(R.id.item_chat_emoji)) != null
                && ((ImageView) teacherChat.findViewById(R.id.item_chat_emoji)).getDrawable() instanceof BitmapDrawable, "emoji's picture at the teacher");

        // A blank 40 by 30 PNG is written into the student's cache, so the picker result points at
        // a real, readable image file.
        File picture = new File(student.getCacheDir(), "board.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Here the send click starts an activity for a result; the next started one is that pick
        // request, and receiveResult answers it with the file's URI as if the user had chosen it.
        studentChat.findViewById(R.id.text_send_iv).performClick();
        Intent pick = shadowOf(student).getNextStartedActivityForResult().intent;
        shadowOf(student).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        LiveTestSupport.idleUntil(() -> laidOut((View) teacherChat.findViewById(R.id.chat_rv)).findViewById(R.id.img_msg_iv) != null, "picture at the teacher");

        // The student recalls their own message through the bubble's menu, and both the student's
        // copy and the teacher's copy must then vanish.
        menu(bubble(studentChat, "你好"), "撤回");
        LiveTestSupport.idleUntil(() -> bubble(teacherChat, "你好") == null && bubble(studentChat, "你好") == null, "message revoked");

        CheckBox forbidAll = teacherChat.findViewById(R.id.chat_forbidden_cb);
        // The box is set pressed before the click, as it would be during a real touch, for any
        // listener that looks at isPressed.
        forbidAll.setPressed(true);
        forbidAll.performClick();
        EditText input = studentChat.findViewById(R.id.chat_editText);
        // Forbidding everyone shows up at the student as the forbidden-chat string in the editor
        // hint, and the send button stops being clickable.
        LiveTestSupport.idleUntil(() -> student.getString(R.string.already_forbid_chat).contentEquals(input.getHint()), "student forbidden to chat");
        assertFalse(studentChat.findViewById(R.id.text_send_iv).isClickable());
    }

    /** Job 6: two pictures picked one right after the other go out one at a time, each once. */
    @Test
    public void picturesPickedInARowAreEachSentOnce() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        RecyclerView teacherRv = chat(teacher).findViewById(R.id.chat_rv);
        View studentChat = chat(student);
        pickTwoPictures(student, studentChat);
        // Both pictures are picked before either is awaited, so their uploads overlap.
        LiveTestSupport.idleUntil(() -> teacherRv.getAdapter().getItemCount() == 2, "two pictures at the teacher");
        // The real-time sleep and then a main-looper idle give any duplicate delivery time to
        // arrive. The counts must still be 2 on both sides afterwards, each picture listed once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, teacherRv.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) studentChat.findViewById(R.id.chat_rv)).getAdapter().getItemCount());
    }

    /** Job 6: an own picture sent from elsewhere while two picked ones are on their way is listed; the chat goes on. */
    @Test
    public void ownPictureFromElsewhereWhilePicturesUpload() throws Exception {
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        View studentChat = chat(student);
        pickTwoPictures(student, studentChat);
        // LiveServer serves an image at an http URL, and that URL is sent directly through the
        // room's chat view model, bypassing the picker, while the two picked uploads are still
        // under way.
        String elsewhere = LiveServer.start().url("http", "/files/whiteboard.png");
        student.getRouter().getLiveRoom().getChatVM().sendImageMessageToUser(null, LPChatMessageParser.toImageMessage(elsewhere), 40, 30);
        send(studentChat, "好了");
        RecyclerView list = studentChat.findViewById(R.id.chat_rv);
        // Four items are expected: the two picked pictures, the one sent from elsewhere, and the
        // text, which shows the chat still accepts messages.
        LiveTestSupport.idleUntil(() -> bubble(studentChat, "好了") != null && list.getAdapter().getItemCount() == 4, "the pictures and the text listed");
    }

    /** The student picks two pictures, one right after the other. */
    private static void pickTwoPictures(GroupClassActivity student, View studentChat) throws Exception {
        // Heights of 30 and 60 px make the two files differ. Each pass clicks send and answers the
        // picker at once, without waiting for the previous upload.
        for (int i = 1; i <= 2; i++) {
            File picture = new File(student.getCacheDir(), "board" + i + ".png");
            ImageIO.write(new BufferedImage(40, 30 * i, BufferedImage.TYPE_INT_RGB), "png", picture);
            studentChat.findViewById(R.id.text_send_iv).performClick();
            Intent pick = shadowOf(student).getNextStartedActivityForResult().intent;
            shadowOf(student).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
    }

    /** Job 6: a message that follows a join notice in the teacher's chat is translated. */
    @Test
    public void messageAfterAJoinNoticeIsTranslated() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1101", "王老师");
        View teacherChat = chat(teacher);
        // The teacher's chat already holds a message before the student joins, so the student's
        // join notice lands between that message and the one to translate.
        send(teacherChat, "上课了");
        LiveTestSupport.idleUntil(() -> bubble(teacherChat, "上课了") != null, "teacher's message shown");
        GroupClassActivity student = GroupClassTestSupport.open("stu1101", "小明");
        send(chat(student), "你好");
        LiveTestSupport.idleUntil(() -> bubble(teacherChat, "你好") != null, "message at the teacher");
        menu(bubble(teacherChat, "你好"), "翻译");
        LiveTestSupport.idleUntil(() -> bubble(teacherChat, "Hello") != null, "translated for the teacher");
    }

    /** The chat button on the user list's row of the student. */
    private static View noChat(GroupClassActivity teacher) {
        // Laying out the whole decor view makes the ViewPager's pages bind their rows. The name's
        // parent is the row, and the row holds the chat button; the result stays null until the
        // student is listed.
        laidOut(teacher.getWindow().getDecorView());
        View name = GroupClassTestSupport.findText(teacher.findViewById(R.id.online_user_viewpager), "小明");
        return name == null ? null : ((View) name.getParent()).findViewById(R.id.no_chat_iv);
    }

    /** Job 6: in the small-class room the teacher forbids one student from the user list (the row's
     * chat button shows it); that student's messages no longer reach the teacher, whose own still go out. */
    @Test
    public void teacherForbidsOneStudentFromTheUserList() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        // The user list opens from the bottom menu, and page 1 of its pager is the page where the
        // student's row is awaited.
        teacher.findViewById(R.id.window_bottom_menu_user_list).performClick();
        LiveTestSupport.idleUntil(() -> teacher.findViewById(R.id.interactive_all_online_window_container) != null, "user list open");
        View users = teacher.findViewById(R.id.interactive_all_online_window_container);
        ((ViewPager) users.findViewById(R.id.online_user_viewpager)).setCurrentItem(1, false);
        LiveTestSupport.idleUntil(() -> noChat(teacher) != null, "student listed");
        noChat(teacher).performClick();
        // The selected state of the row's chat button is what marks the student as forbidden.
        LiveTestSupport.idleUntil(() -> noChat(teacher).isSelected(), "forbid shown on the row");

        // The student's message goes out before the teacher's chat is even opened, and the
        // real-time sleep gives it time to arrive if it were going to.
        send(chat(student), "在吗");
        Thread.sleep(300);
        View teacherChat = chat(teacher);
        send(teacherChat, "收到");
        // The student's popup is already open from the earlier chat call, so it is only looked up
        // here.
        View studentChat = student.findViewById(R.id.activity_group_class_popup_window_container);
        // The teacher's own message reaching the student shows that the chat still carries
        // messages. The null check below therefore points to the ban, not to a stalled room.
        LiveTestSupport.idleUntil(() -> bubble(studentChat, "收到") != null, "teacher's message at the student");
        assertNull(bubble(teacherChat, "在吗"));
    }
}
