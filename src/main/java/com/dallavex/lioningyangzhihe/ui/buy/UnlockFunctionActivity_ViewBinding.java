/*
 * Connects UnlockFunctionActivity to its layout. It finds required views by id under a root view,
 * assigns them to the activity's fields, and sends clicks on the buy, agreement and privacy
 * buttons to onViewClicked through debouncing listeners. The three button views are kept so that
 * unbind can detach their listeners. unbind also clears the activity's fields and may run only
 * once.
 */
package com.dallavex.lioningyangzhihe.ui.buy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class UnlockFunctionActivity_ViewBinding implements Unbinder {
  public UnlockFunctionActivity target;

  public View buyButton;

  public View agreementButton;

  public View privacyButton;

  @UiThread
  public UnlockFunctionActivity_ViewBinding(UnlockFunctionActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockFunctionActivity_ViewBinding(final UnlockFunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The string names the field in that error.
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    buyButton = view;
    // The debouncing listener ignores a click that comes before the previous click has been
    // handled, so a double tap cannot start two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    agreementButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhengce, "method 'onViewClicked'");
    privacyButton = view;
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
    UnlockFunctionActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPrice = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // at the activity.
    buyButton.setOnClickListener(null);
    buyButton = null;
    agreementButton.setOnClickListener(null);
    agreementButton = null;
    privacyButton.setOnClickListener(null);
    privacyButton = null;
  }
}
