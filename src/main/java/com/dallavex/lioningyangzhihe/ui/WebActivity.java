/*
 * A web page screen with JavaScript and DOM storage on, whose title comes from the "title" extra
 * and whose page comes from the "url" extra. initView sets up the WebView and hands it to
 * loadPage, which other code can also call for its own WebView. Back goes through the page history
 * before leaving, and the WebView is stopped and destroyed when the screen is.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;

import account.ActionPresenter;

/**
 * The web page screen behind every "open web page" call: the title bar shows extra "title" and the
 * page loads extra "url". Links stay inside the screen, and back walks the page history first.
 */
public class WebActivity extends BaseActivity<ActionPresenter> {

    @BindView(R.id.web)
    public WebView web;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public ActionPresenter createPresenter() {
        // The presenter only gets the context here; this screen makes no calls on it.
        return new ActionPresenter(mContext);
    }

    @Override
    public String getTitleText() {
        // The title is read from the intent extra, so each caller chooses it.
        return getIntent().getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        WebSettings settings = web.getSettings();
        // Needed by pages that run scripts; SetJavaScriptEnabled is suppressed for this call.
        settings.setJavaScriptEnabled(true);
        // Lets pages use localStorage and sessionStorage, which stay off otherwise.
        settings.setDomStorageEnabled(true);
        loadPage(web, getIntent().getStringExtra("url"));
    }

    /**
     * Scales wide pages and images to the screen width, keeps links inside the view and loads url;
     * an empty url leaves the page blank instead of loading "about:" errors.
     */
    public static void loadPage(WebView web, String url) {
        WebSettings settings = web.getSettings();
        // Together with overview mode, the page is laid out at its viewport width and then zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Any WebViewClient makes links load in this view instead of handing them to another app.
        web.setWebViewClient(new WebViewClient());
        // A null or empty url loads nothing, so the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Checked for null because the view may not be bound when back is pressed.
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is taken down before the bindings are cleared by the base class.
        if (web != null) {
            // Stopping first ends the page's network work before the view is destroyed.
            web.stopLoading();
            web.destroy();
        }
        super.onDestroy();
    }
}
