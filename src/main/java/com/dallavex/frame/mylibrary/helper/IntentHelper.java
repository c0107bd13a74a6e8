/*
 * Static helpers that build Intents and route them through launch, which adds the new-task flag
 * when the context is not an Activity. The result-based helpers instead cast the context to
 * Activity, so an application or service context makes them throw ClassCastException. Results
 * always go under one key with one code, so the receiving screen checks that code before reading
 * the extra.
 */
package com.dallavex.frame.mylibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import com.dallavex.lioningyangzhihe.ui.WebActivity;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;

import java.io.Serializable;

/**
 * The one place that starts screens. Extras: "obj" for data handed to a new screen, "value" for a
 * result handed back (result code 101), "title"/"url" for the web page screen.
 */
public class IntentHelper {
    public static final String EXTRA_OBJ = "obj";
    public static final String EXTRA_VALUE = "value";
    /**
     * 101 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so a screen reading results must
     * compare against this value, not RESULT_OK.
     */
    public static final int RESULT_VALUE = 101;
    public static final int REQUEST_PICK_CONTACT = 48;

    /** Starts the given screen. */
    public static void start(Context context, Class<?> cls) {
        launch(context, new Intent(context, cls));
    }

    /** Starts the given screen with data under "obj" (an Object[] such as String[] is Serializable too). */
    public static void startWithExtra(Context context, Class<?> cls, Serializable obj) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_OBJ, obj);
        launch(context, intent);
    }

    /** Hands obj back to the screen that asked for a result (code 101, extra "value") and closes this one. */
    public static void returnResult(Context context, Serializable obj) {
        // The cast means context must be the very Activity being closed; the result is set before
        // finish so that it reaches the caller.
        Activity activity = (Activity) context;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VALUE, obj);
        activity.setResult(RESULT_VALUE, intent);
        activity.finish();
    }

    /** Starts the given screen for a result; context must be an Activity. */
    public static void startActivityForResult(Context context, Class<?> cls, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, cls), requestCode);
    }

    /** Opens the web page screen with a title and an url. */
    public static void openWebPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        launch(context, intent);
    }

    /** Opens a payment page in the web page screen; backupUrl is used when url is empty. */
    public static void openPayWebPage(Context context, String title, String url, String backupUrl) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to
        // backupUrl; backupUrl itself is not checked.
        openWebPage(context, title, TextUtils.isEmpty(url) ? backupUrl : url);
    }

    /** Opens the system page of this app's notification settings. */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // The per-app notification settings action exists from API 26 on; older versions open the
        // app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = appDetails(context);
        }
        launch(context, intent);
    }

    /** Opens the system page of this app (permissions etc.). */
    public static void openAppSettings(Activity activity) {
        // This uses the Activity's own startActivity, so no new-task flag is needed.
        activity.startActivity(appDetails(activity));
    }

    /** Lets the user pick a phone number; the result comes back to the Activity with request code 48. */
    public static void pickContact(Context context) {
        // The phone content URI makes the picker return a phone number row rather than a whole
        // contact.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /** Opens the login screen. */
    public static void toLogin(Context context) {
        start(context, LoginActivity.class);
    }

    private static Intent appDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app selects its own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    private static void launch(Context context, Intent intent) {
        // Outside an Activity a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
