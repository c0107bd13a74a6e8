/*
 * Looks up the refresh layout and recycler view of a RemindSingleListActivity by id and assigns
 * them to its fields; unbind clears both fields and throws if called a second time. No click
 * listeners are attached.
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

public class RemindSingleListActivity_ViewBinding implements Unbinder {
  public RemindSingleListActivity target;

  @UiThread
  public RemindSingleListActivity_ViewBinding(RemindSingleListActivity target) {
    // With only the activity given, the window's decor view is the search root, covering the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSingleListActivity_ViewBinding(RemindSingleListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSingleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
