// Stand-in for the pull-to-refresh layout me.dkzwm.widget.srl.MaterialSmoothRefreshLayout (not served by any
// registry): a FrameLayout around the list. Pulling down at the top of the list starts a refresh, pulling up at
// its end starts load-more (unless disabled); autoRefresh()/autoLoadMore() do the same from code. The listener
// is called on the main looper after the call (never inside it), and refreshComplete() ends either state.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MaterialSmoothRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean disableRefresh;
    private boolean disableLoadMore;
    /** Bumped by refreshComplete so that a pending start of an ended refresh is dropped. */
    private int generation;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 = pulling down (refresh), -1 = pulling up (load more), 0 = no drag. */
    private int dragDirection;

    public MaterialSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Starts a refresh as if the user pulled; false if refresh is disabled or a refresh/load is running. */
    public boolean autoRefresh() {
        if (disableRefresh || refreshing || loadingMore) return false;
        refreshing = true;
        final int started = generation;
        mainHandler.post(() -> {
            if (refreshing && started == generation && refreshListener != null) refreshListener.onRefreshing();
        });
        return true;
    }

    /** Starts load-more as if the user pulled up at the end; false if disabled or a refresh/load is running. */
    public boolean autoLoadMore() {
        if (disableLoadMore || refreshing || loadingMore) return false;
        loadingMore = true;
        final int started = generation;
        mainHandler.post(() -> {
            if (loadingMore && started == generation && refreshListener != null) refreshListener.onLoadingMore();
        });
        return true;
    }

    /** Ends the running refresh or load-more. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        generation++;
        resetContent();
    }

    public void setDisableLoadMore(boolean disable) {
        this.disableLoadMore = disable;
    }

    // ---- pull gesture ----

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void resetContent() {
        View content = content();
        if (content != null) content.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loadingMore) break;
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > touchSlop && !disableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && !disableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(dragDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                return true;
            case MotionEvent.ACTION_UP:
                int direction = dragDirection;
                dragDirection = 0;
                resetContent();
                if (Math.abs(dy) >= triggerDistance) {
                    if (direction > 0) autoRefresh();
                    else autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                resetContent();
                return true;
            default:
                return true;
        }
    }
}
