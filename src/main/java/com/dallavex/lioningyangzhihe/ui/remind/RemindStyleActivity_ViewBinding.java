/*
 * Assigns a RemindStyleActivity's refresh layout and recycler view from the layout by id, failing
 * if either is missing or of another type. unbind clears both fields once and throws on any later
 * call.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindStyleActivity_ViewBinding implements Unbinder {
  public RemindStyleActivity target;

  @UiThread
  public RemindStyleActivity_ViewBinding(RemindStyleActivity target) {
    // The decor view is the search root when no other source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindStyleActivity_ViewBinding(RemindStyleActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
