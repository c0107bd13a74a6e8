/*
 * Fills the activity's refresh layout and list fields from a root view. It also wires the add
 * button to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat clicks.
 * The button is kept in btnAddView so unbind can detach its listener. unbind clears everything
 * once and throws if called again.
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

public class AddPositionActivity_ViewBinding implements Unbinder {
  public AddPositionActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this button.
   */
  public View btnAddView;

  @UiThread
  public AddPositionActivity_ViewBinding(AddPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPositionActivity_ViewBinding(final AddPositionActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener keeps a later click from calling into an activity whose bindings are
    // gone.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
