/*
 * Connects LocationAgreedActivity's layout to its fields and clicks. The constructor assigns the
 * care-name text, name input, address text and both checkboxes from the root view. It routes the
 * care-name text, the add-location button and the save button to onViewClicked through debouncing
 * listeners. Each clickable view is kept in its own field so that unbind can later detach its
 * listener. unbind then nulls the activity's five view fields.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class LocationAgreedActivity_ViewBinding
  implements Unbinder
{
  public LocationAgreedActivity activity;
  public View careNameView;
  public View addSelectView;
  public View saveView;
  
  @UiThread
  public LocationAgreedActivity_ViewBinding(LocationAgreedActivity activity)
  {
    // Binds against the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public LocationAgreedActivity_ViewBinding(final LocationAgreedActivity activity, View view)
  {
    this.activity = activity;
    // tv_care_name is both a bound field and a click target, so it is looked up once, cast for the
    // field and kept in careNameView.
    View candidate = Utils.findRequiredView(view, R.id.tv_care_name, "field 'tvCareName' and method 'onViewClicked'");
    activity.tvCareName = Utils.castView(candidate, R.id.tv_care_name, "field 'tvCareName'", TextView.class);
    careNameView = candidate;
    candidate.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        activity.onViewClicked(p0);
      }
    });
    activity.etName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'etName'", EditText.class);
    activity.tvSelectAddress = Utils.findRequiredViewAsType(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    activity.cbType1 = Utils.findRequiredViewAsType(view, R.id.cb_type1, "field 'cbType1'", CheckBox.class);
    activity.cbType2 = Utils.findRequiredViewAsType(view, R.id.cb_type2, "field 'cbType2'", CheckBox.class);
    // The local button variable is reused for btn_save. Each view is still held in its own field,
    // so unbind detaches the right listener.
    View button = Utils.findRequiredView(view, R.id.btn_add_select, "method 'onViewClicked'");
    addSelectView = button;
    button.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        activity.onViewClicked(p0);
      }
    });
    button = Utils.findRequiredView(view, R.id.btn_save, "method 'onViewClicked'");
    saveView = button;
    button.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        activity.onViewClicked(p0);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    LocationAgreedActivity target = activity;
    // A non-null activity marks a live binding; clearing it first makes a repeated unbind throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;
    target.tvCareName = null;
    target.etName = null;
    target.tvSelectAddress = null;
    target.cbType1 = null;
    target.cbType2 = null;
    careNameView.setOnClickListener(null);
    careNameView = null;
    addSelectView.setOnClickListener(null);
    addSelectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
