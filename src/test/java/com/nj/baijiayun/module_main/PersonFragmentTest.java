/*
 * Checks the home screen's fourth page, the mine page, for a signed-in user and after logging out.
 * The first test logs in through UserApi over HttpManager's client and stores the user with
 * UserInfoHelper before opening MainActivity, so the page loads that user's name, phone, unread
 * count and points; logging out then resets the page. The second test follows the page's rows into
 * MyCourseActivity and MyDownloadActivity, opening each with the intent the row started. Every
 * screen is opened through MainScreens and destroyed after each test.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_download.ui.MyDownloadActivity;
import com.nj.baijiayun.module_main.ui.PersonFragment;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.util.UrlUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PersonFragmentTest {

    /**
     * Reads a TextView's text from the fragment's view; throws if the view has not been created
     * yet or the id is not a TextView.
     */
    private static String text(PersonFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        MainScreens.closeAll();
    }

    @Test
    public void minePageShowsTheSignedInUserAndLogsOut() {
        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        // blockingFirst waits for the login reply; saving its data signs the user in before the
        // home screen opens, so the page loads for that user.
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByPassword("13800000001", TestApp.password("13800000001"), 1).blockingFirst().getData());
        // The home screen the app opens; "我的" is its fourth tab.
        MainActivity home = MainScreens.open(MainActivity.class);
        ViewPager pager = home.findViewById(R.id.main_vp);
        // The bottom bar and its pages exist only once the pager has its adapter.
        assertTrue(TestApp.idleUntil(() -> pager.getAdapter() != null));
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Item 3 of the pager is the mine page's fragment.
        PersonFragment fragment = (PersonFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);

        // Name, unread count and sign-in state arrive asynchronously, so all three are polled
        // together before the other fields are read.
        assertTrue(TestApp.idleUntil(() -> text(fragment, R.id.tv_user_name).equals("李同学") && text(fragment, R.id.badge_view).equals("5")
                && text(fragment, R.id.tv_sign_status).equals("签到")));
        assertEquals("13800000001", text(fragment, R.id.tv_phone));
        assertEquals("签到", text(fragment, R.id.tv_sign_status));
        assertEquals("120", text(fragment, R.id.tv_integral_number));

        // Not yet a distributor, the distribution row opens the application page.
        RecyclerView rows = fragment.getView().findViewById(R.id.rv);
        // Four rows: 1 leads to distribution, 2 to my courses and 3 to my downloads.
        assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 4));
        MainScreens.tapRow(rows, 1);
        // The distribution row starts its page asynchronously; peek leaves the intent queued for
        // the read below.
        assertTrue(TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(UrlUtils.getH5Url("distribution/apply"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        fragment.getView().findViewById(R.id.btn_exit_login).performClick();
        // Logging out clears the stored user at once and resets the name to the sign-in prompt.
        assertFalse(UserInfoHelper.getInstance().isLogin());
        assertEquals("登录/注册", text(fragment, R.id.tv_user_name));
        // Signed out, the unread count is not asked for and shows nothing.
        fragment.onResume();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.badge_view).getVisibility());
    }

    /** The mine page's rows open my courses and my downloads; the downloads' title-bar button switches their edit mode. */
    @Test
    public void minePageRowsOpenMyCoursesAndMyDownloads() {
        MainActivity home = MainScreens.open(MainActivity.class);
        ViewPager pager = home.findViewById(R.id.main_vp);
        assertTrue(TestApp.idleUntil(() -> pager.getAdapter() != null));
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Item 3 of the pager is the mine page; its rows list is polled until the four rows are
        // in.
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.rv);
        assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 4));

        MainScreens.tapRow(rows, 2);
        Intent courses = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), courses.getComponent().getClassName());
        // Opening with the row's intent keeps any extras the row put in it; the list then loads
        // three courses.
        RecyclerView courseList = MainScreens.open(MyCourseActivity.class, courses).findViewById(R.id.recyclerView);
        assertTrue(TestApp.idleUntil(() -> courseList.getAdapter().getItemCount() == 3));

        MainScreens.tapRow(rows, 3);
        Intent downloads = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDownloadActivity.class.getName(), downloads.getComponent().getClassName());
        MyDownloadActivity host = MainScreens.open(MyDownloadActivity.class, downloads);
        // The edit button is the last child of the tool bar.
        TextView edit = (TextView) host.getToolBar().getChildAt(host.getToolBar().getChildCount() - 1);
        View delete = host.findViewById(com.nj.baijiayun.module_download.R.id.tv_delete);
        assertEquals(View.GONE, delete.getVisibility());
        // The first tap enters edit mode, renaming the button to 完成 and showing delete; the second
        // tap hides delete again.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        edit.performClick();
        assertEquals(View.GONE, delete.getVisibility());
    }
}
