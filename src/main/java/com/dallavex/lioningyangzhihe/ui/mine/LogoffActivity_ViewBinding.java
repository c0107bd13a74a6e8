/*
 * Wires the single logoff button of a LogoffActivity to its no-argument onViewClicked() through a
 * debounced listener, and removes that wiring on unbind.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class LogoffActivity_ViewBinding implements Unbinder {
  public LogoffActivity target;

  public View btnLogoffView;

  @UiThread
  public LogoffActivity_ViewBinding(LogoffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
    btnLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target method takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the view makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnLogoffView.setOnClickListener(null);
    btnLogoffView = null;
  }
}
