/*
 * Sets up the activity window and opens the system pages that govern battery optimisation and app
 * rights. requestBatteryWhitelist returns at once when the exemption is held and otherwise opens a
 * system page, so its result is known only on a later call.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import com.dallavex.frame.mylibrary.helper.IntentHelper;

/** Window set-up and the system pages that keep the background location running. */
public class WindowUtils {

    /** Transparent status bar, so the tab pages can draw under it. */
    public static void init(Activity activity) {
        // Only the colour changes; whether content draws under the bar depends on the layout's own
        // flags.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * True when the app is already exempt from battery optimisation; otherwise asks the system for
     * the exemption and returns false.
     */
    public static boolean requestBatteryWhitelist(Activity activity) {
        // When no PowerManager is available, the exemption is treated as missing and the request
        // page is opened.
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (pm != null && pm.isIgnoringBatteryOptimizations(activity.getPackageName())) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package URI makes the system ask about this app alone instead of listing every app.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
        // False even when a page was opened, because the user's choice is made later on that page.
        return false;
    }

    /** Opens the app's system page, where start-up and background rights are set. */
    public static void openAutoStartSettings(Activity activity) {
        // Forwards to IntentHelper, which builds the settings intent.
        IntentHelper.openAppSettings(activity);
    }
}
