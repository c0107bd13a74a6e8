package com.dallavex.frame.mylibrary.bean;

/**
 * All fields are Strings and stay null when not set.
 */
public class AboutUsBean {

    public String intro;
    public String release_time;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }
}
