package com.nj.baijiayun.module_public;

import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;

import android.app.Activity;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.BjyApp;
import com.nj.baijiayun.basic.utils.FastClickUtils;
import com.nj.baijiayun.basic.bus.EventBus;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import stub.server.ApiServer;

/**
 * The app for the tests: BjyApp with the stand-in API server started, and the app's own component,
 * whose activity injectors a test may replace for its screens (a presenter it builds by hand).
 */
public class TestApp extends BjyApp {

    /** The activity injectors a test binds in place of the component's. */
    public static final Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> ACTIVITY_INJECTORS = new HashMap<>();

    @Override
    public void onCreate() {
        ApiServer.start();
        // ARouter keeps its start in statics that outlive each test's app: let BjyApp start it again for this one.
        try {
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
            // So does the double-tap guard its last tap's time: a former test's last tap would drop this one's first.
            Field lastClickTime = FastClickUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0);
            // And the file provider its folders, which were a former test's app's.
            Field fileRoots = FileProvider.class.getDeclaredField("sCache");
            fileRoots.setAccessible(true);
            ((Map<?, ?>) fileRoots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The X5 web view's SDK keeps its handler thread, and the locks it takes, across the tests' apps; a
        // settings write it left waiting on a former test's looper would block this app's start: end it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "TbsHandlerThread".equals(thread.getName())) {
                ((HandlerThread) thread).quit();
                thread.interrupt();
            }
        }
        // The app's EventBus keeps its subscribers across the tests' apps too: the former apps' go.
        try {
            Field subscriptions = EventBus.class.getDeclaredField("subscriptions");
            subscriptions.setAccessible(true);
            ((List<?>) subscriptions.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AndroidInjector<BjyApp> component = (AndroidInjector<BjyApp>) super.applicationInjector();
        return app -> {
            component.inject((BjyApp) app);
            Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> factories;
            try {
                Field field = DispatchingAndroidInjector.class.getDeclaredField("injectorFactories");
                field.setAccessible(true);
                factories = new HashMap<>((Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>) field.get(app.activityInjector()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            factories.putAll(ACTIVITY_INJECTORS);
            DaggerApplication_MembersInjector.injectActivityInjector(app, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(factories));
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

    /** Runs the main looper until done holds, for at most thirty seconds (a loaded machine is slow). */
    public static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
