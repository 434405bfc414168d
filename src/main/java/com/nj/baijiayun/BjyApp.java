package com.nj.baijiayun;

import android.content.Context;

import com.baijiayun.BJYPlayerSDK;
import com.nj.baijiayun.basic.bus.EventBus;
import com.nj.baijiayun.downloader.DownloadConfig;
import com.nj.baijiayun.module_common.event.LoginRequiredEvent;
import com.nj.baijiayun.module_main.helper.AppRoutes;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.helper.RxErrorHelper;
import com.nj.baijiayun.module_public.manager.AppLifecycleManager;
import com.umeng.message.PushAgent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The app: injected by DaggerAppComponent, with push, downloads and the video player set up at start;
 * a login-required answer (BaseObserver's LoginRequiredEvent) opens the login screen.
 */
public class BjyApp extends BaseApp {

    @Override
    public void onCreate() {
        // super.onCreate comes first, because DaggerApplication injects the app there.
        super.onCreate();
        RxErrorHelper.init();
        AppRoutes.init(this);
        // Registered at start, so a login-required answer from any screen opens the login screen.
        EventBus.getDefault().register(LoginRequiredEvent.class, event -> CourseNavigator.openLogin());
        // Registered in onCreate, so every activity is tracked from the first one.
        registerActivityLifecycleCallbacks(new AppLifecycleManager(new AppManagerCallback(this)));
        DownloadConfig.init(this);
        // This also calls Utils.init, so the install id is kept from here on.
        new BJYPlayerSDK.Builder(this).build();
        initPush(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    /** Registers with the push service and sets the handlers of its messages and notification taps. */
    public void initPush(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // The message and notification-tap handlers are set right after registering.
        pushAgent.register(new UmengRegisterListener(this));
        pushAgent.setMessageHandler(new AppUmengMessageHandler(this));
        pushAgent.setNotificationClickHandler(new AppNotificationClickHandler(this));
    }
}
