package com.nj.baijiayun.module_public;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_main.helper.AppRoutes;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import stub.server.ApiServer;

/**
 * The app for this part's tests until the app's own component is there: a BaseApp whose activity
 * injector gives each screen the presenter a test builds by hand, as the component would, with the
 * stand-in API server started.
 */
public class TestApp extends BaseApp {

    /** The activity injectors a test binds, as the app component binds each screen's. */
    public static final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> ACTIVITY_INJECTORS = new HashMap<>();

    @Override
    public void onCreate() {
        ApiServer.start();
        super.onCreate();
        // ARouter keeps its start in statics that outlive each test's app: start it again for this one.
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppRoutes.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return app -> {
            DaggerApplication_MembersInjector.injectActivityInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ACTIVITY_INJECTORS));
            DaggerApplication_MembersInjector.injectSetInjected(app);
        };
    }

    /** The stand-in server's password of the account with that phone now (a test before may have changed it). */
    public static String password(String mobile) {
        for (com.google.gson.JsonElement user : ApiServer.get().data.getAsJsonObject("account").getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return user.getAsJsonObject().get("password").getAsString();
            }
        }
        return null;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
