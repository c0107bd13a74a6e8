// Stand-in for the banner widget's entry base class com.stx.xhb.xbanner.entity.SimpleBannerInfo (not served by
// any registry).
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    /** What the banner shows for this entry (a url or a resource id). */
    public abstract Object getXBannerUrl();
}
