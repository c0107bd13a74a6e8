/*
 * Binds a RemindSingleSetActivity's views by id into its fields and sends taps on the care name,
 * time and save views to its onViewClicked, which tells them apart by view id. The three tapped
 * views are also kept here so unbind can remove their listeners after clearing the activity's
 * fields; unbind throws if called twice.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class RemindSingleSetActivity_ViewBinding implements Unbinder {
  public RemindSingleSetActivity target;

  public View tvCareNameView;

  public View tvTimeView;

  /**
   * btn_save gets a listener but has no matching activity field, so this is the only reference
   * kept to it.
   */
  public View btnSaveView;

  @UiThread
  public RemindSingleSetActivity_ViewBinding(RemindSingleSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSingleSetActivity_ViewBinding(final RemindSingleSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_care_name, "field 'tvCareName' and method 'onViewClicked'");
    // The view is looked up once and then cast, so a wrong type fails here with a message naming
    // tvCareName.
    target.tvCareName = Utils.castView(view, R.id.tv_care_name, "field 'tvCareName'", TextView.class);
    tvCareNameView = view;
    // The debouncing listener ignores further taps until the tap being handled has finished, which
    // keeps a fast double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbTime = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'cbTime'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    RemindSingleSetActivity target = this.target;
    // Clearing target before the fields is what makes a repeat call throw instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCareName = null;
    target.imgLogo = null;
    target.tvName = null;
    target.tvTime = null;
    target.cbTime = null;

    tvCareNameView.setOnClickListener(null);
    tvCareNameView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
