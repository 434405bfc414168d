package com.nj.baijiayun.basic.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the app's open activities; BaseActivity adds each on create and removes it on destroy.
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    /**
     * Kept in order of creation, so the last entry is the newest.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently opened activity still alive, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean isActivityExist(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // Exact class only; an instance of a subclass of cls does not count.
            if (activity.getClass() == cls) return true;
        }
        return false;
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // Iterates a copy, so removals while finishing cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }
}
