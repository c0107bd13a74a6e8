/*
 * Binds a ReminderLowPowerActivity's refresh layout and recycler view by id and makes taps on
 * btn_add call its no-argument onViewClicked, which opens the add screen. unbind clears the two
 * fields, detaches the listener and throws if called again.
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

public class ReminderLowPowerActivity_ViewBinding implements Unbinder {
  public ReminderLowPowerActivity target;

  /**
   * Holds the btn_add view so unbind can remove the listener from the same view.
   */
  public View btnView;

  @UiThread
  public ReminderLowPowerActivity_ViewBinding(ReminderLowPowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderLowPowerActivity_ViewBinding(final ReminderLowPowerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description names only the method, since btn_add has no field in the activity and is
    // reachable only through btnView.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderLowPowerActivity target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
