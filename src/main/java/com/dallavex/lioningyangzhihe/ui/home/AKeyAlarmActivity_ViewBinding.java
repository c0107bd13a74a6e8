/*
 * Connects AKeyAlarmActivity to its layout. It finds the contacts RecyclerView and the contacts
 * and alarm buttons under a root view, and sends both button clicks to onViewClicked through
 * debouncing listeners. unbind clears the field and detaches the listeners, and throws if it is
 * called a second time.
 */
package com.dallavex.lioningyangzhihe.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class AKeyAlarmActivity_ViewBinding implements Unbinder {
  public AKeyAlarmActivity target;

  public View contactsButton;

  public View alarmButton;

  @UiThread
  public AKeyAlarmActivity_ViewBinding(AKeyAlarmActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AKeyAlarmActivity_ViewBinding(final AKeyAlarmActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_name is missing from the layout or is not a RecyclerView.
    target.rv_name = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rv_name'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_contacts, "method 'onViewClicked'");
    contactsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alarm, "method 'onViewClicked'");
    alarmButton = view;
    // Debouncing keeps a quick double tap from sending two alarm requests.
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
    AKeyAlarmActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_name = null;

    contactsButton.setOnClickListener(null);
    contactsButton = null;
    alarmButton.setOnClickListener(null);
    alarmButton = null;
  }
}
