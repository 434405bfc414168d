package com.nj.baijiayun.module_course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseActivity;
import com.nj.baijiayun.module_common.base.BaseActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenter;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/** The course screens of this part, each opened the way the app opens it, over the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CourseScreensTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Provider injector(Consumer<Object> inject) {
        return () -> (AndroidInjector.Factory) instance -> (AndroidInjector) inject::accept;
    }

    /** The screen ARouter starts for path, built with the intent it sent. */
    static <A extends Activity> A open(String path, Class<A> screen) {
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Job 6: typed keyword to matching course titles, the keyword coloured; an empty keyword clears the list without asking. */
    @Test
    public void courseSearchHighlightsTheKeyword() {
        UserApi userApi = HttpManager.getInstance().getClient().create(UserApi.class);
        TestApp.ACTIVITY_INJECTORS.put(CourseSearchActivity.class,
                injector(a -> BaseActivity_MembersInjector.injectPresenters((BaseActivity) a, new CourseSearchPresenter(userApi))));
        CourseSearchActivity search = open("/course/search", CourseSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_relative_search);
        ((EditText) search.findViewById(R.id.search_edit)).setText(" 数学 ");
        assertTrue(TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        TextView first = laidOut(list).getChildAt(0).findViewById(R.id.textview);
        assertEquals("高中数学直播课", first.getText().toString());
        Spanned shown = (Spanned) first.getText();
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, shown.getSpanStart(spans[0]));
        assertEquals(search.getColor(R.color.common_646464), spans[0].getForegroundColor());

        ((EditText) search.findViewById(R.id.search_edit)).setText("");
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
