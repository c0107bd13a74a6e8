/*
 * Shows short toasts from any thread, plus an OK dialog and an unshown progress dialog. show
 * checks the thread and posts to the main looper when needed; showToast and showMessage only
 * forward to it.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages for the user. show is the name to use; showToast and showMessage are the same call.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // A null context is ignored, so callers whose screen is already gone show nothing.
        if (context == null) return;
        // On the main thread the toast is shown directly; any other thread hands it to the main
        // looper, because a toast must be created on a thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(Context context, String msg) { show(context, msg); }

    public static void showMessage(Context context, String msg) { show(context, msg); }

    /** Shows msg in a dialog with one OK button that runs listener. */
    public static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        // The button's label is fixed; listener may be null, and the button then only closes the
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .create();
        dialog.show();
        return dialog;
    }

    /** A spinner dialog with msg; the caller shows and dismisses it. */
    public static ProgressDialog showProgress(Context context, String msg) {
        // Returned unshown; since it cannot be cancelled by back or an outside tap, only the
        // caller's dismiss closes it once shown.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        return dialog;
    }
}
