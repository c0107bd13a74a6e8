/*
 * Lists the reminders of one category, described by the TwoTipsBean passed in the intent, and uses
 * RemindRefreshPresenter to load and refresh the adapter. The title bar's right action asks to
 * delete the whole category. Tapping a row child asks to delete that single reminder, which is
 * sent to the server and removed from the adapter at once. A "refresh_remind" event from the event
 * bus triggers a presenter refresh.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.TwoTipsBean;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.RemindSingleAdapter;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import app.remind.api.RemindRefreshPresenter;
import app.remind.callback.RemindSingleCallBack;
import app.remind.callback.RemindSingleErrorCallBack;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindSingleActivity
  extends BaseActivity<RemindRefreshPresenter>
{
  @BindView(R.id.mRefreshLayout)
  public MaterialSmoothRefreshLayout mRefreshLayout;
  @BindView(R.id.mRecyclerView)
  public RecyclerView mRecyclerView;
  /**
   * The row index is remembered between the child click and the delete confirmation, whose handler
   * reads it.
   */
  public int clickedPosition;
  public ConfirmDialog deleteCategoryDialog;
  public ConfirmDialog deleteRemindDialog;
  public TwoTipsBean tipsBean;
  public RemindSingleAdapter adapter = new RemindSingleAdapter(new ArrayList<>());
  
  @Override
  public boolean isFullScreen()
  {
    return false;
  }
  
  @Override
  public boolean useEventBus()
  {
    // The event bus is enabled so onEvent receives refresh_remind messages.
    return true;
  }
  
  @Override
  public String getTitleText()
  {
    // The intent must carry a TwoTipsBean under "obj". tipsBean and the presenter's remindId are set
    // here, and initView and the category delete both read them.
    this.tipsBean = ((TwoTipsBean)getIntent().getExtras().getSerializable("obj"));
    this.presenter.remindId = this.tipsBean.getId();
    return titleWithRight(this.tipsBean.getName(), "删除分类");
  }
  
  @Override
  public void initView()
  {
    this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
    this.mRecyclerView.setAdapter(this.adapter);
    // Every row shares the category icon from tipsBean.
    this.adapter.setIconUrl(this.tipsBean.getIcon());
    this.deleteCategoryDialog = new ConfirmDialog(this.context);
    this.deleteCategoryDialog.setOnConfirmListener(() -> {
      // Deletes the whole category, identified by the presenter's remindId.
      OkGoUtils.getInstance().deluserRemind(this.context, new RemindSingleCallBack(this), new String[] { this.presenter.remindId });
    });
    this.deleteRemindDialog = new ConfirmDialog(this.context);
    this.deleteRemindDialog.setOnConfirmListener(() -> {
      // The id is read before the row is removed, because afterwards clickedPosition would point
      // to the next row. The row is removed locally without waiting for the server's answer.
      OkGoUtils.getInstance().delUserremindlist(this.context, new RemindSingleErrorCallBack(this), new String[] { this.adapter.getData().get(this.clickedPosition).getId() });
      this.adapter.remove(this.clickedPosition);
    });
    this.adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
      // There is only one deleteRemindDialog, so a later tap overwrites the index before confirm.
      this.clickedPosition = i;
      this.deleteRemindDialog.show("确认删除该条提醒么？");
    });
    this.presenter.loadData();
  }
  
  @Override
  @OnClick({R.id.act_title_main_right})
  public void onViewClicked(View view)
  {
    super.onViewClicked(view);
    switch (view.getId())
    {
    case R.id.act_title_main_right: 
      this.deleteCategoryDialog.show("确认删除该分类么？");
      break;
    case R.id.btn: 
      // Opens the settings screen with tipsBean as its extra.
      IntentHelper.startWithExtra(this.context, RemindSingleSetActivity.class, this.tipsBean);
    }
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.activity_remind_single;
  }
  
  @Override
  public void onEvent(EventMessage eventMessage)
  {
    super.onEvent(eventMessage);
    // Other tags are ignored; getTag must be non-null, or equals throws.
    if (eventMessage.getTag().equals("refresh_remind")) {
      this.presenter.refresh();
    }
  }
  
  @Override
  public RemindRefreshPresenter createPresenter()
  {
    return new RemindRefreshPresenter(this.context, this.mRefreshLayout, this.mRecyclerView, this.adapter);
  }
  
  public View createFooterView()
  {
    // The footer is inflated against the RecyclerView's parent for its layout params, but is not
    // attached.
    View view = getLayoutInflater().inflate(R.layout.footer_remind_single, (ViewGroup)this.mRecyclerView.getParent(), false);
    view.findViewById(R.id.btn).setOnClickListener((view1) -> {
      // The footer button opens the same settings screen but passes no tipsBean.
      IntentHelper.start(this.context, RemindSingleSetActivity.class);
    });
    return view;
  }

  /**
   * Context for the delete callbacks, which hold only the activity.
   */
  public static Context getDialogContext(RemindSingleActivity activity)
  {
    return activity.context;
  }
}
