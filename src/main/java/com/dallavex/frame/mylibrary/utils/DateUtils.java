package com.dallavex.frame.mylibrary.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates. Times are passed as epoch seconds in a String, as the server sends them. */
public class DateUtils {

    /** Formats epoch seconds with pattern; a value that is not a number is returned as it is. */
    public static String format(String epochSeconds, String pattern) {
        if (TextUtils.isEmpty(epochSeconds)) return "";
        long seconds;
        try {
            seconds = Long.parseLong(epochSeconds.trim());
        } catch (NumberFormatException e) {
            return epochSeconds;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    public static Date toDate(Calendar calendar) {
        return calendar.getTime();
    }
}
