/*
 * Binds FaqActivity's single RecyclerView field from the layout and clears it again in unbind.
 * There are no click bindings, so no views are kept for listener removal.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class FaqActivity_ViewBinding implements Unbinder {
  public FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    target.mrv = Utils.findRequiredViewAsType(source, R.id.mrv, "field 'mrv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrv = null;
  }
}
