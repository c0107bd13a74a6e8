package com.dallavex.frame.mylibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallavex.frame.mylibrary.helper.IntentHelper;

/**
 * Login and unlock (VIP) checks, read from the stored login data (uid, level).
 */
public class InviteUtils {

    /** Logged in: a uid is stored. */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SpUtils.getInstance().get("uid", ""));
    }

    /** True when logged in; otherwise opens the login screen and returns false. */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) return true;
        IntentHelper.toLogin(context);
        return false;
    }

    /** Unlocked: the stored level is set and not "0". */
    public static boolean isVip() {
        String level = SpUtils.getInstance().get("level", "");
        return !TextUtils.isEmpty(level) && !"0".equals(level);
    }

    /** Whether the FAQ entry is offered; always on. */
    public static boolean isEnabled() {
        return true;
    }
}
