/*
 * Robolectric tests that walk from the app's home list into a course detail page and on to the
 * course's study page. They run against a server whose JSON data, reached through
 * ApiServer.get().data, the tests read and edit directly to set up cases and check effects.
 * open(row) taps a home row, relaunches the intent it started as the detail activity and waits for
 * the presenter's course. It keeps the controller in detail for close() and the list in home for
 * later reads. studyPage follows the detail page's submit button into the study activity. Sign-in
 * goes through UserApi and is stored with UserInfoHelper.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.playback.PBRoomActivity;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.util.UrlUtils;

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
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.wechat.Wechat;
import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CourseDetailTest {
    /**
     * Built on the shared HTTP client, so sign-in requests reach the same server the pages use.
     */
    private final UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
    /**
     * Set by open; close() tears it down after each test, so each test must call open first.
     */
    private ActivityController<WxCourseDetailActivity> detail;
    /**
     * The home list from the last open, kept so a test can read the very row it tapped.
     */
    private RecyclerView home;

    /** Opens a course of the home screen the app opens (row 2 is the first course, 101). */
    private WxCourseDetailActivity open(int row) {
        // The pager's adapter is set after the main screen loads, so the test waits for it before
        // reading page 0.
        ViewPager pages = MainScreens.open(MainActivity.class).findViewById(com.nj.baijiayun.module_main.R.id.main_vp);
        assertTrue(TestApp.idleUntil(() -> pages.getAdapter() != null));
        home = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Waits for all 7 home rows, so the row index given to tapRow points at loaded data.
        assertTrue(TestApp.idleUntil(() -> home.getAdapter().getItemCount() == 7));
        MainScreens.tapRow(home, row);
        // Robolectric records started activities without creating them, so the intent is taken
        // from the application's shadow and built by hand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WxCourseDetailActivity.class.getName(), started.getComponent().getClassName());
        detail = Robolectric.buildActivity(WxCourseDetailActivity.class, started).setup();
        WxCourseDetailActivity activity = detail.get();
        // Waits for the presenter's course detail, so the page's text views are filled when read.
        assertTrue(TestApp.idleUntil(() -> activity.getPresenter().getCourseDetail() != null));
        return activity;
    }

    @After
    public void close() {
        // Ends the detail activity through its lifecycle, then closes the screens MainScreens
        // opened.
        detail.pause().stop().destroy();
        MainScreens.closeAll();
    }

    /**
     * Reads the text of the TextView with that id as a String.
     */
    private static String text(WxCourseDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheCourseAndCollectToggles() {
        WxCourseDetailActivity activity = open(2);
        assertEquals("高中数学直播课", text(activity, R.id.tv_title));
        assertEquals("王老师、李老师", text(activity, R.id.tv_teacher_and_time));
        assertEquals("满99减20", text(activity, R.id.tv_coupon));
        // The service list and the tab bar each hold two entries for this course.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.view_service)).getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());

        // Signed out, the server refuses the collection and the page stays uncollected.
        ApiServer.get().data.getAsJsonObject("account").addProperty("session", 0);
        activity.findViewById(R.id.tv_collect).performClick();
        // Waits until the refusal arrives as a toast; the label then still reads 收藏.
        assertTrue(TestApp.idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("收藏", text(activity, R.id.tv_collect));

        // Password sign-in blocks for the reply; saving the returned user makes the next requests
        // go out signed in.
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByPassword("13800000001", TestApp.password("13800000001"), 1).blockingFirst().getData());
        // The first user's collects array in the server data; its size shows each collection the
        // page adds or removes.
        JsonArray collects = ApiServer.get().data.getAsJsonObject("account").getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("collects");
        int before = collects.size();
        // Reset to false so the later TRUE proves this collect posted the change.
        LiveDataBus.get().with("collection_status_change").setValue(false);
        activity.findViewById(R.id.tv_collect).performClick();
        assertTrue(TestApp.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // One collect adds exactly one entry on the server, and the label turns to 已收藏.
        assertEquals(before + 1, collects.size());
        assertEquals("已收藏", text(activity, R.id.tv_collect));
        assertEquals(Boolean.TRUE, LiveDataBus.get().with("collection_status_change").getValue());

        activity.findViewById(R.id.tv_collect).performClick();
        assertTrue(TestApp.idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // The second click removes the entry, bringing the count back to before.
        assertEquals(before, collects.size());

        // The course is bought: its study page opens.
        activity.findViewById(R.id.tv_submit).performClick();
        // The study page is started from the activity, so the intent is read from the activity's
        // shadow; courseId 101 is the course of row 2.
        Intent study = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyLearnedCourseDetailActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(101, study.getIntExtra("courseId", 0));
    }

    /** The free course costs on its page what the home list says; joining it opens its study page, which lists its sections and plays each. */
    @Test
    public void freeCourseIsJoinedAndItsStudyPagePlaysItsSections() {
        WxCourseDetailActivity activity = open(3);
        // Row 3 is the row open(3) tapped. The ¥ sign is stripped and both prices are compared
        // with compareTo, so different scales still match, for example ¥0.00 giving 0.00 against a
        // page price of 0 gives compareTo 0.
        String listed = ((TextView) home.findViewHolderForAdapterPosition(3).itemView.findViewById(com.nj.baijiayun.module_public.R.id.tv_price_discount)).getText().toString();
        assertEquals(0, new BigDecimal(listed.replace("¥", "")).compareTo(new BigDecimal(text(activity, R.id.tv_price))));
        assertFalse(activity.getPresenter().isPurchased());
        JsonArray learned = ApiServer.get().data.getAsJsonObject("course").getAsJsonArray("learned");
        // The size before joining lets the finally block drop exactly the entries the join adds.
        int before = learned.size();
        try {
            // On a free course not yet bought, submit joins it, and the presenter then reports it
            // purchased.
            activity.findViewById(R.id.tv_submit).performClick();
            assertTrue(TestApp.idleUntil(() -> activity.getPresenter().isPurchased()));
            // With the course now bought, studyPage presses submit again and waits for the two
            // section rows.
            RecyclerView sections = studyPage(activity, 2);
            for (int row = 0; row < 2; row++) {
                // Row 0 expects video 1001 and row 1 video 1002.
                long video = 1001 + row; // 名词, then 动词
                MainScreens.tapRow(sections, row);
                assertTrue(TestApp.idleUntil(() -> {
                    // sections.getContext() is the study activity, whose private player field is
                    // read by reflection.
                    IBJYVideoPlayer player = ReflectionHelpers.getField(sections.getContext(), "player");
                    // Passes only once the player has loaded this row's video and is in the
                    // started state.
                    return player != null && player.getVideoInfo() != null && player.getVideoInfo().getVideoId() == video
                            && player.getPlayerStatus() == PlayerStatus.STATE_STARTED;
                }));
            }
        } finally {
            // The other tests of this server know the course as not joined.
            while (learned.size() > before) {
                // Removes from index before until the list is back to its old size, dropping
                // everything the join appended.
                learned.remove(before);
            }
            // Marks the second course entry as not bought again, undoing the purchase the join
            // recorded.
            ApiServer.get().data.getAsJsonObject("course").getAsJsonArray("courses").get(1).getAsJsonObject().getAsJsonObject("info").addProperty("is_buy", 0);
        }
    }

    /** The playback course of the home list: its study page's section replays the class. */
    @Test
    public void playbackCourseOfTheHomeListReplaysItsSection() {
        // Row 5 opens the playback course; its study page has one section, and row 0 is tapped.
        MainScreens.tapRow(studyPage(open(5), 1), 0);
        // peek leaves the recorded start in place, so the next line can still take it.
        assertTrue(TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        PBRoomActivity room = MainScreens.open(PBRoomActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Passes once the playback room's player exists and has started.
        assertTrue(TestApp.idleUntil(() -> room.room.getPlayer() != null && room.room.getPlayer().getPlayerStatus() == PlayerStatus.STATE_STARTED));
    }

    /** Starts study on the detail page: the study page it opens, until its list has that many rows. */
    private RecyclerView studyPage(WxCourseDetailActivity activity, int rows) {
        // Submit opens the study page only when the course is already bought, which holds for the
        // courses this helper is used on.
        activity.findViewById(R.id.tv_submit).performClick();
        // The start is recorded on the detail activity's shadow, and MainScreens.open builds that
        // study activity.
        RecyclerView sections = MainScreens.open(MyLearnedCourseDetailActivity.class, shadowOf(activity).getNextStartedActivity()).findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> sections.getAdapter().getItemCount() == rows));
        return sections;
    }

    @Test
    public void groupBuyRowsCountDownAndJoinThroughThePresenter() {
        WxCourseDetailActivity activity = open(2);
        RecyclerView teams = activity.findViewById(R.id.rv_open);
        // Waits until both team rows are attached as children.
        assertTrue(TestApp.idleUntil(() -> teams.getChildCount() == 2));
        TextView open = teams.getChildAt(0).findViewById(R.id.tv_countdown);
        String first = open.getText().toString();
        // The open team shows a zero-padded HH:MM:SS countdown with under two hours left.
        assertTrue(first, first.matches("01:59:\\d\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With a fixed zero-padded format, string order matches time order, for example 01:59:55
        // compares below 01:59:58 after three seconds.
        assertTrue(open.getText().toString().compareTo(first) < 0);
        // The second team has already ended and shows 已结束.
        assertEquals("已结束", ((TextView) teams.getChildAt(1).findViewById(R.id.tv_countdown)).getText().toString());

        // Joining the ended team is refused with a toast, while the open team's join goes through
        // and reports 可以参团.
        teams.getChildAt(1).findViewById(R.id.tv_action).performClick();
        assertTrue(TestApp.idleUntil(() -> "该团已结束".equals(ShadowToast.getTextOfLatestToast())));
        teams.getChildAt(0).findViewById(R.id.tv_action).performClick();
        assertTrue(TestApp.idleUntil(() -> "可以参团".equals(ShadowToast.getTextOfLatestToast())));

        // Two hours on, the open team's countdown ends too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals("已结束", open.getText().toString());
    }

    @Test
    public void startStudyOpensTheStudyPageOfTheCoursesType() {
        WxCourseDetailActivity activity = open(2);
        activity.findViewById(R.id.tv_submit).performClick();
        Intent study = shadowOf(activity).getNextStartedActivity();
        // The course of row 2 opens its study page with courseType 1.
        assertEquals(1, study.getIntExtra("courseType", 0));
        // The live course's study page refuses its ended section on the spot.
        ActivityController<MyLearnedCourseDetailActivity> page = Robolectric.buildActivity(MyLearnedCourseDetailActivity.class, study).setup();
        RecyclerView sections = page.get().findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> sections.getAdapter().getItemCount() == 5));
        // The list gets a fixed size and layout so that RecyclerView creates its row views;
        // without it getChildAt would find no rows.
        sections.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 480, 2000);
        // Row 1 is the ended section: only a toast appears, and no activity is started.
        sections.getChildAt(1).performClick();
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.get()).getNextStartedActivity());
        // This page was built here, not through open, so it is torn down here; close() does not
        // cover it.
        page.pause().stop().destroy();
    }

    /** A signed-in user shares 高中数学直播课, which the distribution lists offer, from its 分享赚佣金, and opens its poster. */
    @Test
    public void shareProfitSharesTheCourse() {
        // Signs in before opening, since the 分享赚佣金 entry must be visible for this test.
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByPassword("13800000001", TestApp.password("13800000001"), 1).blockingFirst().getData());
        WxCourseDetailActivity activity = open(2);
        // The number of shares recorded before clicking, so the new share is the one at index
        // before.
        int before = JShareInterface.received(Wechat.Name).size();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_share_profit).getVisibility());
        activity.findViewById(R.id.view_share_profit).performClick();
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonShareDialog && ShadowDialog.getLatestDialog().isShowing()));
        // Runs pending main-thread work so the dialog's views exist before its touchables are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables().get(0).performClick(); // WeChat
        assertTrue(TestApp.idleUntil(() -> JShareInterface.received(Wechat.Name).size() == before + 1));
        // The share carries the course title, and its URL ends with the share path of course 101.
        assertEquals("高中数学直播课", JShareInterface.received(Wechat.Name).get(before).getTitle());
        assertTrue(JShareInterface.received(Wechat.Name).get(before).getUrl().endsWith("share/course/101"));
        assertTrue(TestApp.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
        // 生成海报 opens the course's poster page.
        Dialog first = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.view_share_profit).performClick();
        assertTrue(TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof CommonShareDialog));
        shadowOf(Looper.getMainLooper()).idle();
        // Touchable 3 of the share dialog is 生成海报; the page it starts carries the H5 poster URL
        // for course 101.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables().get(3).performClick();
        assertEquals(UrlUtils.getH5Url("distribute/invite/post?id=101&dis_type=2&source=1"), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
