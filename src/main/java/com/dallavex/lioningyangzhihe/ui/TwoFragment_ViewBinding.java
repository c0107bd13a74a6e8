/*
 * Attaches TwoFragment's list field and button clicks to an inflated layout. The constructor
 * assigns rvTips by id and gives three buttons a debouncing listener that calls onViewClicked.
 * unbind clears rvTips, removes those listeners and may run only once.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class TwoFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check in unbind relies on this.
   */
  public TwoFragment target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  public View viewBtnMyAddress;

  public View viewBtnAddressYueding;

  public View viewBtnDidianliang;

  /**
   * Each findRequired call throws if the id is missing from source or has the wrong type.
   */
  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_tips, "field 'rvTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_address, "method 'onViewClicked'");
    viewBtnMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_yueding, "method 'onViewClicked'");
    viewBtnAddressYueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_didianliang, "method 'onViewClicked'");
    viewBtnDidianliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTips = null;

    // Listeners are removed before the references are dropped.
    viewBtnMyAddress.setOnClickListener(null);
    viewBtnMyAddress = null;
    viewBtnAddressYueding.setOnClickListener(null);
    viewBtnAddressYueding = null;
    viewBtnDidianliang.setOnClickListener(null);
    viewBtnDidianliang = null;
  }
}
