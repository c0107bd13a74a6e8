/*
 * Assigns PositionSingleListActivity's refresh layout and RecyclerView from the given root view.
 * It fails if either id is missing or has the wrong type. There are no click listeners to manage.
 * unbind nulls both fields and clears activity.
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

public class PositionSingleListActivity_ViewBinding
  implements Unbinder
{
  public PositionSingleListActivity activity;
  
  @UiThread
  public PositionSingleListActivity_ViewBinding(PositionSingleListActivity activity)
  {
    // Uses the window's decor view as the root to search, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public PositionSingleListActivity_ViewBinding(PositionSingleListActivity activity, View view)
  {
    this.activity = activity;
    activity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    PositionSingleListActivity target = activity;
    // A non-null activity marks a live binding; because it is cleared below, a second unbind
    // throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
