package com.dallavex.frame.mylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavex.frame.mylibrary.R;
import com.dallavex.frame.mylibrary.view.MyButton;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import com.dallavex.frame.mylibrary.helper.StatusHelper;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.event.EventError;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 懒加载Fragment
 */
public abstract class BaseLazyFragment<T extends PageListPresenter> extends Fragment implements ResultCallback, View.OnClickListener {
    /**
     * Loading starts only once viewCreated, visibleToUser and needLoad are all true; tryLoad
     * checks all three.
     */
    public Unbinder unbinder;
    public Context context;
    public CompositeDisposable rxManager = new CompositeDisposable();//事件管理
    public String tag;
    public T presenter;
    public StatusHelper statusHelper;
    public LayoutInflater inflater;
    public LinearLayout loadingLayout;
    public ContentLoadingProgressBar loadingProgress;
    public ImageView statusImage;
    public TextView messageText;
    public MyButton retryButton;
    public Animation fadeOutAnimation;
    public boolean viewCreated;//View是否已初始化完成
    public boolean visibleToUser;//Fragment是否可见
    public boolean needLoad;//是否需要加载
    public abstract int getLayoutId();

    public abstract T createPresenter();

    public abstract void loadData();

    /**
     * needLoad starts true, so the first tryLoad with a view and visibility runs loadData.
     */
    public BaseLazyFragment() {
        needLoad = true;
        this.tag = this.getClass().getSimpleName();
    }

    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * This is called from both onCreateView and onVisible, so it loads whichever of the two
     * happens last.
     */
    public void tryLoad() {
        if (viewCreated && visibleToUser && needLoad) {
            // If createPresenter returns null, presenter stays null, and every later use checks
            // for that.
            if (createPresenter() != null) {
                presenter = createPresenter();
                presenter.setCallback(this);
            }
            // This is cleared before subscribing and calling loadData, so a tryLoad from inside
            // them can't load a second time.
            needLoad = false;
            EventBus.subscribe(EventMessage.class, rxManager, new EventBus.Callback<EventMessage>() {
                @Override
                public void onEvent(EventMessage eventMessage) {
                    // Events go to onEvent only after the first load has started.
                    if (!needLoad) {
                        BaseLazyFragment.this.onEvent(eventMessage);
                    }
                }

                @Override
                public void onError(EventError e) {
                }
            });
            loadData();
        }
    }

    public abstract boolean hasLoadingView();

    //可见
    public void onVisible() {
        tryLoad();
    }

    //不可见
    public void onInvisible() {
    }

    //隐藏
    public void hideLoading() {
        // This is set before the fade starts, so from here on showProgress and showError do
        // nothing. A recreated view sets it back to false in onCreateView.
        loadingHidden = true;
        loadingLayout.startAnimation(fadeOutAnimation);
    }

    //显示
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    //转圈圈
    public void showProgress() {
        if (loadingHidden) return;
        // These views are looked up only when hasLoadingView() is true, so otherwise they are
        // null.
        if (loadingProgress != null && statusImage != null && messageText != null && retryButton != null) {
            loadingProgress.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        }
    }

    public boolean loadingHidden;//加载是否隐藏

    @Override
    public void onClick(View v) {
        // This is the retry button: it shows the spinner again and hands over to the presenter.
        showProgress();
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        this.inflater = inflater;
        // These are reset so that a recreated view loads again and hides its new overlay.
        needLoad = true;
        loadingHidden = false;
        View fragmentView = inflater.inflate(R.layout.layout_base_fragment, container, false);
        viewCreated = true;
        View innerView = getLayoutInflater().inflate(getLayoutId(), (ViewGroup) fragmentView, false);
        // The view is inflated without a parent, so its root layout attributes are dropped. The
        // match_parent params set below make up for that.
        View loadingView = inflater.inflate(R.layout.layout_loading, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        //设置layoutParams
        innerView.setLayoutParams(params);
        loadingView.setLayoutParams(params);
        FrameLayout frame = fragmentView.findViewById(R.id.ll_fragemnt);
        frame.addView(innerView);
        if (hasLoadingView()) {
            // It is added after innerView, so the FrameLayout draws it on top.
            frame.addView(loadingView);
            loadingLayout = fragmentView.findViewById(R.id.fl_loading);
            statusImage = fragmentView.findViewById(R.id.load_stutes);
            messageText = fragmentView.findViewById(R.id.load_msg);
            retryButton = fragmentView.findViewById(R.id.btn_retry);
            loadingProgress = fragmentView.findViewById(R.id.loading);
            retryButton.setOnClickListener(this);
            fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_home);
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted to run after this callback, not during it, so the view
                    // isn't taken out of its parent while the animation end is still being
                    // dispatched.
                    new Handler().post(() -> frame.removeView(loadingView));
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        bindViews(fragmentView);
        // This covers visibility that arrived before the view existed.
        tryLoad();
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on that having run.
        unbinder.unbind();
        // Cleared, not disposed, so that a recreated view can subscribe again.
        rxManager.clear();
        if (presenter != null) {
            // Pending requests are cancelled so their callbacks don't reach views that are gone.
            presenter.cancelRequests();
        }
        if (fadeOutAnimation != null) {
            fadeOutAnimation.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.visibleToUser = true;
            onVisible();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            this.visibleToUser = true;
            onVisible();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    /**
     * 事件总线
     */
    public void onEvent(EventMessage event) {
        // A successful login resets the overlay to the spinner, the same as pressing retry.
        if (event.getTag().equals("rx_login_success")) {
            showProgress();
            if (presenter != null) {
                presenter.reload();
            }
        }
    }

    /**
     * This needs hasLoadingView() true and a non-null msg.
     */
    public void showError(String msg) {
        if (loadingHidden) return;
        loadingProgress.setVisibility(View.GONE);
        statusImage.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        // Two exact server messages get a friendlier text and icon. Any other message is shown
        // as-is.
        if (msg.equals("无法连接到服务器(1,-1),请检查你的网络或稍后重试")) {
            statusImage.setImageResource(R.mipmap.load_net_error);
            messageText.setText("网络连接失败，请重试");
        } else if (msg.equals("服务器数据解析异常")) {
            statusImage.setImageResource(R.mipmap.load_error);
            messageText.setText("内容加载不出来哦");
        } else {
            statusImage.setImageResource(R.mipmap.load_error);
            messageText.setText(msg);
        }
    }

    @Override
    public <T> void onSuccess(T data, String url, String msg) {
        // Only the first success hides the overlay, because after that loadingHidden is true.
        if (hasLoadingView()) {
            if (!loadingHidden) {
                hideLoading();
            }
        }
    }

    @Override
    public <T> void onFailure(String url, String msg) {
        // While the overlay is still up, the error shows in it with retry. Otherwise it falls back
        // to a toast.
        if (hasLoadingView() && !loadingHidden) {
            showError(msg);
        } else {
            ToastUtils.show(context, msg);
        }
    }
}
