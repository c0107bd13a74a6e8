/*
 * Fills a UseCourseActivity's view fields and click handling from its layout. The three tab labels
 * are assigned to fields and also given debounced listeners. The all_tab_manager container, the
 * view_tab frame and the pager are field-only, while the share button is click-only. All four
 * listeners forward to onViewClicked(View). unbind nulls the six activity fields first, then
 * removes the four listeners.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.lioningyangzhihe.R;

public class UseCourseActivity_ViewBinding implements Unbinder {
  public UseCourseActivity target;

  /**
   * Only clickable views get a view field here. The three layout-only views are held solely by the
   * activity's fields.
   */
  public View tvOneView;

  public View tvTwoView;

  public View tvThreeView;

  public View btnShareView;

  @UiThread
  public UseCourseActivity_ViewBinding(UseCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCourseActivity_ViewBinding(final UseCourseActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the listener, and its description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup with the type check. It fails if the id is absent
    // or the view is of another type.
    target.allTabManager = Utils.findRequiredViewAsType(source, R.id.all_tab_manager, "field 'allTabManager'", LinearLayout.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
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
    // The local copy keeps the activity reachable after this.target is cleared, so its fields can
    // still be nulled.
    UseCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.allTabManager = null;
    target.viewTab = null;
    target.viewpager = null;

    // Listeners are removed only from the four views that got one. The three layout-only views
    // never had a listener.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
