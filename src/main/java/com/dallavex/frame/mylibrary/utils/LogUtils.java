/*
 * Writes messages to the Android debug log; a null message is logged as the text "null".
 */
package com.dallavex.frame.mylibrary.utils;

import android.util.Log;

/** Debug logging. */
public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Same as debug. */
    public static void log(String tag, String msg) { debug(tag, msg); }
}
