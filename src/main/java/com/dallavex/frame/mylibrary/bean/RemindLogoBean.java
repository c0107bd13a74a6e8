/*
 * Holder of one icon address string, filled from the reply of user/userRemindicon and read through
 * getUrl.
 */
package com.dallavex.frame.mylibrary.bean;

import java.io.Serializable;

/**
 * A reminder icon. It is returned as the "value" result, so it is Serializable.
 */
public class RemindLogoBean implements Serializable {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
