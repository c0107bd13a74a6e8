/*
 * Binds the activity's refresh layout and list from a root view, which defaults to the window's
 * decor view. Add-button clicks go through a debouncing listener to onViewClicked. unbind works
 * once: it clears the target, both view fields and the button listener, and throws
 * IllegalStateException on a second call.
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

public class CarePeopleActivity_ViewBinding implements Unbinder {
  public CarePeopleActivity target;

  public View btnAddView;

  @UiThread
  public CarePeopleActivity_ViewBinding(CarePeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarePeopleActivity_ViewBinding(final CarePeopleActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // HisLocationActivity twice.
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
    CarePeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // The listener is removed before btnAddView is cleared, so the binding drops its last view
    // reference.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
