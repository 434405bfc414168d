/*
 * Builds the app's object graph with Dagger's Android extensions. A root component, once built
 * with an Application, gives the app dispatching injectors, and nested subcomponents serve one
 * screen each. When an activity asks for injection, its class is looked up in the activity map.
 * The matching provider hands out a fresh builder, which is seeded with that activity and built.
 * The resulting subcomponent fills in the activity's presenter and its fragment injector.
 * Activities that host fragments repeat the lookup one level down, and fragment subcomponents
 * reuse the network services of their enclosing activity subcomponent. Calls must run in this
 * order: builder(), application(...), build(), then inject(app).
 */
package com.nj.baijiayun;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.nj.baijiayun.module_common.base.BaseActivity_MembersInjector;
import com.nj.baijiayun.module_common.base.BaseFragment_MembersInjector;
import com.nj.baijiayun.module_common.base.DefaultPresenterFactory;
import com.nj.baijiayun.module_common.base.SimplePresenter;
import com.nj.baijiayun.module_common.base.SimplePresenterFactory;
import com.nj.baijiayun.module_common.demo.DemoActivity;
import com.nj.baijiayun.module_common.demo.DemoActivitySubcomponent;
import com.nj.baijiayun.module_common.demo.DemoFragment;
import com.nj.baijiayun.module_common.demo.DemoFragmentSubcomponent;
import com.nj.baijiayun.module_common.demo.DemoPresenter;
import com.nj.baijiayun.module_common.demo.DemoPresenterFactory;
import com.nj.baijiayun.module_common.demo.DemoSubtitleFactory;
import com.nj.baijiayun.module_common.demo.DemoTitleFactory;
import com.nj.baijiayun.module_common.network.module.NetworkModuleFactory;
import com.nj.baijiayun.module_course.api.CourseApi;
import com.nj.baijiayun.module_course.api.CourseApiFactory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseTypeFactory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailModel;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailModelFactory;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.CourseDetailPresenterImpl;
import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailPresenterFactory;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarFragment;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarFragmentSubcomponent;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarPresenter;
import com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarPresenterFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity_CourseIdFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity_CourseTypeFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailActivity_MembersInjector;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailPresenter;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.MyLearnedCourseDetailPresenterFactory;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragment;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseFragmentSubcomponent;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCoursePresenter;
import com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCoursePresenterFactory;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenter;
import com.nj.baijiayun.module_course.ui.wx.search.CourseSearchPresenterFactory;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.MainActivitySubcomponent;
import com.nj.baijiayun.module_main.SelectCourseActivitySubcomponent;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.api.MainApiServiceFactory;
import com.nj.baijiayun.module_main.ui.IndexFragment;
import com.nj.baijiayun.module_main.fragment.PresenterMembersInjector;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;
import com.nj.baijiayun.module_main.fragment.SelectCourseMembersInjector;
import com.nj.baijiayun.module_main.ui.PersonFragment;
import com.nj.baijiayun.module_main.mvp.contract.MainClassPresenter;
import com.nj.baijiayun.module_main.presenter.MainPresenter;
import com.nj.baijiayun.module_main.presenter.PersonalPresenter;
import com.nj.baijiayun.MainClassFragmentSubcomponent;
import com.nj.baijiayun.MainHomeFragmentSubcomponent;
import com.nj.baijiayun.MainLearnCalendarFragmentSubcomponent;
import com.nj.baijiayun.MainMineFragmentSubcomponent;
import com.nj.baijiayun.SelectCourseFragmentSubcomponent;
import com.nj.baijiayun.module_main.mvp.presenter.MainClassPresenterFactory;
import com.nj.baijiayun.module_main.presenter.MainPresenterFactory;
import com.nj.baijiayun.module_main.presenter.PersonalPresenterFactory;
import com.nj.baijiayun.module_main.ui.SelectCourseActivity;
import com.nj.baijiayun.module_public.BindPhoneActivitySubcomponent;
import com.nj.baijiayun.module_public.ForgetPwdActivitySubcomponent;
import com.nj.baijiayun.module_public.LoginActivitySubcomponent;
import com.nj.baijiayun.module_public.SetPwdActivitySubcomponent;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.api.UserApiServiceFactory;
import com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenter;
import com.nj.baijiayun.module_public.mvp.presenter.CodeLoginPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.PasswordLoginPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.ResetPasswordPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.PasswordResetPresenter;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenter;
import com.nj.baijiayun.module_public.feature.di.CodeLoginFragmentSubcomponent;
import com.nj.baijiayun.module_public.feature.di.ForgetPasswordFragmentSubcomponent;
import com.nj.baijiayun.module_public.feature.di.OpenIdFactory;
import com.nj.baijiayun.module_public.feature.di.LoginTypeFactory;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.fragment.ForgetPasswordFragment;
import com.nj.baijiayun.module_public.mvp.presenter.BindPhonePresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.CodeLoginPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.LoginPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.PasswordLoginPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.ResetPasswordPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.PasswordResetPresenterFactory;
import com.nj.baijiayun.module_public.mvp.presenter.CourseListPresenterFactory;
import com.nj.baijiayun.module_public.ui.BindPhoneActivity;
import com.nj.baijiayun.module_public.ui.ForgetPwdActivity;
import com.nj.baijiayun.module_public.ui.LoginActivity;
import com.nj.baijiayun.module_public.ui.SetPwdActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Root component. Its only state is one builder provider per injectable activity. Every Retrofit
 * instance, API service and presenter lives in a subcomponent. Each activity injection builds a
 * new subcomponent, so none of those objects is shared between two activity injections.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider field per activity type. initialize assigns all twelve and activityInjectorMap
   * reads them, so all of them are set before the app is handed its activity dispatcher.
   */
  private Provider<DemoActivitySubcomponent.Builder> demoActivitySubcomponentBuilder;

  private Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilder;

  private Provider<ForgetPwdActivitySubcomponent.Builder> forgetPwdActivitySubcomponentBuilder;

  private Provider<BindPhoneActivitySubcomponent.Builder> bindPhoneActivitySubcomponentBuilder;

  private Provider<SetPwdActivitySubcomponent.Builder> setPwdActivitySubcomponentBuilder;

  /**
   * The course-module interfaces are written fully qualified. Some of this component's nested
   * classes, such as MyCourseSubcomponent and LearnCalendarSubcomponent, reuse the same simple
   * names and would shadow them.
   */
  private Provider<com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.WxCourseDetailActivitySubcomponentBuilder>
      wxCourseDetailActivitySubcomponentBuilder;

  private Provider<com.nj.baijiayun.module_course.MyLearnedCourseDetailSubcomponent.MyLearnedCourseDetailSubcomponentBuilder>
      myLearnedCourseDetailActivitySubcomponentBuilder;

  private Provider<com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent.CourseSearchActivitySubcomponentBuilder>
      courseSearchActivitySubcomponentBuilder;

  private Provider<com.nj.baijiayun.module_course.MyCourseSubcomponent.MyCourseSubcomponentBuilder> myCourseActivitySubcomponentBuilder;

  private Provider<com.nj.baijiayun.module_course.LearnCalendarSubcomponent.LearnCalendarSubcomponentBuilder> learnCalendarActivitySubcomponentBuilder;

  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilder;

  private Provider<SelectCourseActivitySubcomponent.Builder>
      selectCourseActivitySubcomponentBuilder;

  /**
   * Only Builder.build calls this, and only after checking that an application was supplied.
   * initialize then assigns every provider, so a constructed component has no unset builder
   * provider.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns the concrete Builder typed as the interface's builder, so callers see only
   * application(...) and build().
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new map and a new dispatcher over it. injectApplication calls this once,
   * and the app keeps that one dispatcher for all later activity lookups.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * Empty map: no broadcast receiver can be injected through the app. The dispatcher finds no
   * factory for any class, and dagger.android's inject reports that as an error.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Empty map, so content providers have no injection route through this component either.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * This is the framework android.app.Fragment, and its map is empty. Support fragments from
   * androidx are handled instead by each activity subcomponent's own fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Empty map, so services cannot be injected through this component.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Maps each activity class to the provider of its subcomponent builder. The raw Provider casts
   * are needed because Java generics will not accept a Provider of a specific builder as a
   * Provider of a factory for some Activity. At runtime an entry works only if the builder's seed
   * type is its key class; otherwise the erased seedInstance call fails with a ClassCastException.
   * Example: a lookup for LoginActivity.class returns loginActivitySubcomponentBuilder, whose
   * get() yields a new LoginSubcomponentBuilder. newMapBuilder(12) sizes the map for the twelve
   * puts.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(12)
        .put(DemoActivity.class, (Provider) demoActivitySubcomponentBuilder)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilder)
        .put(ForgetPwdActivity.class, (Provider) forgetPwdActivitySubcomponentBuilder)
        .put(BindPhoneActivity.class, (Provider) bindPhoneActivitySubcomponentBuilder)
        .put(SetPwdActivity.class, (Provider) setPwdActivitySubcomponentBuilder)
        .put(WxCourseDetailActivity.class, (Provider) wxCourseDetailActivitySubcomponentBuilder)
        .put(MyLearnedCourseDetailActivity.class, (Provider) myLearnedCourseDetailActivitySubcomponentBuilder)
        .put(CourseSearchActivity.class, (Provider) courseSearchActivitySubcomponentBuilder)
        .put(MyCourseActivity.class, (Provider) myCourseActivitySubcomponentBuilder)
        .put(LearnCalendarNewActivty.class, (Provider) learnCalendarActivitySubcomponentBuilder)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder)
        .put(SelectCourseActivity.class, (Provider) selectCourseActivitySubcomponentBuilder)
        .build();
  }

  /**
   * Assigns one anonymous Provider per activity. None of them caches: every get() returns a new
   * builder. Two launches of the same activity therefore get two separate subcomponents, each with
   * its own presenters and network services. No provider here reads another, so the order of these
   * assignments has no effect.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.demoActivitySubcomponentBuilder = new Provider<DemoActivitySubcomponent.Builder>() {
      @Override
      public DemoActivitySubcomponent.Builder get() {
        return new DemoSubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilder = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.forgetPwdActivitySubcomponentBuilder = new Provider<ForgetPwdActivitySubcomponent.Builder>() {
      @Override
      public ForgetPwdActivitySubcomponent.Builder get() {
        return new ForgetPwdSubcomponentBuilder();
      }
    };
    this.bindPhoneActivitySubcomponentBuilder = new Provider<BindPhoneActivitySubcomponent.Builder>() {
      @Override
      public BindPhoneActivitySubcomponent.Builder get() {
        return new BindPhoneSubcomponentBuilder();
      }
    };
    this.setPwdActivitySubcomponentBuilder = new Provider<SetPwdActivitySubcomponent.Builder>() {
      @Override
      public SetPwdActivitySubcomponent.Builder get() {
        return new SetPwdSubcomponentBuilder();
      }
    };
    // The course-module builder types are fully qualified here as well. The anonymous provider
    // returns the nested WxCourseDetailSubcomponentBuilder, which extends that interface's
    // builder.
    this.wxCourseDetailActivitySubcomponentBuilder = new Provider<com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.WxCourseDetailActivitySubcomponentBuilder>() {
      @Override
      public com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.WxCourseDetailActivitySubcomponentBuilder get() {
        return new WxCourseDetailSubcomponentBuilder();
      }
    };
    this.myLearnedCourseDetailActivitySubcomponentBuilder = new Provider<com.nj.baijiayun.module_course.MyLearnedCourseDetailSubcomponent.MyLearnedCourseDetailSubcomponentBuilder>() {
      @Override
      public com.nj.baijiayun.module_course.MyLearnedCourseDetailSubcomponent.MyLearnedCourseDetailSubcomponentBuilder get() {
        return new MyLearnedCourseDetailSubcomponentBuilder();
      }
    };
    this.courseSearchActivitySubcomponentBuilder = new Provider<com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent.CourseSearchActivitySubcomponentBuilder>() {
      @Override
      public com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent.CourseSearchActivitySubcomponentBuilder get() {
        return new CourseSearchSubcomponentBuilder();
      }
    };
    this.myCourseActivitySubcomponentBuilder = new Provider<com.nj.baijiayun.module_course.MyCourseSubcomponent.MyCourseSubcomponentBuilder>() {
      @Override
      public com.nj.baijiayun.module_course.MyCourseSubcomponent.MyCourseSubcomponentBuilder get() {
        return new MyCourseSubcomponentBuilder();
      }
    };
    this.learnCalendarActivitySubcomponentBuilder = new Provider<com.nj.baijiayun.module_course.LearnCalendarSubcomponent.LearnCalendarSubcomponentBuilder>() {
      @Override
      public com.nj.baijiayun.module_course.LearnCalendarSubcomponent.LearnCalendarSubcomponentBuilder get() {
        return new LearnCalendarSubcomponentBuilder();
      }
    };
    // MainActivity's provider feeds the largest subcomponent, which routes five fragment types;
    // the pattern is the same as for the other eleven.
    this.mainActivitySubcomponentBuilder = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.selectCourseActivitySubcomponentBuilder = new Provider<SelectCourseActivitySubcomponent.Builder>() {
      @Override
      public SelectCourseActivitySubcomponent.Builder get() {
        return new SelectCourseActivitySubcomponentBuilder();
      }
    };
  }

  /**
   * Hands the app its five dispatching injectors, then calls injectSetInjected. In dagger.android
   * that call records that member injection has already happened, so it comes after every injector
   * is in place. Returns the same instance it was given.
   */
  private BjyApp injectApplication(BjyApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Public entry point for the app. Injection happens in place on the given object, and the
   * returned reference is dropped.
   */
  @Override
  public void inject(BjyApp app) {
    injectApplication(app);
  }

  /**
   * Collects the one required input. application is the only setter, and build() refuses to run
   * until it has been called.
   */
  static final class Builder implements AppComponent.AppComponentBuilder {
    /**
     * Stays null until application(...) succeeds; build() uses that null to detect a missing call.
     */
    private Application application;

    private Builder() {}

    @Override
    public Builder application(Application application) {
      // A null argument fails here with checkNotNull's NullPointerException. So the later null
      // check in build only trips when application(...) was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Example: builder().build() with no application call throws IllegalStateException with the
      // message "android.app.Application must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Seed-then-build builder. dagger.android's Builder.create calls seedInstance with the activity,
   * then build. The seeded activity is its only state. A builder that was never seeded makes build
   * throw IllegalStateException instead of producing a subcomponent.
   */
  final class DemoSubcomponentBuilder extends DemoActivitySubcomponent.Builder {
    private DemoActivity activity;

    @Override
    public DemoActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(DemoActivity.class.getCanonicalName() + " must be set");
      }
      return new DemoSubcomponent(this);
    }

    @Override
    public void seedInstance(DemoActivity instance) {
      // checkNotNull rejects a null activity, so a seeded builder never holds null and build's
      // check only catches a missing seed.
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build contract as the demo builder. LoginSubcomponent builds its graph from
   * network services alone, without reading the seeded activity.
   */
  final class LoginSubcomponentBuilder extends LoginActivitySubcomponent.Builder {
    private LoginActivity activity;

    @Override
    public LoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponent(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for ForgetPwdActivity. Like the login builder, its subcomponent
   * depends only on network services.
   */
  final class ForgetPwdSubcomponentBuilder extends ForgetPwdActivitySubcomponent.Builder {
    private ForgetPwdActivity activity;

    @Override
    public ForgetPwdActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(ForgetPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgetPwdSubcomponent(this);
    }

    @Override
    public void seedInstance(ForgetPwdActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Here the seeded activity feeds the graph. BindPhoneSubcomponent wraps it in a provider and
   * reads two values from it for the presenter.
   */
  final class BindPhoneSubcomponentBuilder extends BindPhoneActivitySubcomponent.Builder {
    private BindPhoneActivity activity;

    @Override
    public BindPhoneActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(BindPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneSubcomponent(this);
    }

    @Override
    public void seedInstance(BindPhoneActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for SetPwdActivity, with the same null checks on seeding and building.
   */
  final class SetPwdSubcomponentBuilder extends SetPwdActivitySubcomponent.Builder {
    private SetPwdActivity activity;

    @Override
    public SetPwdActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SetPwdActivity.class.getCanonicalName() + " must be set");
      }
      return new SetPwdSubcomponent(this);
    }

    @Override
    public void seedInstance(SetPwdActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seeded WxCourseDetailActivity supplies the course id and course type that
   * WxCourseDetailSubcomponent reads through its activity provider.
   */
  final class WxCourseDetailSubcomponentBuilder extends com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent.WxCourseDetailActivitySubcomponentBuilder {
    private WxCourseDetailActivity activity;

    @Override
    public com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(WxCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new WxCourseDetailSubcomponent(this);
    }

    @Override
    public void seedInstance(WxCourseDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seeded activity supplies the course id and course type. MyLearnedCourseDetailSubcomponent
   * passes them to the presenter and also writes them back into the activity.
   */
  final class MyLearnedCourseDetailSubcomponentBuilder extends com.nj.baijiayun.module_course.MyLearnedCourseDetailSubcomponent.MyLearnedCourseDetailSubcomponentBuilder {
    private MyLearnedCourseDetailActivity activity;

    @Override
    public com.nj.baijiayun.module_course.MyLearnedCourseDetailSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyLearnedCourseDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new MyLearnedCourseDetailSubcomponent(this);
    }

    @Override
    public void seedInstance(MyLearnedCourseDetailActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for CourseSearchActivity; its subcomponent reads nothing from the
   * activity.
   */
  final class CourseSearchSubcomponentBuilder extends com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent.CourseSearchActivitySubcomponentBuilder {
    private CourseSearchActivity activity;

    @Override
    public com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CourseSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CourseSearchSubcomponent(this);
    }

    @Override
    public void seedInstance(CourseSearchActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for MyCourseActivity; the subcomponent it builds mostly serves
   * MyCourseFragment.
   */
  final class MyCourseSubcomponentBuilder extends com.nj.baijiayun.module_course.MyCourseSubcomponent.MyCourseSubcomponentBuilder {
    private MyCourseActivity activity;

    @Override
    public com.nj.baijiayun.module_course.MyCourseSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MyCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new MyCourseSubcomponent(this);
    }

    @Override
    public void seedInstance(MyCourseActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The key class in activityInjectorMap, this seed type and the inject parameter must all be the
   * same LearnCalendarNewActivty class for dispatch to reach this builder.
   */
  final class LearnCalendarSubcomponentBuilder extends com.nj.baijiayun.module_course.LearnCalendarSubcomponent.LearnCalendarSubcomponentBuilder {
    private LearnCalendarNewActivty activity;

    @Override
    public com.nj.baijiayun.module_course.LearnCalendarSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LearnCalendarNewActivty.class.getCanonicalName() + " must be set");
      }
      return new LearnCalendarSubcomponent(this);
    }

    @Override
    public void seedInstance(LearnCalendarNewActivty instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for MainActivity; build returns a MainSubcomponent, which holds four
   * API services and five fragment routes.
   */
  final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity activity;

    @Override
    public MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainSubcomponent(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seed-then-build builder for SelectCourseActivity; build returns a SelectCourseSubcomponent
   * with one fragment route.
   */
  final class SelectCourseActivitySubcomponentBuilder extends SelectCourseActivitySubcomponent.Builder {
    private SelectCourseActivity activity;

    @Override
    public SelectCourseActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(SelectCourseActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectCourseSubcomponent(this);
    }

    @Override
    public void seedInstance(SelectCourseActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for one DemoActivity. The activity feeds a title and a subtitle, both feed one
   * DemoPresenter, and one fragment type, DemoFragment, is routed to a nested subcomponent.
   */
  final class DemoSubcomponent implements DemoActivitySubcomponent {
    private Provider<DemoActivity> activityProvider;

    private Provider<String> demoTitleProvider;

    private Provider<String> demoSubtitleProvider;

    private DemoPresenterFactory demoPresenterFactoryProvider;

    private Provider<DemoPresenter> demoPresenterProvider;

    private Provider<DemoFragmentSubcomponent.Builder> demoFragmentSubcomponentBuilderProvider;

    private DemoSubcomponent(DemoSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DemoSubcomponentBuilder builder) {
      // InstanceFactory wraps the seeded activity. It is assigned before the two factories below,
      // which capture this provider reference when they are created and would otherwise hold null.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // DoubleCheck memoizes, so the title is read from the activity once per subcomponent, and
      // every later get() returns that same string.
      this.demoTitleProvider = DoubleCheck.provider(DemoTitleFactory.create(activityProvider));
      this.demoSubtitleProvider = DoubleCheck.provider(DemoSubtitleFactory.create(activityProvider));
      // The factory keeps providers, not values, so nothing is read from the activity until the
      // presenter is first requested.
      this.demoPresenterFactoryProvider = DemoPresenterFactory.create(demoTitleProvider, demoSubtitleProvider);
      // The presenter is scoped to this subcomponent, so every get() on this provider returns one
      // DemoPresenter.
      this.demoPresenterProvider = DoubleCheck.provider(demoPresenterFactoryProvider);
      // The builder provider does not cache, so each DemoFragment injection creates its own
      // fragment subcomponent and presenter.
      this.demoFragmentSubcomponentBuilderProvider = new Provider<DemoFragmentSubcomponent.Builder>() {
        @Override
        public DemoFragmentSubcomponent.Builder get() {
          return new DemoFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(DemoActivity arg0) {
      injectDemo(arg0);
    }

    /**
     * Rebuilt on every call from the single-entry map below. The activity and each DemoFragment
     * therefore hold separate dispatcher instances over equivalent maps.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private DemoActivity injectDemo(DemoActivity instance) {
      // Presenter first, then fragment injector, both through BaseActivity's member injector. The
      // activity's fragment dispatcher is set during this injection.
      BaseActivity_MembersInjector.injectPresenters(instance, demoPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    /**
     * Only DemoFragment can be injected inside DemoActivity; a fragment of any other class finds
     * no factory.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentInjectorMap() {
      return Collections.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>singletonMap(DemoFragment.class, (Provider) demoFragmentSubcomponentBuilderProvider);
    }

    /**
     * Fragment-level seed-then-build builder; a missing seed makes build throw
     * IllegalStateException naming DemoFragment.
     */
    final class DemoFragmentSubcomponentBuilder extends DemoFragmentSubcomponent.Builder {
      private DemoFragment fragment;

      @Override
      public DemoFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(DemoFragment.class.getCanonicalName() + " must be set");
        }
        return new DemoFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DemoFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Fragment graph with a single input-free SimplePresenter; it does not touch the demo title,
     * subtitle or DemoPresenter of the enclosing activity.
     */
    private final class DemoFragmentSubcomponentImpl implements DemoFragmentSubcomponent {
      private Provider<SimplePresenter> presenterProvider;

      private DemoFragmentSubcomponentImpl(DemoFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final DemoFragmentSubcomponentBuilder builder) {
        // Memoized per fragment subcomponent. Each DemoFragment injection builds a new
        // subcomponent, so each fragment gets its own SimplePresenter.
        this.presenterProvider = DoubleCheck.provider(SimplePresenterFactory.create());
      }

      @Override
      public void inject(DemoFragment arg0) {
        injectDemoFragment(arg0);
      }

      private DemoFragment injectDemoFragment(DemoFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        // The fragment receives its activity's dispatcher, so a fragment nested inside
        // DemoFragment is resolved against the same DemoFragment-only map.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, DemoSubcomponent.this.fragmentInjector());
        return instance;
      }
    }
  }

  /**
   * Graph for LoginActivity. One Retrofit feeds one UserApi, which is shared by the activity's
   * LoginPresenter and by the presenters of the two fragment types this activity routes.
   */
  final class LoginSubcomponent implements LoginActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UserApi> userApiProvider;

    private LoginPresenterFactory loginPresenterFactoryProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<CodeLoginFragmentSubcomponent.Builder> codeLoginFragmentSubcomponentBuilderProvider;

    private Provider<ForgetPasswordFragmentSubcomponent.Builder>
        forgetPasswordFragmentSubcomponentBuilderProvider;

    private LoginSubcomponent(LoginSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginSubcomponentBuilder builder) {
      // Retrofit comes from NetworkModuleFactory and is memoized per LoginSubcomponent. Another
      // activity's subcomponent creates its own instance.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      // The UserApi factory captures retrofitProvider when it is created, so that provider must be
      // assigned on the line above. The memoized UserApi is then reused by every fragment
      // subcomponent created later under this activity.
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.loginPresenterFactoryProvider = LoginPresenterFactory.create(userApiProvider);
      // Only this DoubleCheck wrapper is read during injection; the plain factory field beside it
      // is what it wraps.
      this.loginPresenterProvider = DoubleCheck.provider(loginPresenterFactoryProvider);
      // Returns a new builder per get(), so each LoginByCodeFragment instance gets its own
      // CodeLoginPresenter.
      this.codeLoginFragmentSubcomponentBuilderProvider = new Provider<CodeLoginFragmentSubcomponent.Builder>() {
        @Override
        public CodeLoginFragmentSubcomponent.Builder get() {
          return new CodeLoginFragmentSubcomponentBuilder();
        }
      };
      this.forgetPasswordFragmentSubcomponentBuilderProvider = new Provider<ForgetPasswordFragmentSubcomponent.Builder>() {
        @Override
        public ForgetPasswordFragmentSubcomponent.Builder get() {
          return new ForgetPasswordFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLogin(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private LoginActivity injectLogin(LoginActivity instance) {
      // Injects the scoped LoginPresenter, then a fresh dispatcher over this activity's two-entry
      // fragment map.
      BaseActivity_MembersInjector.injectPresenters(instance, loginPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentInjectorMap() {
      // newMapBuilder(2) matches the two puts. LoginByCodeFragment goes to
      // CodeLoginFragmentSubcomponent and ForgetPasswordFragment to
      // ForgetPasswordFragmentSubcomponent.
      return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(2)
          .put(LoginByCodeFragment.class, (Provider) codeLoginFragmentSubcomponentBuilderProvider)
          .put(ForgetPasswordFragment.class, (Provider) forgetPasswordFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Seed-then-build builder for LoginByCodeFragment; build throws IllegalStateException if
     * seedInstance was never called.
     */
    final class CodeLoginFragmentSubcomponentBuilder extends CodeLoginFragmentSubcomponent.Builder {
      private LoginByCodeFragment fragment;

      @Override
      public CodeLoginFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(LoginByCodeFragment.class.getCanonicalName() + " must be set");
        }
        return new CodeLoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginByCodeFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Seed-then-build builder for ForgetPasswordFragment, with the same null checks as the
     * code-login builder.
     */
    final class ForgetPasswordFragmentSubcomponentBuilder extends ForgetPasswordFragmentSubcomponent.Builder {
      private ForgetPasswordFragment fragment;

      @Override
      public ForgetPasswordFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(ForgetPasswordFragment.class.getCanonicalName() + " must be set");
        }
        return new ForgetPasswordFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ForgetPasswordFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Its presenter reads userApiProvider from the enclosing LoginSubcomponent, so
     * CodeLoginPresenter and the activity's LoginPresenter share one UserApi.
     */
    private final class CodeLoginFragmentSubcomponentImpl implements CodeLoginFragmentSubcomponent {
      private CodeLoginPresenterFactory codeLoginPresenterFactoryProvider;

      private Provider<CodeLoginPresenter> codeLoginPresenterProvider;

      private CodeLoginFragmentSubcomponentImpl(CodeLoginFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CodeLoginFragmentSubcomponentBuilder builder) {
        // The outer userApiProvider is read here, when a fragment subcomponent is built. That
        // happens only after LoginSubcomponent.initialize has assigned it.
        this.codeLoginPresenterFactoryProvider = CodeLoginPresenterFactory.create(userApiProvider);
        this.codeLoginPresenterProvider = DoubleCheck.provider(codeLoginPresenterFactoryProvider);
      }

      @Override
      public void inject(LoginByCodeFragment arg0) {
        injectCodeLoginFragment(arg0);
      }

      private LoginByCodeFragment injectCodeLoginFragment(LoginByCodeFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, codeLoginPresenterProvider.get());
        // The fragment gets LoginSubcomponent's dispatcher, so both fragment types this activity
        // routes can also be injected when nested inside it.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, LoginSubcomponent.this.fragmentInjector());
        return instance;
      }
    }

    /**
     * ForgetPasswordFragment is given a PasswordLoginPresenter, built from the same shared UserApi
     * as the code-login presenter.
     */
    private final class ForgetPasswordFragmentSubcomponentImpl implements ForgetPasswordFragmentSubcomponent {
      private PasswordLoginPresenterFactory basePasswordLoginPresenterFactoryProvider;

      private Provider<PasswordLoginPresenter> basePasswordLoginPresenterProvider;

      private ForgetPasswordFragmentSubcomponentImpl(ForgetPasswordFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ForgetPasswordFragmentSubcomponentBuilder builder) {
        this.basePasswordLoginPresenterFactoryProvider = PasswordLoginPresenterFactory.create(userApiProvider);
        // Memoized per fragment subcomponent; a new ForgetPasswordFragment injection produces a
        // new presenter but reuses the activity's UserApi.
        this.basePasswordLoginPresenterProvider = DoubleCheck.provider(basePasswordLoginPresenterFactoryProvider);
      }

      @Override
      public void inject(ForgetPasswordFragment arg0) {
        injectForgetPasswordFragment(arg0);
      }

      private ForgetPasswordFragment injectForgetPasswordFragment(ForgetPasswordFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, basePasswordLoginPresenterProvider.get());
        BaseFragment_MembersInjector.injectFragmentInjector(instance, LoginSubcomponent.this.fragmentInjector());
        return instance;
      }
    }
  }

  /**
   * Graph for ForgetPwdActivity: Retrofit, then UserApi, then a scoped ResetPasswordPresenter. It
   * routes no fragments.
   */
  private final class ForgetPwdSubcomponent implements ForgetPwdActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UserApi> userApiProvider;

    private ResetPasswordPresenterFactory resetPasswordPresenterFactoryProvider;

    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

    private ForgetPwdSubcomponent(ForgetPwdSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ForgetPwdSubcomponentBuilder builder) {
      // The order here is required. Each factory captures the provider passed to it, so
      // retrofitProvider must exist before UserApi, and UserApi before the presenter factory.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.resetPasswordPresenterFactoryProvider = ResetPasswordPresenterFactory.create(userApiProvider);
      this.resetPasswordPresenterProvider = DoubleCheck.provider(resetPasswordPresenterFactoryProvider);
    }

    @Override
    public void inject(ForgetPwdActivity arg0) {
      injectForgetPwd(arg0);
    }

    /**
     * Empty map: a support fragment inside this activity that asks for injection finds no factory.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
          .<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
    }

    private ForgetPwdActivity injectForgetPwd(ForgetPwdActivity instance) {
      // Presenter first, then the empty-map fragment dispatcher, following the BaseActivity
      // contract that every activity here uses.
      BaseActivity_MembersInjector.injectPresenters(instance, resetPasswordPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Graph for BindPhoneActivity. Besides the UserApi chain, it reads a String and an Integer from
   * the seeded activity through OpenIdFactory and LoginTypeFactory. It passes all three to a
   * scoped BindPhonePresenter.
   */
  private final class BindPhoneSubcomponent implements BindPhoneActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<BindPhoneActivity> activityProvider;

    private Provider<String> phoneCodeProvider;

    private Provider<Integer> phoneKeyProvider;

    private BindPhonePresenterFactory bindPhonePresenterFactoryProvider;

    private Provider<BindPhonePresenter> bindPhonePresenterProvider;

    private BindPhoneSubcomponent(BindPhoneSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindPhoneSubcomponentBuilder builder) {
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      // The activity provider must be assigned before the two activity-derived providers below are
      // created.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Memoized, so the string is read from the activity once, on first get(), and the same value
      // is reused after that.
      this.phoneCodeProvider = DoubleCheck.provider(OpenIdFactory.create(activityProvider));
      this.phoneKeyProvider = DoubleCheck.provider(LoginTypeFactory.create(activityProvider));
      // The factory holds the three providers, not their values. Nothing is read from the activity
      // until injectBindPhone first requests the presenter.
      this.bindPhonePresenterFactoryProvider = BindPhonePresenterFactory.create(userApiProvider, phoneCodeProvider, phoneKeyProvider);
      this.bindPhonePresenterProvider = DoubleCheck.provider(bindPhonePresenterFactoryProvider);
    }

    @Override
    public void inject(BindPhoneActivity arg0) {
      injectBindPhone(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
          .<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
    }

    private BindPhoneActivity injectBindPhone(BindPhoneActivity instance) {
      // The presenter's get() here is what triggers the UserApi, String and Integer lookups for
      // the first time.
      BaseActivity_MembersInjector.injectPresenters(instance, bindPhonePresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Graph for SetPwdActivity: the same Retrofit-to-UserApi chain as the other account screens,
   * ending in a scoped PasswordResetPresenter. It routes no fragments.
   */
  private final class SetPwdSubcomponent implements SetPwdActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UserApi> userApiProvider;

    private PasswordResetPresenterFactory setPwdPresenterFactoryProvider;

    private Provider<PasswordResetPresenter> setPwdPresenterProvider;

    private SetPwdSubcomponent(SetPwdSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SetPwdSubcomponentBuilder builder) {
      // Same dependency order as ForgetPwdSubcomponent: Retrofit, then UserApi, then the presenter
      // factory that captures UserApi.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.setPwdPresenterFactoryProvider = PasswordResetPresenterFactory.create(userApiProvider);
      this.setPwdPresenterProvider = DoubleCheck.provider(setPwdPresenterFactoryProvider);
    }

    @Override
    public void inject(SetPwdActivity arg0) {
      injectSetPwd(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
          .<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
    }

    private SetPwdActivity injectSetPwd(SetPwdActivity instance) {
      // Presenter first, then the empty-map fragment dispatcher.
      BaseActivity_MembersInjector.injectPresenters(instance, setPwdPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Graph for WxCourseDetailActivity. One Retrofit feeds both CourseApi and UserApi, and the
   * activity supplies a course id and a course type. The presenter takes all four, and a separate
   * WxCourseDetailModel takes the CourseApi and the course id.
   */
  private final class WxCourseDetailSubcomponent implements com.nj.baijiayun.module_course.WxCourseDetailActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<CourseApi> courseApiProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<WxCourseDetailActivity> activityProvider;

    private Provider<Integer> courseIdProvider;

    private Provider<Integer> courseTypeProvider;

    private WxCourseDetailPresenterFactory wxCourseDetailPresenterFactoryProvider;

    private Provider<CourseDetailPresenterImpl> wxCourseDetailPresenterProvider;

    private WxCourseDetailModelFactory wxCourseDetailModelFactoryProvider;

    private Provider<WxCourseDetailModel> wxCourseDetailModelProvider;

    private WxCourseDetailSubcomponent(WxCourseDetailSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WxCourseDetailSubcomponentBuilder builder) {
      // Both APIs below are created from this one memoized Retrofit, so they share the same
      // Retrofit instance.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.courseApiProvider = DoubleCheck.provider(CourseApiFactory.create(retrofitProvider));
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Course id and type are memoized, so the presenter and the model receive the same Integer
      // id, read once from the activity.
      this.courseIdProvider = DoubleCheck.provider(CourseIdFactory.create(activityProvider));
      this.courseTypeProvider = DoubleCheck.provider(CourseTypeFactory.create(activityProvider));
      // Argument order is CourseApi, UserApi, course id, course type. The two Integer providers
      // have the same type, so swapping them would still compile.
      this.wxCourseDetailPresenterFactoryProvider = WxCourseDetailPresenterFactory.create(courseApiProvider, userApiProvider, courseIdProvider, courseTypeProvider);
      this.wxCourseDetailPresenterProvider = DoubleCheck.provider(wxCourseDetailPresenterFactoryProvider);
      // The model shares the presenter's CourseApi and course id providers, so both end up with
      // the same instances.
      this.wxCourseDetailModelFactoryProvider = WxCourseDetailModelFactory.create(courseApiProvider, courseIdProvider);
      this.wxCourseDetailModelProvider = DoubleCheck.provider(wxCourseDetailModelFactoryProvider);
    }

    @Override
    public void inject(WxCourseDetailActivity arg0) {
      injectWxCourseDetail(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
          .<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
    }

    private WxCourseDetailActivity injectWxCourseDetail(WxCourseDetailActivity instance) {
      // Three injections in order: the presenter and fragment injector through BaseActivity, then
      // the model through the activity's own member injector. On first injection both the
      // presenter and the model are created here.
      BaseActivity_MembersInjector.injectPresenters(instance, wxCourseDetailPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      WxCourseDetailActivity_MembersInjector.injectModel(instance, wxCourseDetailModelProvider.get());
      return instance;
    }
  }

  /**
   * Graph for MyLearnedCourseDetailActivity. Course id and type come from the activity. They are
   * given to the presenter and also written directly into the activity's own fields.
   */
  private final class MyLearnedCourseDetailSubcomponent implements com.nj.baijiayun.module_course.MyLearnedCourseDetailSubcomponent {
    private Provider<CourseApi> courseApiProvider;

    private Provider<Integer> courseIdProvider;

    private Provider<Integer> courseTypeProvider;

    private MyLearnedCourseDetailPresenterFactory myLearnedCourseDetailPresenterFactoryProvider;

    private Provider<MyLearnedCourseDetailPresenter> myLearnedCourseDetailPresenterProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<MyLearnedCourseDetailActivity> activityProvider;

    private MyLearnedCourseDetailSubcomponent(DaggerAppComponent.MyLearnedCourseDetailSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerAppComponent.MyLearnedCourseDetailSubcomponentBuilder builder) {
      // Here the activity chain is set up before Retrofit. Any order works as long as each
      // provider is assigned before a factory that takes it: activityProvider before the id and
      // type factories, and retrofitProvider before CourseApiFactory.
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.courseIdProvider = DoubleCheck.provider(MyLearnedCourseDetailActivity_CourseIdFactory.create(activityProvider));
      this.courseTypeProvider = DoubleCheck.provider(MyLearnedCourseDetailActivity_CourseTypeFactory.create(activityProvider));
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.courseApiProvider = DoubleCheck.provider(CourseApiFactory.create(retrofitProvider));
      // Argument order is id, type, then CourseApi. The two Integer providers share a type, so
      // their order is not checked by the compiler.
      this.myLearnedCourseDetailPresenterFactoryProvider = MyLearnedCourseDetailPresenterFactory.create(courseIdProvider, courseTypeProvider, courseApiProvider);
      this.myLearnedCourseDetailPresenterProvider = DoubleCheck.provider(myLearnedCourseDetailPresenterFactoryProvider);
    }

    @Override
    public void inject(MyLearnedCourseDetailActivity arg0) {
      injectMyLearnedCourseDetail(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
          .<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
    }

    private MyLearnedCourseDetailActivity injectMyLearnedCourseDetail(MyLearnedCourseDetailActivity instance) {
      // The presenter's first get() here triggers the id and type lookups; the two calls after
      // this reuse those memoized values.
      BaseActivity_MembersInjector.injectPresenters(instance, myLearnedCourseDetailPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      // The activity receives the same memoized Integer values that were handed to the presenter,
      // so within one subcomponent the two always agree.
      MyLearnedCourseDetailActivity_MembersInjector.injectCourseId(instance, courseIdProvider.get());
      MyLearnedCourseDetailActivity_MembersInjector.injectCourseType(instance, courseTypeProvider.get());
      return instance;
    }
  }

  /**
   * Graph for CourseSearchActivity. The search presenter is built from UserApi, not CourseApi, and
   * no fragments are routed.
   */
  private final class CourseSearchSubcomponent implements com.nj.baijiayun.module_course.CourseSearchActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UserApi> userApiProvider;

    private CourseSearchPresenterFactory courseSearchPresenterFactoryProvider;

    private Provider<CourseSearchPresenter> courseSearchPresenterProvider;

    private CourseSearchSubcomponent(CourseSearchSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CourseSearchSubcomponentBuilder builder) {
      // Retrofit is assigned before the UserApi factory that captures it; the presenter factory
      // below then captures the memoized UserApi.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.courseSearchPresenterFactoryProvider = CourseSearchPresenterFactory.create(userApiProvider);
      this.courseSearchPresenterProvider = DoubleCheck.provider(courseSearchPresenterFactoryProvider);
    }

    @Override
    public void inject(CourseSearchActivity arg0) {
      injectCourseSearch(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
          .<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>emptyMap());
    }

    private CourseSearchActivity injectCourseSearch(CourseSearchActivity instance) {
      BaseActivity_MembersInjector.injectPresenters(instance, courseSearchPresenterProvider.get());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Graph for MyCourseActivity. The activity itself gets a new default presenter. The API-backed
   * presenter belongs to MyCourseFragment and uses this subcomponent's CourseApi.
   */
  final class MyCourseSubcomponent implements com.nj.baijiayun.module_course.MyCourseSubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<CourseApi> courseApiProvider;

    private Provider<MyCourseFragmentSubcomponent.Builder> myCourseFragmentSubcomponentBuilderProvider;

    private MyCourseSubcomponent(DaggerAppComponent.MyCourseSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerAppComponent.MyCourseSubcomponentBuilder builder) {
      // The fragment builder provider is assigned before Retrofit and CourseApi. It reads
      // courseApiProvider only when a fragment subcomponent is initialized, and that happens after
      // this method has returned.
      this.myCourseFragmentSubcomponentBuilderProvider = new Provider<MyCourseFragmentSubcomponent.Builder>() {
      @Override
      public MyCourseFragmentSubcomponent.Builder get() {
        return new MyCourseFragmentSubcomponentBuilder();
      }
      };
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.courseApiProvider = DoubleCheck.provider(CourseApiFactory.create(retrofitProvider));
    }

    @Override
    public void inject(MyCourseActivity arg0) {
      injectMyCourse(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private MyCourseActivity injectMyCourse(MyCourseActivity instance) {
      // DefaultPresenterFactory.newInstance is called directly, with no DoubleCheck, so every
      // injection of a MyCourseActivity gets a new default presenter.
      BaseActivity_MembersInjector.injectPresenters(instance, DefaultPresenterFactory.newInstance());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentInjectorMap() {
      // Single route: only MyCourseFragment can be injected inside this activity.
      return Collections.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>singletonMap(MyCourseFragment.class, (Provider) myCourseFragmentSubcomponentBuilderProvider);
    }

    /**
     * Seed-then-build builder for MyCourseFragment; build throws IllegalStateException if it was
     * never seeded.
     */
    final class MyCourseFragmentSubcomponentBuilder extends MyCourseFragmentSubcomponent.Builder {
      private MyCourseFragment fragment;

      @Override
      public MyCourseFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(MyCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new MyCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyCourseFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    private final class MyCourseFragmentSubcomponentImpl implements MyCourseFragmentSubcomponent {
      private MyCoursePresenterFactory myCoursePresenterFactoryProvider;

      private Provider<MyCoursePresenter> myCoursePresenterProvider;

      private MyCourseFragmentSubcomponentImpl(MyCourseFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyCourseFragmentSubcomponentBuilder builder) {
        // Reads the outer courseApiProvider. Several MyCourseFragments in one activity therefore
        // share one CourseApi, but each gets its own MyCoursePresenter.
        this.myCoursePresenterFactoryProvider = MyCoursePresenterFactory.create(courseApiProvider);
        this.myCoursePresenterProvider = DoubleCheck.provider(myCoursePresenterFactoryProvider);
      }

      @Override
      public void inject(MyCourseFragment arg0) {
        injectMyCourseFragment(arg0);
      }

      private MyCourseFragment injectMyCourseFragment(MyCourseFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, myCoursePresenterProvider.get());
        // Nested fragments inside MyCourseFragment resolve against the same single-entry map of
        // the enclosing activity.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, MyCourseSubcomponent.this.fragmentInjector());
        return instance;
      }
    }
  }

  /**
   * Graph for LearnCalendarNewActivty. It has the same shape as MyCourseSubcomponent, but its
   * fragment presenter needs both CourseApi and UserApi, which share one Retrofit.
   */
  final class LearnCalendarSubcomponent implements com.nj.baijiayun.module_course.LearnCalendarSubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<CourseApi> courseApiProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<LearnCalendarFragmentSubcomponent.Builder>
        learnCalendarFragmentSubcomponentBuilderProvider;

    private LearnCalendarSubcomponent(DaggerAppComponent.LearnCalendarSubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerAppComponent.LearnCalendarSubcomponentBuilder builder) {
      this.learnCalendarFragmentSubcomponentBuilderProvider = new Provider<LearnCalendarFragmentSubcomponent.Builder>() {
      @Override
      public LearnCalendarFragmentSubcomponent.Builder get() {
        return new LearnCalendarFragmentSubcomponentBuilder();
      }
      };
      // Retrofit is assigned first because both API factories on the next two lines capture it.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.courseApiProvider = DoubleCheck.provider(CourseApiFactory.create(retrofitProvider));
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
    }

    @Override
    public void inject(LearnCalendarNewActivty arg0) {
      injectLearnCalendar(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private LearnCalendarNewActivty injectLearnCalendar(LearnCalendarNewActivty instance) {
      // A new default presenter per injection, as in MyCourseSubcomponent; the calendar presenter
      // sits on the fragment.
      BaseActivity_MembersInjector.injectPresenters(instance, DefaultPresenterFactory.newInstance());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentInjectorMap() {
      // Single route: the course-module LearnCalendarFragment is the only fragment class
      // injectable inside this activity.
      return Collections.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>singletonMap(LearnCalendarFragment.class, (Provider) learnCalendarFragmentSubcomponentBuilderProvider);
    }

    /**
     * Seed-then-build builder for the course-module LearnCalendarFragment; a null seed fails in
     * checkNotNull.
     */
    final class LearnCalendarFragmentSubcomponentBuilder extends LearnCalendarFragmentSubcomponent.Builder {
      private LearnCalendarFragment fragment;

      @Override
      public LearnCalendarFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(LearnCalendarFragment.class.getCanonicalName() + " must be set");
        }
        return new LearnCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LearnCalendarFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    private final class LearnCalendarFragmentSubcomponentImpl implements LearnCalendarFragmentSubcomponent {
      private LearnCalendarPresenterFactory learnCalendarPresenterFactoryProvider;

      private Provider<LearnCalendarPresenter> learnCalendarPresenterProvider;

      private LearnCalendarFragmentSubcomponentImpl(LearnCalendarFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final LearnCalendarFragmentSubcomponentBuilder builder) {
        // Argument order is CourseApi, then UserApi, both read from the enclosing activity
        // subcomponent.
        this.learnCalendarPresenterFactoryProvider = LearnCalendarPresenterFactory.create(courseApiProvider, userApiProvider);
        this.learnCalendarPresenterProvider = DoubleCheck.provider(learnCalendarPresenterFactoryProvider);
      }

      @Override
      public void inject(LearnCalendarFragment arg0) {
        injectLearnCalendarFragment(arg0);
      }

      private LearnCalendarFragment injectLearnCalendarFragment(LearnCalendarFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, learnCalendarPresenterProvider.get());
        // Nested fragments resolve against this activity's calendar-only map.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, LearnCalendarSubcomponent.this.fragmentInjector());
        return instance;
      }
    }
  }

  /**
   * Graph for MainActivity. It holds four memoized network services built from one Retrofit and
   * routes five fragment types, each to its own nested subcomponent that reads those services.
   */
  final class MainSubcomponent implements MainActivitySubcomponent {
    private Provider<UserApi> userApiProvider;

    private Provider<MainApiService> mainApiProvider;

    private Provider<CourseApi> courseApiProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<LearnCalendarFragmentSubcomponent.Builder>
        courseLearnCalendarFragmentSubcomponentBuilderProvider;

    private Provider<MainClassFragmentSubcomponent.Builder> mainClassFragmentSubcomponentBuilderProvider;

    private Provider<MainMineFragmentSubcomponent.Builder> mainMineFragmentSubcomponentBuilderProvider;

    private Provider<MainHomeFragmentSubcomponent.Builder> mainHomeFragmentSubcomponentBuilderProvider;

    private Provider<MainLearnCalendarFragmentSubcomponent.Builder>
        mainLearnCalendarFragmentSubcomponentBuilderProvider;

    private MainSubcomponent(MainActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Five builder providers, none cached. A fragment injected again gets a new subcomponent and
      // new presenters, while the APIs stay those of this MainSubcomponent.
      this.courseLearnCalendarFragmentSubcomponentBuilderProvider = new Provider<LearnCalendarFragmentSubcomponent.Builder>() {
      @Override
      public LearnCalendarFragmentSubcomponent.Builder get() {
        return new MainCourseCalendarFragmentBuilder();
      }
      };
      this.mainClassFragmentSubcomponentBuilderProvider = new Provider<MainClassFragmentSubcomponent.Builder>() {
      @Override
      public MainClassFragmentSubcomponent.Builder get() {
        return new MainClassFragmentBuilder();
      }
      };
      this.mainMineFragmentSubcomponentBuilderProvider = new Provider<MainMineFragmentSubcomponent.Builder>() {
      @Override
      public MainMineFragmentSubcomponent.Builder get() {
        return new MainMineFragmentBuilder();
      }
      };
      this.mainHomeFragmentSubcomponentBuilderProvider = new Provider<MainHomeFragmentSubcomponent.Builder>() {
      @Override
      public MainHomeFragmentSubcomponent.Builder get() {
        return new MainHomeFragmentBuilder();
      }
      };
      this.mainLearnCalendarFragmentSubcomponentBuilderProvider = new Provider<MainLearnCalendarFragmentSubcomponent.Builder>() {
      @Override
      public MainLearnCalendarFragmentSubcomponent.Builder get() {
        return new MainLearnCalendarFragmentBuilder();
      }
      };
      // The network providers are assigned after the builder providers. Fragment subcomponents
      // read them only when built, and by then these fields are set. All three API factories
      // capture the Retrofit provider assigned here.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.courseApiProvider = DoubleCheck.provider(CourseApiFactory.create(retrofitProvider));
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.mainApiProvider = DoubleCheck.provider(MainApiServiceFactory.create(retrofitProvider));
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity's own presenter is a new default instance per injection; the API-backed
      // presenters belong to its fragments.
      BaseActivity_MembersInjector.injectPresenters(instance, DefaultPresenterFactory.newInstance());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    /**
     * Five fragment types are routed by this activity. LearnCalendarFragment and
     * com.nj.baijiayun.module_main.fragment.LearnCalendarFragment are separate keys with separate builders, even though both end up
     * with a LearnCalendarPresenter built from the same course and user API providers.
     */
    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentInjectorMap() {
      // newMapBuilder(5) is sized for the five puts, and each value is a raw-cast builder
      // provider, as in the root activity map.
      return MapBuilder.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>newMapBuilder(5)
          .put(LearnCalendarFragment.class, (Provider) courseLearnCalendarFragmentSubcomponentBuilderProvider)
          .put(IndexFragment.class, (Provider) mainClassFragmentSubcomponentBuilderProvider)
          .put(PersonFragment.class, (Provider) mainMineFragmentSubcomponentBuilderProvider)
          .put(SelectCourseFragment.class, (Provider) mainHomeFragmentSubcomponentBuilderProvider)
          .put(com.nj.baijiayun.module_main.fragment.LearnCalendarFragment.class, (Provider) mainLearnCalendarFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builder for the course-module LearnCalendarFragment when hosted by MainActivity. It fulfils
     * the same LearnCalendarFragmentSubcomponent interface as LearnCalendarSubcomponent's builder,
     * but it builds a subcomponent that reads MainSubcomponent's APIs.
     */
    final class MainCourseCalendarFragmentBuilder extends LearnCalendarFragmentSubcomponent.Builder {
      private LearnCalendarFragment fragment;

      @Override
      public LearnCalendarFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(LearnCalendarFragment.class.getCanonicalName() + " must be set");
        }
        return new MainCourseCalendarFragmentSubcomponent(this);
      }

      @Override
      public void seedInstance(LearnCalendarFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * IndexFragment is routed to the MainClassFragmentSubcomponent type; build throws if no
     * fragment was seeded.
     */
    final class MainClassFragmentBuilder extends MainClassFragmentSubcomponent.Builder {
      private IndexFragment fragment;

      @Override
      public MainClassFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(IndexFragment.class.getCanonicalName() + " must be set");
        }
        return new MainClassFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(IndexFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * PersonFragment is routed to the MainMineFragmentSubcomponent type; build throws if no
     * fragment was seeded.
     */
    final class MainMineFragmentBuilder extends MainMineFragmentSubcomponent.Builder {
      private PersonFragment fragment;

      @Override
      public MainMineFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(PersonFragment.class.getCanonicalName() + " must be set");
        }
        return new MainMineFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PersonFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * SelectCourseFragment is routed here when hosted in MainActivity. SelectCourseSubcomponent
     * has its own route for the same fragment class.
     */
    final class MainHomeFragmentBuilder extends MainHomeFragmentSubcomponent.Builder {
      private SelectCourseFragment fragment;

      @Override
      public MainHomeFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(SelectCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new MainHomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SelectCourseFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for the module_main LearnCalendarFragment. That class shares its simple name with
     * the course-module fragment, so it is fully qualified throughout.
     */
    final class MainLearnCalendarFragmentBuilder extends MainLearnCalendarFragmentSubcomponent.Builder {
      private com.nj.baijiayun.module_main.fragment.LearnCalendarFragment fragment;

      @Override
      public MainLearnCalendarFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(com.nj.baijiayun.module_main.fragment.LearnCalendarFragment.class.getCanonicalName() + " must be set");
        }
        return new MainLearnCalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.nj.baijiayun.module_main.fragment.LearnCalendarFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Calendar fragment graph under MainActivity. Its presenter is built from MainSubcomponent's
     * CourseApi and UserApi rather than LearnCalendarSubcomponent's.
     */
    private final class MainCourseCalendarFragmentSubcomponent implements LearnCalendarFragmentSubcomponent {
      private LearnCalendarPresenterFactory learnCalendarPresenterFactoryProvider;

      private Provider<LearnCalendarPresenter> learnCalendarPresenterProvider;

      private MainCourseCalendarFragmentSubcomponent(MainCourseCalendarFragmentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainCourseCalendarFragmentBuilder builder) {
        // Argument order is CourseApi, then UserApi, both from the enclosing MainSubcomponent.
        this.learnCalendarPresenterFactoryProvider = LearnCalendarPresenterFactory.create(courseApiProvider, userApiProvider);
        this.learnCalendarPresenterProvider = DoubleCheck.provider(learnCalendarPresenterFactoryProvider);
      }

      @Override
      public void inject(LearnCalendarFragment arg0) {
        injectLearnCalendarFragment(arg0);
      }

      private LearnCalendarFragment injectLearnCalendarFragment(LearnCalendarFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, learnCalendarPresenterProvider.get());
        // Uses MainActivity's dispatcher, so fragments nested inside this calendar fragment
        // resolve against the same five-entry map.
        BaseFragment_MembersInjector.injectFragmentInjector(instance, MainSubcomponent.this.fragmentInjector());
        return instance;
      }
    }

    /**
     * Builds two scoped presenters for one IndexFragment: a MainClassPresenter from the main and
     * user APIs, and a CourseListPresenter from the user API alone.
     */
    private final class MainClassFragmentSubcomponentImpl implements MainClassFragmentSubcomponent {
      private MainClassPresenterFactory mainClassPresenterFactoryProvider;

      private Provider<MainClassPresenter> mainClassPresenterProvider;

      private CourseListPresenterFactory userPresenterFactoryProvider;

      private Provider<CourseListPresenter> userPresenterProvider;

      private MainClassFragmentSubcomponentImpl(MainClassFragmentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainClassFragmentBuilder builder) {
        // Argument order is MainApiService, then UserApi.
        this.mainClassPresenterFactoryProvider = MainClassPresenterFactory.create(mainApiProvider, userApiProvider);
        this.mainClassPresenterProvider = DoubleCheck.provider(mainClassPresenterFactoryProvider);
        this.userPresenterFactoryProvider = CourseListPresenterFactory.create(userApiProvider);
        this.userPresenterProvider = DoubleCheck.provider(userPresenterFactoryProvider);
      }

      @Override
      public void inject(IndexFragment arg0) {
        injectMainClassFragment(arg0);
      }

      /**
       * The base fragment presenter is injected first and the IndexFragment-specific one after
       * it. The subclass injector writes its own member, so the user presenter lands there while
       * the class presenter fills the base slot.
       */
      private IndexFragment injectMainClassFragment(IndexFragment instance) {
        // Both presenters come from providers memoized in this fragment subcomponent, so a
        // repeated get() within it returns the same objects.
        BaseFragment_MembersInjector.injectPresenter(instance, mainClassPresenterProvider.get());
        BaseFragment_MembersInjector.injectFragmentInjector(instance, MainSubcomponent.this.fragmentInjector());
        PresenterMembersInjector.injectPresenter(instance, userPresenterProvider.get());
        return instance;
      }
    }

    /**
     * PersonFragment gets a MainPresenter built from MainApiService and UserApi, in that order,
     * scoped to its fragment subcomponent.
     */
    private final class MainMineFragmentSubcomponentImpl implements MainMineFragmentSubcomponent {
      private MainPresenterFactory mainMinePresenterFactoryProvider;

      private Provider<MainPresenter> mainMinePresenterProvider;

      private MainMineFragmentSubcomponentImpl(MainMineFragmentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainMineFragmentBuilder builder) {
        this.mainMinePresenterFactoryProvider = MainPresenterFactory.create(mainApiProvider, userApiProvider);
        this.mainMinePresenterProvider = DoubleCheck.provider(mainMinePresenterFactoryProvider);
      }

      @Override
      public void inject(PersonFragment arg0) {
        injectMainMineFragment(arg0);
      }

      private PersonFragment injectMainMineFragment(PersonFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, mainMinePresenterProvider.get());
        BaseFragment_MembersInjector.injectFragmentInjector(instance, MainSubcomponent.this.fragmentInjector());
        return instance;
      }
    }

    /**
     * Builds two scoped presenters for one SelectCourseFragment: a CourseListPresenter from
     * UserApi and a PersonalPresenter from MainApiService.
     */
    private final class MainHomeFragmentSubcomponentImpl implements MainHomeFragmentSubcomponent {
      private CourseListPresenterFactory userPresenterFactoryProvider;

      private Provider<CourseListPresenter> userPresenterProvider;

      private PersonalPresenterFactory mainPresenterFactoryProvider;

      private Provider<PersonalPresenter> mainPresenterProvider;

      private MainHomeFragmentSubcomponentImpl(MainHomeFragmentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainHomeFragmentBuilder builder) {
        // Both factories capture providers of the enclosing MainSubcomponent, which are assigned
        // by the time a fragment subcomponent is built.
        this.userPresenterFactoryProvider = CourseListPresenterFactory.create(userApiProvider);
        this.userPresenterProvider = DoubleCheck.provider(userPresenterFactoryProvider);
        this.mainPresenterFactoryProvider = PersonalPresenterFactory.create(mainApiProvider);
        this.mainPresenterProvider = DoubleCheck.provider(mainPresenterFactoryProvider);
      }

      @Override
      public void inject(SelectCourseFragment arg0) {
        injectMainHomeFragment(arg0);
      }

      /**
       * Here the roles are swapped relative to IndexFragment: the base slot gets the
       * CourseListPresenter, and SelectCourseMembersInjector then sets the PersonalPresenter.
       */
      private SelectCourseFragment injectMainHomeFragment(SelectCourseFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
        BaseFragment_MembersInjector.injectFragmentInjector(instance, MainSubcomponent.this.fragmentInjector());
        SelectCourseMembersInjector.injectPresenter(instance, mainPresenterProvider.get());
        return instance;
      }
    }

    /**
     * Graph for the module_main calendar fragment. Its presenter is built the same way as the
     * course-module calendar's, from this subcomponent's CourseApi and UserApi, but as a separate
     * instance.
     */
    private final class MainLearnCalendarFragmentSubcomponentImpl implements MainLearnCalendarFragmentSubcomponent {
      private LearnCalendarPresenterFactory learnCalendarPresenterFactoryProvider;

      private Provider<LearnCalendarPresenter> learnCalendarPresenterProvider;

      private MainLearnCalendarFragmentSubcomponentImpl(MainLearnCalendarFragmentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainLearnCalendarFragmentBuilder builder) {
        this.learnCalendarPresenterFactoryProvider = LearnCalendarPresenterFactory.create(courseApiProvider, userApiProvider);
        this.learnCalendarPresenterProvider = DoubleCheck.provider(learnCalendarPresenterFactoryProvider);
      }

      @Override
      public void inject(com.nj.baijiayun.module_main.fragment.LearnCalendarFragment arg0) {
        injectMainLearnCalendarFragment(arg0);
      }

      private com.nj.baijiayun.module_main.fragment.LearnCalendarFragment injectMainLearnCalendarFragment(com.nj.baijiayun.module_main.fragment.LearnCalendarFragment instance) {
        // Same two steps as the other calendar injection: the scoped presenter, then
        // MainActivity's dispatcher.
        BaseFragment_MembersInjector.injectPresenter(instance, learnCalendarPresenterProvider.get());
        BaseFragment_MembersInjector.injectFragmentInjector(instance, MainSubcomponent.this.fragmentInjector());
        return instance;
      }
    }
  }

  /**
   * Graph for SelectCourseActivity. Like MainSubcomponent, it builds UserApi and MainApiService
   * from one Retrofit, but it has no CourseApi and routes only SelectCourseFragment.
   */
  final class SelectCourseSubcomponent implements SelectCourseActivitySubcomponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<UserApi> userApiProvider;

    private Provider<MainApiService> mainApiProvider;

    private Provider<SelectCourseFragmentSubcomponent.Builder>
        selectCourseFragmentSubcomponentBuilderProvider;

    private SelectCourseSubcomponent(SelectCourseActivitySubcomponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCourseActivitySubcomponentBuilder builder) {
      this.selectCourseFragmentSubcomponentBuilderProvider = new Provider<SelectCourseFragmentSubcomponent.Builder>() {
      @Override
      public SelectCourseFragmentSubcomponent.Builder get() {
        return new SelectCourseFragmentSubcomponentBuilder();
      }
      };
      // Retrofit is assigned before the two API factories that capture it; the fragment builder
      // provider above reads them only later.
      this.retrofitProvider = DoubleCheck.provider(NetworkModuleFactory.create());
      this.userApiProvider = DoubleCheck.provider(UserApiServiceFactory.create(retrofitProvider));
      this.mainApiProvider = DoubleCheck.provider(MainApiServiceFactory.create(retrofitProvider));
    }

    @Override
    public void inject(SelectCourseActivity arg0) {
      injectSelectCourse(arg0);
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private SelectCourseActivity injectSelectCourse(SelectCourseActivity instance) {
      // A new default presenter per injection; the presenters that use the APIs live on
      // SelectCourseFragment.
      BaseActivity_MembersInjector.injectPresenters(instance, DefaultPresenterFactory.newInstance());
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>> fragmentInjectorMap() {
      // SelectCourseActivity routes SelectCourseFragment through its own
      // SelectCourseFragmentSubcomponent builder. A SelectCourseFragment hosted here is therefore
      // injected from this activity's providers, not from MainSubcomponent's.
      return Collections.<Class<? extends androidx.fragment.app.Fragment>, Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>singletonMap(SelectCourseFragment.class, (Provider) selectCourseFragmentSubcomponentBuilderProvider);
    }

    /**
     * This builder is seeded with a SelectCourseFragment even though it produces a
     * SelectCourseFragmentSubcomponent. Its seed type must match the key used in
     * fragmentInjectorMap above, or the cast to the factory fails at dispatch.
     */
    final class SelectCourseFragmentSubcomponentBuilder extends SelectCourseFragmentSubcomponent.Builder {
      private SelectCourseFragment fragment;

      @Override
      public SelectCourseFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(SelectCourseFragment.class.getCanonicalName() + " must be set");
        }
        return new SelectCourseFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SelectCourseFragment instance) {
        this.fragment = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Fragment graph with the same two presenters as MainSubcomponent's SelectCourseFragment
     * route, built from this activity's UserApi and MainApiService.
     */
    private final class SelectCourseFragmentSubcomponentImpl implements SelectCourseFragmentSubcomponent {
      private CourseListPresenterFactory userPresenterFactoryProvider;

      private Provider<CourseListPresenter> userPresenterProvider;

      private PersonalPresenterFactory mainPresenterFactoryProvider;

      private Provider<PersonalPresenter> mainPresenterProvider;

      private SelectCourseFragmentSubcomponentImpl(SelectCourseFragmentSubcomponentBuilder builder) {

        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SelectCourseFragmentSubcomponentBuilder builder) {
        // Reads the enclosing SelectCourseSubcomponent's providers, so the fragment shares that
        // activity's UserApi and MainApiService.
        this.userPresenterFactoryProvider = CourseListPresenterFactory.create(userApiProvider);
        this.userPresenterProvider = DoubleCheck.provider(userPresenterFactoryProvider);
        this.mainPresenterFactoryProvider = PersonalPresenterFactory.create(mainApiProvider);
        this.mainPresenterProvider = DoubleCheck.provider(mainPresenterFactoryProvider);
      }

      @Override
      public void inject(SelectCourseFragment arg0) {
        // Delegates to this class's own injectMainHomeFragment; the same-named method in
        // MainSubcomponent is a separate method.
        injectMainHomeFragment(arg0);
      }

      /**
       * This mirrors MainSubcomponent's SelectCourseFragment injection, with the same two presenters
       * in the same order. The difference is that the fragment injector and API services come from
       * SelectCourseSubcomponent.
       */
      private SelectCourseFragment injectMainHomeFragment(SelectCourseFragment instance) {
        BaseFragment_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
        BaseFragment_MembersInjector.injectFragmentInjector(instance, SelectCourseSubcomponent.this.fragmentInjector());
        SelectCourseMembersInjector.injectPresenter(instance, mainPresenterProvider.get());
        return instance;
      }
    }
  }
}
