/*
 * Binds MyAddressActivity's map, avatar and two labels from its layout and sends clicks on the
 * track button to the activity's no-argument onViewClicked. unbind clears those four fields and
 * the one listener, and throws if called a second time.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAddressActivity_ViewBinding implements Unbinder {
  public MyAddressActivity target;

  public View guijiView;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Views are resolved under the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Only a click is bound for btn_guiji, so the view is held in guijiView purely to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_guiji, "method 'onViewClicked'");
    guijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind stops at the check above.
    this.target = null;

    target.map = null;
    target.imgHead = null;
    target.tvTime = null;
    target.tvAddress = null;

    guijiView.setOnClickListener(null);
    guijiView = null;
  }
}
