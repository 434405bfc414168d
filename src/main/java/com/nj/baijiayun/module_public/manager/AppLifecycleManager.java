/*
 * Counts the live activities through the created and destroyed callbacks; the other callbacks do
 * nothing. onAppStart fires when the count goes from 0 to 1, and onAppExit when it falls back to
 * 0.
 */
package com.nj.baijiayun.module_public.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's screens: the first one created starts the app for its listener, the last one
 * destroyed ends it.
 */
public class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onAppStart();

        void onAppExit();
    }

    private final Listener listener;
    /**
     * Activities created and not yet destroyed. Registering after one is already created leaves
     * this count too low.
     */
    private int screens;

    public AppLifecycleManager(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The post-increment compares the old count, so only the 0 to 1 step calls onAppStart.
        if (screens++ == 0) {
            listener.onAppStart();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The pre-decrement compares the new count. If the only screen is destroyed and then
        // recreated, onAppExit fires and then onAppStart.
        if (--screens == 0) {
            listener.onAppExit();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
