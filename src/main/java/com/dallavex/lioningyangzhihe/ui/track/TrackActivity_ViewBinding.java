/*
 * Attaches TrackActivity to its layout by assigning the map and the two time labels. Clicks on the
 * start label, the end label and the track button go to the activity's onViewClicked with the
 * clicked view, where the id switch picks the action. unbind nulls the three fields and detaches
 * the three listeners, and throws if the binding was already cleared.
 */
package com.dallavex.lioningyangzhihe.ui.track;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dallavex.lioningyangzhihe.R;

public class TrackActivity_ViewBinding implements Unbinder {
  public TrackActivity target;

  public View startView;
  public View endView;
  public View guijiView;

  @UiThread
  public TrackActivity_ViewBinding(TrackActivity target) {
    // Views are looked up under the window's decor view, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    // The start label is both a field and a click target, so one lookup serves both, and castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    // Debounced, so a quick double tap reaches onViewClicked only once and the picker is shown
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The track button has no field on the activity; the view is held here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_guiji, "method 'onViewClicked'");
    guijiView = view;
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
    TrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of on the
    // nulled view references.
    this.target = null;

    target.map = null;
    target.tvStart = null;
    target.tvEnd = null;

    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    guijiView.setOnClickListener(null);
    guijiView = null;
  }
}
