/*
 * Robolectric tests of the study page for several course types opened with these ids: live 101
 * with type 1, recorded 103 with type 2, playback 104 with type 4, and one-to-one 105 with type 6.
 * open() puts a hand-built injector for the page into TestApp.ACTIVITY_INJECTORS, then starts the
 * page and waits for the presenter's course. start() records each controller in opened, so close()
 * can destroy them all and then close the group-class screens. Tests change the server's learned
 * data through learned() and play3102(); some restore it in finally blocks, and tests open their
 * own pages, so cases stay apart.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.dialog.ReLoginDialog;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.videoplayer.BJYVideoPlayerImpl;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.activity.VideoPlayerActivity;
import com.google.gson.JsonObject;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.downloader.DownloadHelper;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseActivity_MembersInjector;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.p_base.dialog.QrCodeDialog;
import com.nj.baijiayun.module_public.widget.dialog.CommentDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class StudyPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller start() builds, kept so close() can destroy them after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup() runs the activity through create, start and resume before the controller is
     * recorded.
     */
    private <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void close() {
        // Destroys the activities in the order they were opened.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        GroupClassTestSupport.closeAll();
    }

    /** Opens the study page as the course detail's start-study opens it, with the injector the app component gives it. */
    private MyLearnedCourseDetailActivity open(int courseId, int courseType) {
        CourseApi courseApi = HttpManager.getInstance().getClient().create(CourseApi.class);
        // Registered before the page is built, so it is in place when the activity is created.
        // When run, it builds the presenter from providers that read courseId and courseType back
        // from the activity itself, plus the shared CourseApi, and then injects both fields.
        TestApp.ACTIVITY_INJECTORS.put(MyLearnedCourseDetailActivity.class, () -> (AndroidInjector.Factory<MyLearnedCourseDetailActivity>) instance -> activity -> {
            Provider<MyLearnedCourseDetailActivity> page = () -> activity;
            BaseActivity_MembersInjector.injectPresenters(activity, MyLearnedCourseDetailPresenterFactory.create(
                    MyLearnedCourseDetailActivity_CourseIdFactory.create(page), MyLearnedCourseDetailActivity_CourseTypeFactory.create(page), () -> courseApi).get());
            MyLearnedCourseDetailActivity_MembersInjector.injectCourseId(activity, MyLearnedCourseDetailActivity_CourseIdFactory.provideCourseId(page));
            MyLearnedCourseDetailActivity_MembersInjector.injectCourseType(activity, MyLearnedCourseDetailActivity_CourseTypeFactory.provideCourseType(page));
        });
        // The extras that the courseId and courseType factories read from the activity.
        Intent intent = new Intent(app, MyLearnedCourseDetailActivity.class).putExtra("courseId", courseId).putExtra("courseType", courseType);
        MyLearnedCourseDetailActivity activity = start(MyLearnedCourseDetailActivity.class, intent);
        // Waits until the presenter has loaded the course, so rows and buttons are filled.
        assertTrue(TestApp.idleUntil(() -> activity.getPresenter().course != null));
        return activity;
    }

    /**
     * Lays the list out at 480 by 2000 on each call so the rows exist as children. The position is
     * a child index, which matches the adapter position while no row has scrolled out.
     */
    private static View row(MyLearnedCourseDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes and consumes the next start recorded on the application, or null when none was
     * recorded.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns the live course object of the learned entry with that course_id, or null when there
     * is none; editing it changes what the server answers.
     */
    private static JsonObject learned(int courseId) {
        for (com.google.gson.JsonElement e : ApiServer.get().data.getAsJsonObject("course").getAsJsonArray("learned")) {
            if (e.getAsJsonObject().getAsJsonObject("course").get("course_id").getAsInt() == courseId) {
                return e.getAsJsonObject().getAsJsonObject("course");
            }
        }
        return null;
    }

    @Test
    public void liveCourseOpensTheRoomShowsQrCommentsHidesAndRecovers() throws InterruptedException {
        MyLearnedCourseDetailActivity activity = open(101, 1);
        assertEquals("高中数学直播课", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // Rows: chapter 11, sections 1101 and 1102, chapter 12, section 1201.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // An ended live section is refused on the spot; an open one enters its live room with the student's code.
        row(activity, 1).performClick();
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        // The refused section starts nothing.
        assertNull(nextStarted());
        row(activity, 2).performClick();
        assertTrue(TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent room = nextStarted();
        // The live room is matched by class name, and the student code of section 1102 is passed
        // as the code extra.
        assertEquals("com.baijiayun.live.ui.LiveRoomSingleActivity", room.getComponent().getClassName());
        assertEquals("stu1102", room.getStringExtra("code"));
        // The live room really enters: its PPT comes up.
        ActivityController<LiveRoomSingleActivity> live = Robolectric.buildActivity(LiveRoomSingleActivity.class, room).setup();
        assertTrue(TestApp.idleUntil(() -> ((ViewGroup) live.get().findViewById(com.baijiayun.live.ui.R.id.live_room_single_ppt_container)).getChildCount() > 0));
        // The live room was built outside start(), so it is torn down right away.
        live.pause().stop().destroy();

        // The QR code button appears only after loading, so the test waits for it.
        assertTrue(TestApp.idleUntil(() -> activity.findViewById(R.id.tv_learn_qrcode).getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.tv_learn_qrcode).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QrCodeDialog && ShadowDialog.getLatestDialog().isShowing());

        // A comment without grade and text is refused by the server; a graded one is kept.
        activity.findViewById(R.id.tv_comment).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        assertTrue(comment instanceof CommentDialog);
        // Submitting with no rating and no text gets the server's refusal as a toast.
        comment.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestApp.idleUntil(() -> "请选择评分并填写评价内容".equals(ShadowToast.getTextOfLatestToast())));
        activity.findViewById(R.id.tv_comment).performClick();
        ((RatingBar) comment.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) comment.findViewById(R.id.dialog_base_edit)).setText("讲得清楚");
        // A rating of 4 with text is accepted. The bus then carries course id 101, the button
        // reads 修改评价, and the server stores grade 4.
        comment.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestApp.idleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(101, LiveDataBus.get().with("comment_status_success").getValue());
        assertEquals("修改评价", text(activity.getWindow().getDecorView(), R.id.tv_comment));
        assertEquals(4, learned(101).get("grade").getAsInt());

        // Hiding asks first; recovering does not.
        activity.findViewById(R.id.tv_hide).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Clicks the confirm dialog's button whose text is 我知道了, found among its touchables.
        for (View button : confirm.getWindow().getDecorView().getTouchables()) {
            if (button instanceof TextView && "我知道了".contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
        // Waits for both the server's is_hide of 1 and the button's switch to 恢复课程.
        assertTrue(TestApp.idleUntil(() -> learned(101).get("is_hide").getAsInt() == 1 && "恢复课程".equals(text(activity.getWindow().getDecorView(), R.id.tv_hide))));
        assertEquals(101, LiveDataBus.get().with("COURSE_HIDE_RECOVER").getValue());
        // Recovering shows no dialog: one click sets is_hide back to 0 and restores the 隐藏课程
        // label.
        activity.findViewById(R.id.tv_hide).performClick();
        assertTrue(TestApp.idleUntil(() -> "已取消隐藏".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, learned(101).get("is_hide").getAsInt());
        assertEquals("隐藏课程", text(activity.getWindow().getDecorView(), R.id.tv_hide));
    }

    /** Opens a section of the one-to-one course 105 in the group-class room, the teacher with the code in class with the student. */
    private GroupClassActivity[] oneToOneClass(int row, String teacherCode) throws InterruptedException {
        LiveTestSupport.freshServer(); // an earlier test may have left the class started
        // Grants the media permissions the room needs before either side enters.
        GroupClassTestSupport.grantMedia();
        // Opens course 105 as type 6 and taps the given row, which starts the group-class room.
        row(open(105, 6), row).performClick();
        assertTrue(TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent room = nextStarted();
        assertEquals(GroupClassActivity.class.getName(), room.getComponent().getClassName());
        // The teacher enters with the given code; the student enters through the intent the study
        // page started.
        GroupClassActivity teacher = GroupClassTestSupport.open(GroupClassTestSupport.intent(teacherCode, "王老师"));
        GroupClassActivity student = GroupClassTestSupport.open(room);
        GroupClassTestSupport.startClass(teacher, student);
        return new GroupClassActivity[]{teacher, student};
    }

    @Test
    public void oneToOneSectionSeatsTeacherAndStudentOverTheRtcEngine() throws InterruptedException {
        // Index 1 of the returned pair is the student, who must end up publishing.
        GroupClassActivity student = oneToOneClass(1, "tea1501")[1];
        assertTrue(TestApp.idleUntil(() -> student.getRouter().getLiveRoom().getRecorder().isPublishing()));
    }

    @Test
    public void oneToOneClassInAMediaServerRoomGoesOnPastTheSubscribeTimeout() throws InterruptedException {
        GroupClassActivity[] inClass = oneToOneClass(0, "tea1101");
        // The teacher's user id is the key of the teacher's stream in the student's player map.
        String teacherId = inClass[0].getRouter().getLiveRoom().getCurrentUser().getUserId();
        // The student is told where to pull the teacher's stream, and nobody is asked to enter again.
        assertTrue(TestApp.idleUntil(() -> inClass[1].getRouter().getLiveRoom().getPlayer().getChmUserStream().get(teacherId) != null
                && inClass[1].getRouter().getLiveRoom().getPlayer().getChmUserStream().get(teacherId).playUrl != null));
        // Real wall-clock time is used, and the result of idleUntil is ignored; the call only
        // keeps the looper running for six seconds.
        long end = System.currentTimeMillis() + 6000;
        TestApp.idleUntil(() -> System.currentTimeMillis() > end);
        // No re-login dialog may be showing after that wait.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ReLoginDialog && dialog.isShowing()));
    }

    @Test
    public void recordedSectionsPlayHereGoOnInTheFullPlayerAndDownload() {
        MyLearnedCourseDetailActivity activity = open(103, 2);
        MyLearnedCourseDetailPresenter presenter = activity.getPresenter();
        row(activity, 0).performClick();
        // Row 0 plays inline in the page's own player, and section 3101 becomes the playing
        // section.
        assertTrue(TestApp.idleUntil(() -> activity.player != null && activity.player.getPlayerStatus() == PlayerStatus.STATE_STARTED));
        assertEquals(3101, presenter.playingSectionId);

        // At the end of a video the next section plays; a reload keeps one entry a section.
        presenter.switchNextVideo();
        assertTrue(TestApp.idleUntil(() -> presenter.playingSectionId == 3102));
        assertTrue(presenter.getSectionById(3102).isChecked());
        presenter.loadCourseDetail();
        // After reloading, section 3102 is found again but is no longer checked, and the list
        // still holds two sections, so there are no duplicates.
        assertTrue(TestApp.idleUntil(() -> presenter.getSectionById(3102) != null && !presenter.getSectionById(3102).isChecked()));
        assertEquals(2, presenter.sectionList.size());

        // The Full button starts the full-screen player, which resumes playback there.
        activity.findViewById(R.id.Full).performClick();
        assertTrue(TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent full = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), full.getComponent().getClassName());
        VideoPlayerActivity player = start(VideoPlayerActivity.class, full);
        assertTrue(TestApp.idleUntil(() -> player.player.getPlayerStatus() == PlayerStatus.STATE_STARTED));

        // Each section downloads its own video, one after the other; a downloaded section plays from its file.
        for (int section = 0; section < 2; section++) {
            // Keys are course id and section id joined by a colon, for example section 0 gives
            // 103:3101.
            String key = "103:310" + (section + 1);
            row(activity, section).findViewById(R.id.tv_download_status).performClick();
            // Waits for download status 1 on this section before starting the next, so the
            // downloads run one after the other.
            assertTrue(TestApp.idleUntil(() -> {
                DownloadItem item = DownloadHelper.getRealm().where(DownloadItem.class).equalTo("key", key).findFirst();
                return item != null && item.getDownloadStatus() == 1;
            }));
        }
        // The stored item keeps the title of its course.
        assertEquals("物理实验录播课", DownloadHelper.getRealm().where(DownloadItem.class).equalTo("key", "103:3102").findFirst().getCourse().getTitle());
        // A reload is needed before the section reports its completed download and its row shows
        // 已下载.
        presenter.loadCourseDetail();
        assertTrue(TestApp.idleUntil(() -> presenter.getSectionById(3102).isDownloadComplete()));
        assertEquals("已下载", text(row(activity, 1), R.id.tv_download_status));
        row(activity, 1).performClick();
        BJYVideoPlayerImpl inline = (BJYVideoPlayerImpl) activity.player;
        // The inline player is expected to be BJYVideoPlayerImpl; a data source that is not online
        // shows the section plays from its file.
        assertTrue(TestApp.idleUntil(() -> !inline.dataSourceHelper.isOnlineVideo() && inline.getPlayerStatus() == PlayerStatus.STATE_STARTED));
    }

    /** The play data (video id and token) the server hands out for section 3102 of course 103. */
    private static JsonObject play3102() {
        for (com.google.gson.JsonElement e : ApiServer.get().data.getAsJsonObject("course").getAsJsonArray("learned")) {
            if (e.getAsJsonObject().getAsJsonObject("course").get("course_id").getAsInt() == 103) {
                // Section index 1 of course 103 is 3102; its play object is returned live, so
                // edits change the server's answer.
                return e.getAsJsonObject().getAsJsonArray("sections").get(1).getAsJsonObject().getAsJsonObject("play");
            }
        }
        return null;
    }

    @Test
    public void aSectionThatCantPlaySaysWhyOnThePlayerAndAGoodOneStillPlays() {
        MyLearnedCourseDetailActivity activity = open(103, 2);
        JsonObject play = play3102();
        play.addProperty("token", "token-1001"); // not the video's
        try {
            row(activity, 1).performClick();
            // Waits until the page's error view shows the server's reason for the bad token.
            assertTrue(TestApp.idleUntil(() -> activity.errorView != null && "视频凭证无效，无法播放".contentEquals(activity.errorView.getText())));
            play.addProperty("video_id", "999"); // a video the platform doesn't have
            row(activity, 1).performClick();
            assertTrue(TestApp.idleUntil(() -> "video not found".contentEquals(activity.errorView.getText())));
        } finally {
            // Puts back the original id and token even if an assertion above failed.
            play.addProperty("video_id", "1002");
            play.addProperty("token", "token-1002");
        }
        row(activity, 0).performClick();
        assertTrue(TestApp.idleUntil(() -> activity.player.getPlayerStatus() == PlayerStatus.STATE_STARTED));
        // Playing a good section clears the error view to an empty string.
        assertEquals("", activity.errorView.getText().toString());
    }

    @Test
    public void aSectionDownloadWithARefusedTokenSaysWhy() {
        MyLearnedCourseDetailActivity activity = open(103, 2);
        JsonObject play = play3102();
        play.addProperty("token", "token-1001"); // not the video's
        try {
            // A download with a refused token gets the server's message as a toast.
            row(activity, 1).findViewById(R.id.tv_download_status).performClick();
            assertTrue(TestApp.idleUntil(() -> "token invalid".equals(ShadowToast.getTextOfLatestToast())));
            // No download item is stored for the refused section.
            assertNull(DownloadHelper.getRealm().where(DownloadItem.class).equalTo("key", "103:3102").findFirst());
        } finally {
            play.addProperty("token", "token-1002");
        }
    }

    @Test
    public void playbackSectionPlaysOnlyWhenTheCourseIsNotLimited() {
        // Sets the limit before opening, so the first click meets it.
        learned(104).addProperty("is_limit", 1);
        MyLearnedCourseDetailActivity activity = open(104, 4);
        row(activity, 0).performClick();
        assertTrue(TestApp.idleUntil(() -> "该课程观看次数已达上限".equals(ShadowToast.getTextOfLatestToast())));
        // The limited course starts no activity.
        assertNull(nextStarted());

        // The limit is cleared without reopening the page, so the next click must see the new
        // value.
        learned(104).addProperty("is_limit", 0);
        row(activity, 0).performClick();
        assertTrue(TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent playback = nextStarted();
        assertEquals(PBRoomActivity.class.getName(), playback.getComponent().getClassName());
        PBRoomActivity room = start(PBRoomActivity.class, playback);
        // Passes once the playback room and its player exist and the player has started.
        assertTrue(TestApp.idleUntil(() -> room.room != null && room.room.getPlayer() != null
                && room.room.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED));
    }
}
