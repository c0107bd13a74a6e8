/*
 * Attaches ThreeFragment's view fields and click handling to an inflated layout. The constructor
 * looks up each view by id in source and assigns the typed view to the fragment field. It also
 * gives thirteen views a debouncing listener that calls onViewClicked with the clicked view. Each
 * clickable view is kept in a field of its own so that unbind can remove its listener. unbind
 * nulls the fragment fields, detaches all listeners and may run only once.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.frame.mylibrary.view.MyLinearLayout;
import com.dallavex.lioningyangzhihe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  public ThreeFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on that view.
   */
  public View viewTvName;

  public View viewTvNameTips;

  public View viewImgHead;

  public View viewBtnHkj;

  public View viewBtnRenew;

  public View viewBtnChange;

  public View viewBtnFaq;

  public View viewBtnSet;

  public View viewBtnCheckLocation;

  public View viewBtnMyTrack;

  public View viewBtnUseCourse;

  public View viewBtnShare;

  public View viewBtnLocationJurisdiction;

  /**
   * Each findRequired call throws if the id is missing from source or has the wrong type, and its
   * message names the field or method described in the string argument.
   */
  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // These three views are only displayed, so they are assigned without a listener.
    target.tvHkjTitle = Utils.findRequiredViewAsType(source, R.id.tv_hkj_title, "field 'tvHkjTitle'", TextView.class);
    target.imgHkjTitle = Utils.findRequiredViewAsType(source, R.id.img_hkj_title, "field 'imgHkjTitle'", ImageView.class);
    target.tvHkjHint = Utils.findRequiredViewAsType(source, R.id.tv_hkj_hint, "field 'tvHkjHint'", TextView.class);
    // The view is looked up once and used for both the tvName field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_tips, "field 'tvNameTips' and method 'onViewClicked'");
    target.tvNameTips = Utils.castView(view, R.id.tv_name_tips, "field 'tvNameTips'", TextView.class);
    viewTvNameTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mineHead' and method 'onViewClicked'");
    target.mineHead = Utils.castView(view, R.id.img_head, "field 'mineHead'", CircleImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hkj, "field 'btn_hkj' and method 'onViewClicked'");
    target.btn_hkj = Utils.castView(view, R.id.btn_hkj, "field 'btn_hkj'", MyButton.class);
    viewBtnHkj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btn_renew' and method 'onViewClicked'");
    target.btn_renew = Utils.castView(view, R.id.btn_renew, "field 'btn_renew'", MyButton.class);
    viewBtnRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onViewClicked'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", MyButton.class);
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq' and method 'onViewClicked'");
    target.btn_faq = Utils.castView(view, R.id.btn_faq, "field 'btn_faq'", MyLinearLayout.class);
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // view_faq is bound as a field only; it takes no clicks.
    view = Utils.findRequiredView(source, R.id.view_faq, "field 'view_faq'");
    target.view_faq = Utils.castView(view, R.id.view_faq, "field 'view_faq'", FrameLayout.class);
    // btn_set and the views after it have no fragment field; only their click listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onViewClicked'");
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_location, "method 'onViewClicked'");
    viewBtnCheckLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_track, "method 'onViewClicked'");
    viewBtnMyTrack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_course, "method 'onViewClicked'");
    viewBtnUseCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_jurisdiction, "method 'onViewClicked'");
    viewBtnLocationJurisdiction = view;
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
    // A local copy lets the fields be cleared after this.target is nulled.
    ThreeFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the fragment holds no views after unbinding.
    target.tvHkjTitle = null;
    target.imgHkjTitle = null;
    target.tvHkjHint = null;
    target.tvName = null;
    target.tvNameTips = null;
    target.mineHead = null;
    target.btn_hkj = null;
    target.btn_renew = null;
    target.btn_change = null;
    target.btn_faq = null;
    target.view_faq = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling the
    // fragment.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvNameTips.setOnClickListener(null);
    viewTvNameTips = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewBtnHkj.setOnClickListener(null);
    viewBtnHkj = null;
    viewBtnRenew.setOnClickListener(null);
    viewBtnRenew = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewBtnCheckLocation.setOnClickListener(null);
    viewBtnCheckLocation = null;
    viewBtnMyTrack.setOnClickListener(null);
    viewBtnMyTrack = null;
    viewBtnUseCourse.setOnClickListener(null);
    viewBtnUseCourse = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnLocationJurisdiction.setOnClickListener(null);
    viewBtnLocationJurisdiction = null;
  }
}
