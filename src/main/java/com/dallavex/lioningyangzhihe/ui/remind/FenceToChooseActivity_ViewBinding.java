/*
 * Connects FenceToChooseActivity's layout to its fields and click handler. The constructor finds
 * the map, location image and address text by id and assigns them to the activity. It routes both
 * the back and OK buttons to onViewClicked through debouncing listeners. unbind reverses this,
 * nulling the view fields and detaching both listeners.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dallavex.lioningyangzhihe.R;

public class FenceToChooseActivity_ViewBinding
  implements Unbinder
{
  public FenceToChooseActivity activity;
  /**
   * Kept so unbind can detach the listener set on the back button.
   */
  public View backView;
  public View okView;
  
  @UiThread
  public FenceToChooseActivity_ViewBinding(FenceToChooseActivity activity)
  {
    // Binds against the window's decor view, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public FenceToChooseActivity_ViewBinding(final FenceToChooseActivity activity, View view)
  {
    this.activity = activity;
    activity.map = Utils.findRequiredViewAsType(view, R.id.map, "field 'map'", MapView.class);
    activity.imgLoc = Utils.findRequiredViewAsType(view, R.id.img_loc, "field 'imgLoc'", ImageView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View backButton = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
    backView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        activity.onViewClicked(p0);
      }
    });
    View okButton = Utils.findRequiredView(view, R.id.btn_ok, "method 'onViewClicked'");
    okView = okButton;
    okButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        activity.onViewClicked(p0);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    FenceToChooseActivity target = activity;
    if (target == null) {
      // A non-null activity marks a live binding; because it is cleared below, a second unbind
      // throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;
    target.map = null;
    target.imgLoc = null;
    target.tvAddress = null;
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
