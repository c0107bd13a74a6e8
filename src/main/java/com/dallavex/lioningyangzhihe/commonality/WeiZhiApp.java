/*
 * The application class that stores its application context in a static field during onCreate, so
 * code with no Context can reach it through getContext().
 */
package com.dallavex.lioningyangzhihe.commonality;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It keeps its own context so code without one (the trace
 * clients of the presenters and screens) can reach it through getContext().
 */
public class WeiZhiApp extends Application {

    /**
     * Static, so it lives for the whole process and every caller sees the same one.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, not an activity, so holding it statically keeps no screen
        // alive.
        context = getApplicationContext();
    }

    /**
     * Null until onCreate has run, so callers must not run before the application is created.
     */
    public static Context getContext() {
        return context;
    }
}
