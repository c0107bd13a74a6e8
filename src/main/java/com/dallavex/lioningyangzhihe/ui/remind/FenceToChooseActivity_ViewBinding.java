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

/**
 * Wires the activity's views and click handlers. unbind reverses this and may only run once.
 */
public class FenceToChooseActivity_ViewBinding
  implements Unbinder
{
  public FenceToChooseActivity activity;
  public View backView;
  public View okView;
  
  @UiThread
  public FenceToChooseActivity_ViewBinding(FenceToChooseActivity paramFenceToChooseActivity)
  {
    // The one-argument form looks up views in the window's whole decor view.
    this(paramFenceToChooseActivity, paramFenceToChooseActivity.getWindow().getDecorView());
  }
  
  @UiThread
  public FenceToChooseActivity_ViewBinding(final FenceToChooseActivity activity, View view)
  {
    this.activity = activity;
    activity.map = Utils.findRequiredViewAsType(view, R.id.map, "field 'map'", MapView.class);
    activity.imgLoc = Utils.findRequiredViewAsType(view, R.id.img_loc, "field 'imgLoc'", ImageView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View initViews = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
    backView = initViews;
    // Both buttons go through onViewClicked, which switches on the view id. The debouncing
    // listener drops rapid repeat taps.
    initViews.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        activity.onViewClicked(paramAnonymousView);
      }
    });
    View setListeners = Utils.findRequiredView(view, R.id.btn_ok, "method 'onViewClicked'");
    okView = setListeners;
    setListeners.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        activity.onViewClicked(paramAnonymousView);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    FenceToChooseActivity localFenceToChooseActivity = activity;
    // A second unbind throws, because activity is cleared just below.
    if (localFenceToChooseActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Fields are cleared and listeners detached, so neither the activity nor the views keep
    // references through this binding.
    activity = null;
    localFenceToChooseActivity.map = null;
    localFenceToChooseActivity.imgLoc = null;
    localFenceToChooseActivity.tvAddress = null;
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
