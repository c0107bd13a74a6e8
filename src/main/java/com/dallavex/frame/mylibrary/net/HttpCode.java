/*
 * Mutable static URL strings that the rest of the app reads when it builds requests and page
 * links.
 */
package com.dallavex.frame.mylibrary.net;

/**
 * Base URL of the backend and the web page links. The base URL is a setting (system property
 * "api.base") pointing at this machine; the page links are replaced by the user centre's links
 * once it has loaded (ThreeFragment).
 */
public class HttpCode {

    /**
     * withSlash ensures the base ends in "/", so the paths appended here and in OkGoUtils join
     * with exactly one separator.
     */
    public static String BASE_URL = withSlash(System.getProperty("api.base", "http://127.0.0.1:8808/"));

    /**
     * These are computed from BASE_URL once, at class load, and do not follow a later change to
     * BASE_URL; since they are not final, they can be overwritten.
     */
    public static String URL_AGREEMENT = BASE_URL + "page/agreement";
    public static String URL_PRIVACY = BASE_URL + "page/privacy";
    public static String URL_SHARE_LINK_DOWN = BASE_URL + "page/download?tel=";
    public static String URL_FAQ = BASE_URL + "page/faq";
    public static String URL_COURSE_IMG_1 = BASE_URL + "page/course1";
    public static String URL_COURSE_IMG_2 = BASE_URL + "page/course2";
    public static String URL_COURSE_IMG_3 = BASE_URL + "page/course3";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
