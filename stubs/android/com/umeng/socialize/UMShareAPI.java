// Stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI, not served by any registry).
// Sharing is an outside service: share(...) only records the item in UMShareAPI.lastShared (for tests and
// the log); no other app is opened. onActivityResult has nothing to finish.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    /** The last item handed to share(...), or null. */
    public static volatile SharedItem lastShared;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Records a web link share; returns the record. */
    public SharedItem share(Activity activity, SHARE_MEDIA media, String title, String description, String url) {
        SharedItem item = new SharedItem(media, title, description, url);
        lastShared = item;
        Log.i("UMShareAPI", "shared " + item);
        return item;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** One shared web link. */
    public static final class SharedItem {
        public final SHARE_MEDIA media;
        public final String title;
        public final String description;
        public final String url;

        public SharedItem(SHARE_MEDIA media, String title, String description, String url) {
            this.media = media;
            this.title = title;
            this.description = description;
            this.url = url;
        }

        @Override
        public String toString() {
            return "SharedItem [media=" + media + ", title=" + title + ", description=" + description + ", url=" + url + "]";
        }
    }
}
