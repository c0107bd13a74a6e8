package com.dallavex.frame.mylibrary.utils;

import android.content.Context;

/** App update check. */
public class AppUtils {

    /**
     * Checks for a newer version. No update channel is configured, so the installed version is the
     * latest; with showLatest the user is told so (the "check update" button), at start nothing shows.
     */
    public static void checkUpdate(Context context, boolean showLatest) {
        if (showLatest) {
            ToastUtils.show(context, "当前已是最新版本");
        }
    }
}
