/*
 * Process-wide singleton holding a list of live activities; add and remove keep it current, and
 * the two finish methods walk it to close activities by exact class.
 */
package com.dallavex.frame.mylibrary.helper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities, fed by BaseActivity (add in onCreate, remove in onDestroy), so
 * that code without an activity reference can close screens by class.
 */
public class ExitManager {
    private static final ExitManager INSTANCE = new ExitManager();

    /**
     * The list holds strong references, so an activity stays reachable until remove is called for
     * it; the list is not synchronized.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ExitManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        // The contains check keeps duplicates out, so a second add of the same activity is
        // ignored.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of exactly this class.
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy because finish may lead to remove being called on this list;
        // comparing getClass() with == skips subclasses.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity except those of this class.
     */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
