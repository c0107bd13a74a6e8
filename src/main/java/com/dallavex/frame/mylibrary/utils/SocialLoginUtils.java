/*
 * Shares a titled web link to one channel through the share SDK, with null text passed on as empty
 * strings.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Sharing a web link through the share SDK. */
public class SocialLoginUtils {

    /** Shares a web link (title, description, url) to the given channel. */
    public static void shareWeb(Activity activity, String title, String description, String url, SHARE_MEDIA media) {
        // Each null argument becomes "" here, so the share call never gets a null title,
        // description or url.
        UMShareAPI.get(activity).share(activity, media, title == null ? "" : title,
                description == null ? "" : description, url == null ? "" : url);
    }
}
