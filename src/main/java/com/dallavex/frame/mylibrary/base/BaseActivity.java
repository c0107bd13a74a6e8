/*
 * Builds each screen in a fixed order in onCreate and takes it down in onDestroy. The pieces it
 * shares are a loading dialog, a presenter bound back to the screen as its ResultCallback, an
 * optional title bar, and an Rx CompositeDisposable that holds the EventBus subscription. The
 * presenter's answers land in onSuccess and onFailure, which close the loading dialog and, on
 * failure, show the message. Subclasses override the boolean hooks to shape the bar and event
 * delivery.
 */
package com.dallavex.frame.mylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavex.frame.mylibrary.R;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.event.EventError;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen. onCreate order: content view (title bar layout_title_bar above
 * getLayoutId(), or the layout alone when the bar is hidden), ButterKnife.bind, createPresenter +
 * setCallback, getTitleText() (may read extras and set presenter fields), initView(), EventBus
 * subscription, ExitManager registration. onDestroy undoes them.
 * <p>
 * The title bar shows when isTitleBarVisible() && !isTitleBarHidden() && !isFullScreen(); its
 * back icon shows when isBackEnabled() and finishes the screen. Events arrive in onEvent when
 * useEventBus() && isRegisterEvent() && registerEventBus(). mContext/context and
 * mPresenter/presenter are the same objects under the two names the screens use.
 */
public abstract class BaseActivity<P extends PageListPresenter> extends AppCompatActivity implements ResultCallback {
    public Context mContext;
    public Context context;
    public P mPresenter;
    public P presenter;
    /**
     * Created early in onCreate, before any subclass code can show it; onSuccess, onFailure and
     * onDestroy close it.
     */
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;
    /**
     * Holds the EventBus subscription; disposing it in onDestroy stops events from reaching a
     * finished screen.
     */
    public CompositeDisposable rxManager = new CompositeDisposable();

    /** Title bar views; null when the bar is hidden. */
    public View titleBar;
    public ImageView titleBack;
    public TextView titleMain;
    public TextView titleRight;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    /**
     * Title of the bar (null = none). Runs after the presenter is created and before initView().
     */
    public String getTitleText() {
        return null;
    }

    public void initView() {
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    public boolean isTitleBarHidden() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean useEventBus() {
        return true;
    }

    public boolean isRegisterEvent() {
        return true;
    }

    public boolean registerEventBus() {
        return true;
    }

    public void onEvent(EventMessage event) {
    }

    /**
     * Clicks of the title's right text arrive here too (view id act_title_main_right).
     */
    public void onViewClicked(View view) {
    }

    @Override
    public <T> void onSuccess(T data, String url, String msg) {
        // Subclasses that override this should call super so the loading dialog closes.
        loadingDialog.close();
    }

    @Override
    public <T> void onFailure(String url, String msg) {
        loadingDialog.close();
        // The presenter's failure message is shown to the user as it is.
        ToastUtils.show(mContext, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both names point at this activity, so screens may use either.
        mContext = context = this;
        loadingDialog = new LoadingDialog(this);
        if (isTitleBarVisible() && !isTitleBarHidden() && !isFullScreen()) {
            // The titled content is built in code, with the screen's layout placed under the bar.
            setContentView(createTitledContent());
        } else {
            setContentView(getLayoutId());
        }
        // Bound after setContentView, so ButterKnife finds the layout's views, and before
        // createPresenter, so the presenter can be given bound views such as the refresh layout
        // and list.
        unbinder = ButterKnife.bind(this);
        mPresenter = presenter = createPresenter();
        if (presenter != null) {
            // The callback is held weakly, so the presenter never keeps this screen alive.
            presenter.setCallback(this);
        }
        // Called even without a bar, since overrides may read extras or set presenter fields; the
        // text is applied only when titleMain exists.
        String title = getTitleText();
        if (titleMain != null) {
            titleMain.setText(title);
        }
        initView();
        if (useEventBus() && isRegisterEvent() && registerEventBus()) {
            // The subscription is added to rxManager, so rxManager.dispose() in onDestroy ends it.
            EventBus.subscribe(EventMessage.class, rxManager, new EventBus.Callback<EventMessage>() {
                @Override
                public void onEvent(EventMessage eventMessage) {
                    BaseActivity.this.onEvent(eventMessage);
                }

                @Override
                public void onError(EventError e) {
                }
            });
        }
        // Lets ExitManager reach this screen until onDestroy removes it.
        ExitManager.getInstance().add(this);
    }

    /**
     * The title bar stacked over the screen's layout, which takes the remaining height.
     */
    private View createTitledContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = getLayoutInflater().inflate(R.layout.layout_title_bar, root, false);
        root.addView(titleBar);
        // Inflated against root so the layout's own params are read, but attached separately with
        // weight params.
        View content = getLayoutInflater().inflate(getLayoutId(), root, false);
        // A height of 0 with weight 1 gives the screen's layout all the height left under the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        titleBack = titleBar.findViewById(R.id.act_title_back);
        titleMain = titleBar.findViewById(R.id.act_title_main);
        titleRight = titleBar.findViewById(R.id.act_title_main_right);
        // INVISIBLE keeps the icon's space in the bar when back is disabled.
        titleBack.setVisibility(isBackEnabled() ? View.VISIBLE : View.INVISIBLE);
        titleBack.setOnClickListener(v -> finish());
        // Hidden until titleWithRight() shows it.
        titleRight.setVisibility(View.GONE);
        return root;
    }

    /**
     * Shows rightText at the right of the title bar (its clicks go to onViewClicked) and returns
     * title, so getTitleText() can return titleWithRight(title, right).
     */
    public String titleWithRight(String title, String rightText) {
        // Without a bar nothing is shown, but the title is still returned.
        if (titleRight != null) {
            titleRight.setText(rightText);
            titleRight.setVisibility(View.VISIBLE);
            titleRight.setOnClickListener(this::onViewClicked);
        }
        return title;
    }

    public void setTitleBarColor(int color) {
        if (titleBar != null) {
            titleBar.setBackgroundColor(color);
        }
    }

    public TextView getTitleView() {
        return titleMain;
    }

    public void setBackIcon(int drawableRes) {
        if (titleBack != null) {
            titleBack.setImageResource(drawableRes);
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown reverses onCreate: unregister, unbind the views, cancel requests and drop the
        // presenter's screen, end event subscriptions, then close the dialog.
        ExitManager.getInstance().remove(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            // Done before super.onDestroy, so no answer is delivered to the views unbound just
            // above.
            presenter.cancelRequests();
        }
        rxManager.dispose();
        loadingDialog.close();
        super.onDestroy();
    }
}
