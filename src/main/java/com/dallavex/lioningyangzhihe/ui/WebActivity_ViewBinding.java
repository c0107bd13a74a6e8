/*
 * Fills WebActivity's web field with the WebView found under a source view, and clears it again on
 * unbind. The one-argument constructor hands over to the two-argument one with the window's decor
 * view. unbind works only once: it nulls target first, so a second call throws.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

/**
 * Binds WebActivity's WebView. Written by hand in the form Butter Knife generates, since the build
 * runs no annotation processor.
 */
public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when R.id.web is missing or is not a
    // WebView, so web is non-null once the constructor returns.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
