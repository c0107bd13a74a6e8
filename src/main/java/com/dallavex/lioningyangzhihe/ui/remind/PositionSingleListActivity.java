/*
 * Shows a refreshable list of positions backed by FenceMonitorPresenter. The presenter is given
 * the refresh layout, recycler view and adapter, and it fills the adapter when loadData runs at
 * the end of initView. The adapter starts with an empty list at field initialisation, so it exists
 * for both createPresenter and initView.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.PositionSingleAdapter;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import app.remind.api.FenceMonitorPresenter;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class PositionSingleListActivity
  extends BaseActivity<FenceMonitorPresenter>
{
  @BindView(R.id.mRefreshLayout)
  public MaterialSmoothRefreshLayout mRefreshLayout;
  @BindView(R.id.mRecyclerView)
  public RecyclerView mRecyclerView;
  public PositionSingleAdapter adapter = new PositionSingleAdapter(new ArrayList<>());
  
  @Override
  public boolean isFullScreen()
  {
    return false;
  }
  
  @Override
  public boolean useEventBus()
  {
    return false;
  }
  
  @Override
  public String getTitleText()
  {
    return "位置";
  }
  
  @Override
  public void initView()
  {
    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
    this.mRecyclerView.setAdapter(this.adapter);
    // A tap on any row opens another PositionSingleListActivity; the row position is not passed
    // along.
    this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
      IntentHelper.start(this.context, PositionSingleListActivity.class);
    });
    // Loading starts after the adapter is attached, so the rows the presenter adds are displayed.
    this.presenter.loadData();
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.activity_position_single_list;
  }
  
  @Override
  public FenceMonitorPresenter createPresenter()
  {
    return new FenceMonitorPresenter(this.context, this.mRefreshLayout, this.mRecyclerView, this.adapter);
  }
}
