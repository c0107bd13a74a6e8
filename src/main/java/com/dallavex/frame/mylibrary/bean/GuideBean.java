package com.dallavex.frame.mylibrary.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A banner entry with a local image, a title and a show flag.
 */
public class GuideBean extends SimpleBannerInfo {
    public int imgres;
    public String title;
    public boolean show;

    public GuideBean(String title, int imgres, boolean show) {
        this.title = title;
        this.imgres = imgres;
        this.show = show;
    }

    public int getImgres() {
        return imgres;
    }

    public void setImgres(int imgres) {
        this.imgres = imgres;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Object getXBannerUrl() {
        return getImgres();
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
