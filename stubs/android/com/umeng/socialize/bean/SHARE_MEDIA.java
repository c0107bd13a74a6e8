// Stand-in for the share SDK's channel enum (com.umeng.socialize.bean.SHARE_MEDIA, not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** Chat with one friend. */
    WEIXIN,
    /** Friends' timeline. */
    WEIXIN_CIRCLE
}
