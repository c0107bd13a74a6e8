/*
 * Abstract callback with one required method, onSuccess; onError does nothing by default, so a
 * subclass that does not override it ignores failures.
 */
package com.dallavex.frame.mylibrary.net;

/**
 * Callback of one OkGoUtils request, always called on the main thread. T is the bean the reply's
 * "data" is parsed into (Void = no data); url is the request path, e.g. "user/login".
 */
public abstract class NetSimpleCallBack<T> {

    public abstract void onSuccess(T data, String url, String msg);

    /**
     * msg is the server's message, or one of OkGoUtils.MSG_CONNECT_FAILED / MSG_PARSE_FAILED.
     */
    public void onError(String url, String msg) {
    }
}
