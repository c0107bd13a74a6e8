/*
 * Binds the name field, logo text and logo image into the activity. Clicks on the logo text and
 * the save button go to onViewClicked(View) with the clicked view, so the activity can branch on
 * its id. Both click targets are kept in fields so unbind can remove their listeners after nulling
 * the activity's fields.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class AddRemindActivity_ViewBinding implements Unbinder {
  public AddRemindActivity target;

  public View etLogoView;

  public View btnSaveView;

  @UiThread
  public AddRemindActivity_ViewBinding(AddRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemindActivity_ViewBinding(final AddRemindActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // et_logo is both a bound field and a click target. It is found once as a plain View and then
    // cast to TextView, so both uses share one lookup.
    view = Utils.findRequiredView(source, R.id.et_logo, "field 'etLogo' and method 'onViewClicked'");
    target.etLogo = Utils.castView(view, R.id.et_logo, "field 'etLogo'", TextView.class);
    etLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    // The save button has no field on the activity; only its listener is bound.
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
    AddRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etLogo = null;
    target.img_logo = null;

    etLogoView.setOnClickListener(null);
    etLogoView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
