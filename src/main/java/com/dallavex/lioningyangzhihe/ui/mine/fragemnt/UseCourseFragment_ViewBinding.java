/*
 * Binds the fragment's WebView from a given root view into its webView field and clears that field
 * on unbind. A second unbind throws because target is already null.
 */
package com.dallavex.lioningyangzhihe.ui.mine.fragemnt;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class UseCourseFragment_ViewBinding implements Unbinder {
  public UseCourseFragment target;

  @UiThread
  public UseCourseFragment_ViewBinding(UseCourseFragment target, View source) {
    this.target = target;

    // Throws with a message naming 'field webView' if R.id.web is missing from source or is not a
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
