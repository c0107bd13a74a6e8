/*
 * Lets the user set up one reminder. The TwoTipsBean passed in the intent supplies the reminder
 * id, name and icon. The user picks a care person through CarePeopleActivity and a time through a
 * picker, and save sends these through AddRemindCallback. When the server answers for
 * user/adduserRemindList, the activity posts refresh_remind, shows the server message and closes.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.frame.mylibrary.bean.TwoTipsBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.ImageLoader;
import com.dallavex.frame.mylibrary.wicket.PickerDialog;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.remind.api.AddRemindCallback;

/**
 * 单个设置提醒
 */
public class RemindSingleSetActivity extends BaseActivity<AddRemindCallback> {
    @BindView(R.id.tv_care_name)
    public TextView tvCareName;
    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.cb_time)
    public CheckBox cbTime;

    public PickerDialog timePicker;
    public String remindId;
    public String heartUid;//关爱人的用户id
    public TwoTipsBean tipsBean;

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isRegisterEvent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_single_set;
    }

    @Override
    public String getTitleText() {
        return "提醒设置";
    }

    @Override
    public void initView() {
        // Requires the starting intent to carry a TwoTipsBean under the key obj; without extras,
        // or with another type, this line throws.
        tipsBean = (TwoTipsBean) getIntent().getExtras().getSerializable("obj");
        remindId = tipsBean.getId();

        tvName.setText(tipsBean.getName());
        ImageLoader.loadImage(mContext, imgLogo, tipsBean.getIcon());

        timePicker = new PickerDialog(mContext);
        timePicker.create("选择提醒时间", (date, v) -> {
            // Converts the picked date to whole seconds before formatting; for example, a date at
            // 90000000 ms becomes the string 90000, which is then shown as hours and minutes.
            tvTime.setText(DateUtils.format(String.valueOf((date.getTime() / 1000)), "HH:mm"));
        });
    }

    @Override
    public AddRemindCallback createPresenter() {
        return new AddRemindCallback(mContext);
    }

    @Override
    public <T> void onSuccess(T o, String url, String msg) {
        super.onSuccess(o, url, msg);
        // Other request urls get only the base handling; refresh_remind is the tag
        // ReminderLowPowerActivity listens for to reload its list.
        if (url.equals("user/adduserRemindList")) {
            EventBus.post("refresh_remind");
            ToastUtils.show(mContext, msg);
            finish();
        }
    }

    @Override
    @OnClick({R.id.tv_care_name, R.id.tv_time, R.id.btn_save})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_care_name://关爱人
                // Request code 1 is matched in onActivityResult to read back the chosen care
                // person.
                IntentHelper.startActivityForResult(mContext, CarePeopleActivity.class, 1);
                break;

            case R.id.tv_time://时间
                timePicker.show();
                break;

            case R.id.btn_save://保存
                // A checked cbTime sends 0 and an unchecked one sends 1. heartUid is still null if
                // no care person was picked, and the time is whatever text tvTime shows.
                mPresenter.addUserRemind(heartUid, cbTime.isChecked() ? 0 : 1, remindId, tvTime.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1 && resultCode == IntentHelper.RESULT_VALUE) {//关爱人
            Bundle bundle = data.getExtras();
            // Expects the picked person as a HomeBean.ListBean under the key value; its heart_uid
            // becomes the id sent on save.
            HomeBean.ListBean bean = (HomeBean.ListBean) bundle.getSerializable("value");
            heartUid = bean.getHeart_uid();
            tvCareName.setText(bean.getName());
        }
    }
}
