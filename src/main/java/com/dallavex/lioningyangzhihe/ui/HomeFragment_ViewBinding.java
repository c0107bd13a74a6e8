/*
 * Connects HomeFragment's fields and button clicks to the inflated layout, in the Butter Knife
 * Unbinder form. The constructor assigns the refresh layout and list to the fragment and gives
 * each of the four buttons a click listener that calls onViewClicked with the clicked view. It
 * keeps the button views so unbind can take their listeners off. unbind clears the fragment's view
 * fields and the listeners and may be called only once; a second call throws. It must run after
 * the constructor, since it dereferences the saved views.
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

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * Binds HomeFragment's list and its four buttons, each forwarding to onViewClicked. Written by hand
 * in the form Butter Knife generates, since the build runs no annotation processor.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public HomeFragment target;

  /**
   * Each button view is kept only so unbind can remove its listener.
   */
  public View viewBtnAlarm;

  public View viewBtnMsg;

  public View viewBtnCarePeople;

  public View viewBtnHisLocation;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error Butter Knife throws when the id is
    // missing or of another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A missing button fails at bind time here instead of on its first click.
    view = Utils.findRequiredView(source, R.id.btn_alarm, "method 'onViewClicked'");
    viewBtnAlarm = view;
    // DebouncingOnClickListener drops further clicks on any bound button until the main thread has
    // run once after the first, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg, "method 'onViewClicked'");
    viewBtnMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_care_people, "method 'onViewClicked'");
    viewBtnCarePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_his_location, "method 'onViewClicked'");
    viewBtnHisLocation = view;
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
    HomeFragment target = this.target;
    // A second unbind, or one after the fields were cleared, fails here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind always sees the bindings as gone.
    this.target = null;

    // Nulled so the fragment holds no views after they are torn down.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener stops the button from holding the fragment through the click callback.
    viewBtnAlarm.setOnClickListener(null);
    viewBtnAlarm = null;
    viewBtnMsg.setOnClickListener(null);
    viewBtnMsg = null;
    viewBtnCarePeople.setOnClickListener(null);
    viewBtnCarePeople = null;
    viewBtnHisLocation.setOnClickListener(null);
    viewBtnHisLocation = null;
  }
}
