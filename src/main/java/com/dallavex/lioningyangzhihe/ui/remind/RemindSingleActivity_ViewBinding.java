/*
 * Connects a RemindSingleActivity to its layout: the constructor looks up the refresh layout and
 * the recycler view by id and stores them in the activity's fields, and sends taps on the view
 * with id btn to the activity's onViewClicked. unbind undoes this once, clearing those fields and
 * detaching the listener.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindSingleActivity_ViewBinding implements Unbinder {
  public RemindSingleActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button it was attached to.
   */
  public View btnView;

  @UiThread
  public RemindSingleActivity_ViewBinding(RemindSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSingleActivity_ViewBinding(final RemindSingleActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindSingleActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
