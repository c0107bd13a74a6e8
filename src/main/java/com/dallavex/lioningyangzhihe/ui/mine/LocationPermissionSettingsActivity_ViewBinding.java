/*
 * Connects two buttons in a LocationPermissionSettingsActivity layout to the activity's
 * onViewClicked(View), and detaches them again on unbind. The constructor looks up each view,
 * keeps it in a field and installs a debounced click listener. unbind clears those listeners and
 * references.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class LocationPermissionSettingsActivity_ViewBinding implements Unbinder {
  public LocationPermissionSettingsActivity target;

  public View btnBaimingdanView;

  public View btnZiqidongView;

  @UiThread
  public LocationPermissionSettingsActivity_ViewBinding(LocationPermissionSettingsActivity target) {
    // This form searches the activity's whole decor view, so it only works once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationPermissionSettingsActivity_ViewBinding(final LocationPermissionSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the description string appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_baimingdan, "method 'onViewClicked'");
    btnBaimingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ziqidong, "method 'onViewClicked'");
    btnZiqidongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind fails here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBaimingdanView.setOnClickListener(null);
    btnBaimingdanView = null;
    btnZiqidongView.setOnClickListener(null);
    btnZiqidongView = null;
  }
}
