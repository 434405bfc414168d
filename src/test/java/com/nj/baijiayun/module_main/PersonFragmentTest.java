package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseFragment_MembersInjector;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.presenter.MainPresenterFactory;
import com.nj.baijiayun.module_main.ui.PersonFragment;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.UserInfoHelper;
import com.nj.baijiayun.module_public.util.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PersonFragmentTest {

    private static String text(PersonFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void minePageShowsTheSignedInUserAndLogsOut() {
        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        UserInfoHelper.getInstance().saveUserInfo(userApi.loginByPassword("13800000001", TestApp.password("13800000001"), 1).blockingFirst().getData());
        PersonFragment fragment = new PersonFragment();
        BaseFragment_MembersInjector.injectPresenter(fragment, MainPresenterFactory.newInstance(
                () -> HttpManager.getInstance().getClient().create(MainApiService.class), () -> userApi));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(TestApp.idleUntil(() -> text(fragment, R.id.tv_user_name).equals("李同学") && text(fragment, R.id.badge_view).equals("5")
                && text(fragment, R.id.tv_sign_status).equals("签到")));
        assertEquals("13800000001", text(fragment, R.id.tv_phone));
        assertEquals("签到", text(fragment, R.id.tv_sign_status));
        assertEquals("120", text(fragment, R.id.tv_integral_number));

        // Not yet a distributor, the distribution row opens the application page.
        RecyclerView rows = fragment.getView().findViewById(R.id.rv);
        assertTrue(TestApp.idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        MainScreens.tapRow(rows, 1);
        assertTrue(TestApp.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(UrlUtils.getH5Url("distribution/apply"), shadowOf(activity).getNextStartedActivity().getDataString());

        fragment.getView().findViewById(R.id.btn_exit_login).performClick();
        assertFalse(UserInfoHelper.getInstance().isLogin());
        assertEquals("登录/注册", text(fragment, R.id.tv_user_name));
        // Signed out, the unread count is not asked for and shows nothing.
        fragment.onResume();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.badge_view).getVisibility());
    }
}
