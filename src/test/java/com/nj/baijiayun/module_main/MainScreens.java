package com.nj.baijiayun.module_main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseActivity;
import com.nj.baijiayun.module_common.base.BaseActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.base.BaseFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.DefaultPresenterFactory;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarPresenterImpl;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.fragment.LearnCalendarFragment;
import com.nj.baijiayun.module_main.fragment.PresenterMembersInjector;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;
import com.nj.baijiayun.module_main.fragment.SelectCourseMembersInjector;
import com.nj.baijiayun.module_main.presenter.IndexPresenter;
import com.nj.baijiayun.module_main.presenter.MainPresenterFactory;
import com.nj.baijiayun.module_main.presenter.PersonalPresenterFactory;
import com.nj.baijiayun.module_main.ui.IndexFragment;
import com.nj.baijiayun.module_main.ui.PersonFragment;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * Binds the home screen and the course selection screen in TestApp as the app component binds them
 * (MainActivity's tab pages, SelectCourseActivity's page), presenters built by hand.
 */
public final class MainScreens {
    static final MainApiService MAIN_API = HttpManager.getInstance().getClient().create(MainApiService.class);
    static final UserApi USER_API = HttpManager.getInstance().getClient().create(UserApi.class);

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Provider injector(Consumer<Object> inject) {
        return () -> (AndroidInjector.Factory) instance -> (AndroidInjector) inject::accept;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bind() {
        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> pages = new HashMap<>();
        pages.put(IndexFragment.class, injector(f -> {
            BaseFragment_MembersInjector.injectPresenter((BaseFragment) f, new IndexPresenter(MAIN_API));
            PresenterMembersInjector.injectPresenter((IndexFragment) f, CourseListPresenterFactory.provideInstance(() -> USER_API));
        }));
        pages.put(SelectCourseFragment.class, injector(f -> SelectCourseMembersInjector.injectPresenter((SelectCourseFragment) f, PersonalPresenterFactory.newInstance(() -> MAIN_API))));
        pages.put(LearnCalendarFragment.class, injector(f -> BaseFragment_MembersInjector.injectPresenter((BaseFragment) f,
                new LearnCalendarPresenterImpl(HttpManager.getInstance().getClient().create(CourseApi.class), USER_API))));
        pages.put(PersonFragment.class, injector(f -> BaseFragment_MembersInjector.injectPresenter((BaseFragment) f, MainPresenterFactory.newInstance(() -> MAIN_API, () -> USER_API))));
        Provider activityInjector = injector(a -> {
            BaseActivity_MembersInjector.injectPresenters((BaseActivity) a, DefaultPresenterFactory.newInstance());
            BaseActivity_MembersInjector.injectFragmentInjector((BaseActivity) a, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(pages));
        });
        TestApp.ACTIVITY_INJECTORS.put(MainActivity.class, activityInjector);
        TestApp.ACTIVITY_INJECTORS.put(SelectCourseActivity.class, activityInjector);
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the screen as the app does; closeAll destroys it, so that no page of it hears the app's events later. */
    public static <A extends Activity> A open(Class<A> screen) {
        ActivityController<A> controller = Robolectric.buildActivity(screen).setup();
        OPEN.add(controller);
        return controller.get();
    }

    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** The first view of the type under root, depth first. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row at position of a shown list. */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
