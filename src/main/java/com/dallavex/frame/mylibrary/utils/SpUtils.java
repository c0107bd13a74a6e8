/*
 * Stores and reads simple settings in one named SharedPreferences file per instance. An instance
 * keeps only the file name, and every put, get and remove looks the preferences up again through
 * the application context. put picks the editor method from the value's runtime type and saves
 * with apply. get reads the raw stored object and converts it to the type of the caller's default,
 * so a value saved in one form can still be read as another.
 */
package com.dallavex.frame.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;

/**
 * Key/value store over SharedPreferences. getInstance() is the file "sp_default".
 * put takes String, Integer, Long, Double (kept as its String form), Float and Boolean;
 * get returns the type of its default value.
 */
public class SpUtils {
    public static final String DEFAULT_FILE = "sp_default";

    /**
     * The SharedPreferences file name; two instances with the same name share the same stored
     * data.
     */
    private final String file;

    private SpUtils(String file) {
        this.file = file;
    }

    public static SpUtils getInstance() {
        return new SpUtils(DEFAULT_FILE);
    }

    public static SpUtils getInstance(String file) {
        return new SpUtils(file);
    }

    // Looked up on each use, so a new Application (as in each Robolectric test) gets its own files.
    private SharedPreferences prefs() {
        // WeiZhiApp.getContext() is null until the application's onCreate has run, so no method
        // here may run before that.
        return WeiZhiApp.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value deletes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Double (SharedPreferences has no double) and anything else: its String form.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once, so a get right after sees the new value,
        // while the disk write happens in the background.
        editor.apply();
    }

    /** The stored value converted to the type of def; def when absent or not convertible. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        // getAll holds each value in the type it was saved with, which lets get convert across
        // types instead of failing as a typed getter would.
        Object v = prefs().getAll().get(key);
        if (v == null) return def;
        // With a null default there is no target type, so the stored object comes back
        // unconverted.
        if (def == null) return (T) v;
        try {
            if (def instanceof String) {
                return (T) String.valueOf(v);
            } else if (def instanceof Integer) {
                // Numbers are narrowed and text is parsed, e.g. a stored Float 3.7 read as Integer
                // gives 3, and a stored " 42" gives 42 after the trim.
                return (T) (Integer) (v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString().trim()));
            } else if (def instanceof Long) {
                return (T) (Long) (v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim()));
            } else if (def instanceof Double) {
                // A Double was saved as its String form, e.g. "1.5", so it is parsed back here.
                return (T) (Double) (v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString().trim()));
            } else if (def instanceof Float) {
                return (T) (Float) (v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString().trim()));
            } else if (def instanceof Boolean) {
                // Text other than "true" (case ignored) reads as false, e.g. "yes" gives false.
                return (T) (Boolean) (v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(v.toString().trim()));
            }
            // Any other default type, such as a string set, gets the stored value only when it is
            // of the default's exact class, otherwise the default.
            return def.getClass().isInstance(v) ? (T) v : def;
        } catch (NumberFormatException e) {
            // Text that is not a number, e.g. "abc" read with an Integer default, returns the
            // default.
            return def;
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
