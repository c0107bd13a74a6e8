/*
 * Callback interface each list screen implements to send its page request.
 */
package app.refresh;

/**
 * Sends the request of a list presenter for its current pageIndex. Run by
 * PageListPresenter.reload()/refresh(), pull-to-refresh and load-more.
 */
public interface RefreshListener {
    void load();
}
