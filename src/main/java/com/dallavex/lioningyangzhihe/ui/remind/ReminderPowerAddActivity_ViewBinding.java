/*
 * Connects a ReminderPowerAddActivity to its layout. The constructor looks up each required view
 * by id and stores the care-name label, the name field and the address label into the activity's
 * fields. Clicks on the care-name label, the add-select button and the save button all go to the
 * activity's onViewClicked, which receives the clicked view. unbind undoes this by nulling those
 * fields and detaching the three listeners; it may run once, since a second call finds target null
 * and throws.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class ReminderPowerAddActivity_ViewBinding implements Unbinder {
  public ReminderPowerAddActivity target;

  public View careNameView;
  public View addSelectView;
  public View saveView;

  @UiThread
  public ReminderPowerAddActivity_ViewBinding(ReminderPowerAddActivity target) {
    // The lookup root is the activity window's decor view, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderPowerAddActivity_ViewBinding(final ReminderPowerAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_care_name, "field 'tvCareName' and method 'onViewClicked'");
    target.tvCareName = Utils.castView(view, R.id.tv_care_name, "field 'tvCareName'", TextView.class);
    careNameView = view;
    // The debouncing listener ignores a click that arrives before the previous one's posted reset,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    // This button has no field on the activity, so the view is kept here only to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_add_select, "method 'onViewClicked'");
    addSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveView = view;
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
    ReminderPowerAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails at the check above rather
    // than on the already-nulled view references.
    this.target = null;

    target.tvCareName = null;
    target.etName = null;
    target.tv_select_address = null;

    careNameView.setOnClickListener(null);
    careNameView = null;
    addSelectView.setOnClickListener(null);
    addSelectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
