/*
 * Looks up the five clickable buttons of a SetActivity layout and gives each a debounced listener
 * that forwards to onViewClicked(View). The logout button is also assigned to the activity's
 * btnLoginOut field as a MyButton. unbind reverses this: it nulls the activity field, removes
 * every listener and drops the view references.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

public class SetActivity_ViewBinding implements Unbinder {
  public SetActivity target;

  /**
   * Each view field keeps its view so that unbind can remove the listener later.
   */
  public View btnLoginOutView;

  public View btnYhxyView;

  public View btnYszcView;

  public View btnAboutWeView;

  public View btnLogoffView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The logout view serves both as a field and as a click source, so it is found once and reused
    // for both.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a MyButton.
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", MyButton.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yhxy, "method 'onViewClicked'");
    btnYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yszc, "method 'onViewClicked'");
    btnYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_we, "method 'onViewClicked'");
    btnAboutWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
    btnLogoffView = view;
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
    // A local copy is taken so the activity's field can still be cleared after this.target is set
    // to null.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's field means it no longer refers to the button view once the bindings
    // are released.
    target.btnLoginOut = null;

    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    btnYhxyView.setOnClickListener(null);
    btnYhxyView = null;
    btnYszcView.setOnClickListener(null);
    btnYszcView = null;
    btnAboutWeView.setOnClickListener(null);
    btnAboutWeView = null;
    btnLogoffView.setOnClickListener(null);
    btnLogoffView = null;
  }
}
