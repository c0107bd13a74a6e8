/*
 * Lists low-battery reminders in a vertical RecyclerView loaded by PowerAlarmListCallback. The
 * user can delete one after a confirm dialog, or open ReminderPowerAddActivity to add another. A
 * child click records the row index in selectedPosition, and the confirm listener reads it later
 * to choose the item to delete. The list reloads when a refresh_remind event arrives.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.PowerReminderAdapter;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import app.remind.api.PowerAlarmListCallback;
import app.remind.callback.ReminderLowPowerErrorCallBack;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * 低电量提醒设置
 */
public class ReminderLowPowerActivity extends BaseActivity<PowerAlarmListCallback> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public PowerReminderAdapter adapter = new PowerReminderAdapter(new ArrayList<>());
    public ConfirmDialog confirmDialog;
    /**
     * Index of the row whose child view was last clicked; it is read only when the dialog is
     * confirmed.
     */
    public int selectedPosition;

    //供外部回调获取页面上下文
    public static Context getContext(ReminderLowPowerActivity activity) {
        return activity.mContext;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder_low_power;
    }

    @Override
    public String getTitleText() {
        return "低电量提醒";
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedPosition = position;
            // confirmDialog is assigned below, which is early enough because this lambda runs only
            // on a later click.
            confirmDialog.show("确认删除该条好友低电量提醒服务么？");
        });

        confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setOnConfirmListener(() -> {
            // Sends the delete for the selected item's id and removes the row at once, without
            // waiting for the server's answer; ReminderLowPowerErrorCallBack receives this
            // activity.
            OkGoUtils.getInstance().delPowerAlarm(mContext, new ReminderLowPowerErrorCallBack(ReminderLowPowerActivity.this), new String[]{adapter.getData().get(selectedPosition).getId()});
            adapter.remove(selectedPosition);
        });
        mPresenter.loadData();
    }

    @Override
    public PowerAlarmListCallback createPresenter() {
        return new PowerAlarmListCallback(mContext, mRefreshLayout, mRecyclerView, adapter);
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        // This is the tag RemindSingleSetActivity posts after saving a reminder; refresh reloads
        // the list through the presenter.
        if (eventMessage.getTag().equals("refresh_remind")) {
            mPresenter.refresh();
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        IntentHelper.start(mContext, ReminderPowerAddActivity.class);
    }
}
