/*
 * Read-only holder of the newest version string and its page address, filled by Gson from
 * index/getVersion.
 */
package com.dallavex.frame.mylibrary.bean;

/**
 * The newest version the backend offers and the page it is downloaded from.
 */
public class VersionBean {

    public String version;
    public String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
