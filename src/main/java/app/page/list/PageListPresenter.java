/*
 * Pages a list screen. The screen installs a RefreshListener that sends the request for pageIndex.
 * This presenter gets the answer as its NetSimpleCallBack and passes it on through a weak
 * reference. The screen then calls applyPageData to fill the adapter. pageIndex, the refresh
 * layout and the adapter's load-more module are the shared state: hideLoading attaches the
 * load-more listener once more pages are known, and cancelRequests detaches the screen at
 * teardown.
 */
package app.page.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;

import app.refresh.RefreshListener;

import java.lang.ref.WeakReference;
import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * Base of every presenter. It is itself the network callback of its requests: a success goes to
 * the screen's onSuccess(data, path, msg), an error to onFailure(path, msg).
 * <p>
 * Loading: loadData() runs setUp() (install a RefreshListener or send a one-off request) and
 * then reload() ((re)load from page 1 through the installed listener).
 * pageIndex is the page the next request asks for: it starts at 1 and moves on only after a page
 * that says more pages follow (applyPageData, HeartListPresenter). Pull-to-refresh on the refresh
 * layout reloads from page 1; the adapter's load-more (BRVAH LoadMoreModule) asks for pageIndex
 * once a page has said that more follow.
 */
public class PageListPresenter<T extends ResultCallback, K> extends NetSimpleCallBack<K> {
    public Context context;
    public MaterialSmoothRefreshLayout refreshLayout;
    /**
     * A raw BRVAH adapter; paging steps run only when it implements LoadMoreModule.
     */
    public BaseQuickAdapter adapter;
    public int pageIndex = 1;
    public OkGoUtils netClient = OkGoUtils.getInstance();
    /**
     * Weak, so a pending request does not keep a closed screen alive; it stays empty until
     * setCallback().
     */
    public WeakReference<T> callback = new WeakReference<>(null);
    public RefreshListener refreshListener;
    /**
     * Set once the load-more listener is on the adapter.
     */
    public boolean loadMoreInstalled;

    public PageListPresenter(Context context) {
        this.context = context;
    }

    /**
     * recyclerView is not kept; only the layout and the adapter take part in paging.
     */
    public PageListPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.context = context;
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        if (refreshLayout != null) {
            // Next pages come from the adapter's load-more footer, not from pulling up the layout.
            refreshLayout.setDisableLoadMore(true);
            // Pull-to-refresh restarts at page 1; onLoadingMore is also wired, though the layout's
            // own load-more was just switched off.
            refreshLayout.setOnRefreshListener(new MaterialSmoothRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefreshing() {
                    reload();
                }

                @Override
                public void onLoadingMore() {
                    loadNextPage();
                }
            });
        }
    }

    public void setCallback(T callback) {
        // Each call replaces the reference; the presenter never holds the screen strongly.
        this.callback = new WeakReference<>(callback);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onSuccess(K data, String url, String msg) {
        // Stops the pull animation before the screen sees the data; load-more state is left to
        // applyPageData and hideLoading.
        endRefreshAnimation();
        T view = callback.get();
        if (view != null) {
            view.onSuccess(data, url, msg);
        }
    }

    @Override
    public void onError(String url, String msg) {
        // A failed next page can be retried from the load-more footer.
        BaseLoadMoreModule loadMore = loadMoreModule();
        // Only a request made by load-more, with the footer busy, is marked failed; a page-1 error
        // leaves load-more as it was.
        if (loadMore != null && loadMore.isLoading()) {
            loadMore.loadMoreFail();
        }
        // Called after loadMoreFail, when the footer no longer counts as loading, so the failure
        // is not overwritten as an end.
        hideLoading();
        T view = callback.get();
        if (view != null) {
            view.onFailure(url, msg);
        }
    }

    /**
     * Set-up hook, run first by loadData().
     */
    public void setUp() {
    }

    /**
     * (Re)loads from page 1 with the installed RefreshListener.
     */
    public void reload() {
        // Reset before load(), so the listener asks for page 1 and applyPageData replaces the data
        // instead of appending.
        pageIndex = 1;
        if (refreshListener != null) {
            // Presenters that only send one-off requests in setUp() have no listener, so reload()
            // sends nothing for them.
            refreshListener.load();
        }
    }

    public void loadData() {
        // setUp() runs first, so a listener installed there is used by the reload() that follows.
        setUp();
        reload();
    }

    public void refresh() {
        reload();
    }

    /**
     * Shows one page of a paged list: page 1 replaces the adapter's data, later pages are
     * appended. lastepage 0 means more pages follow: pageIndex moves on and load-more stays on;
     * anything else ends load-more.
     */
    public void applyPageData(List data, int lastepage) {
        if (adapter != null) {
            // pageIndex still holds the page just loaded, since it moves on only at the end of
            // this method.
            if (pageIndex == 1) {
                adapter.setNewData(data);
            } else if (data != null) {
                adapter.addData(data);
            }
            BaseLoadMoreModule loadMore = loadMoreModule();
            if (loadMore != null) {
                // Example with three pages, answered with lastepage 0, 0, 1: page 1 enables
                // load-more and pageIndex becomes 2; page 2 completes the footer and pageIndex
                // becomes 3; page 3 ends load-more and pageIndex stays at 3.
                if (lastepage == 0) {
                    if (pageIndex == 1) {
                        loadMore.setEnableLoadMore(true);
                    } else {
                        loadMore.loadMoreComplete();
                    }
                } else {
                    if (pageIndex == 1) {
                        // A first page that is also the last hides the footer when the list does
                        // not fill the screen.
                        loadMore.checkDisableLoadMoreIfNotFullPage();
                    }
                    loadMore.loadMoreEnd();
                }
            }
        }
        if (lastepage == 0) {
            // Moves on only when more pages follow, so after the last page load-more never asks
            // beyond it.
            pageIndex++;
        }
        // Also ends the pull animation and, after the first page that says more follow, installs
        // the load-more listener.
        hideLoading();
    }

    /**
     * Ends the pull-to-refresh animation and a pending load-more (as "no more data": a next page
     * that brought nothing ends the list). Once a page has said more follow (pageIndex past 1),
     * load-more is switched on for the adapter.
     */
    public void hideLoading() {
        endRefreshAnimation();
        BaseLoadMoreModule loadMore = loadMoreModule();
        if (loadMore != null) {
            if (loadMore.isLoading()) {
                loadMore.loadMoreEnd();
            }
            // Runs once per presenter; pageIndex above 1 is the first sign that a next page
            // exists.
            if (pageIndex > 1 && !loadMoreInstalled) {
                loadMoreInstalled = true;
                // Off first, so that the listener's own switch-on inserts the footer row.
                loadMore.setEnableLoadMore(false);
                // From now on the footer calls loadNextPage when the list is scrolled to its end.
                loadMore.setOnLoadMoreListener(this::loadNextPage);
            }
        }
    }

    /**
     * Cancels this screen's pending requests and drops the screen, so no answer reaches views
     * that are gone.
     */
    public void cancelRequests() {
        if (context != null) {
            // Passes this screen's context to the network client's cancel; without a context
            // nothing is cancelled, but answers still reach no screen.
            netClient.cancel(context);
        }
        // With an empty reference, later onSuccess and onError calls reach no screen.
        callback = new WeakReference<>(null);
        endRefreshAnimation();
    }

    /**
     * Load-more: asks for pageIndex (already moved on by the previous page).
     */
    public void loadNextPage() {
        // A pageIndex of 1 means no page has said more follow, so the footer is ended instead of
        // sending a request; this also covers the layout's pull-up path.
        if (refreshListener != null && pageIndex > 1) {
            refreshListener.load();
        } else {
            endRefreshAnimation();
            BaseLoadMoreModule loadMore = loadMoreModule();
            if (loadMore != null) {
                // loadMoreEnd(true) ends load-more and hides the end view.
                loadMore.loadMoreEnd(true);
            }
        }
    }

    private void endRefreshAnimation() {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    private BaseLoadMoreModule loadMoreModule() {
        // An adapter without the LoadMoreModule interface gives null, and every load-more step is
        // then skipped.
        return adapter instanceof LoadMoreModule ? adapter.getLoadMoreModule() : null;
    }
}
