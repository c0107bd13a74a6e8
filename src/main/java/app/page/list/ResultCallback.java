package app.page.list;

/**
 * What a screen gets from its presenter: the bean of a finished request (url = the request path,
 * e.g. "index/getMyheartUser") or the failure message.
 */
public interface ResultCallback {
    <T> void onSuccess(T data, String url, String msg);

    <T> void onFailure(String url, String msg);
}
