/*
 * Collects what a new low-battery reminder needs: a care person chosen through CarePeopleActivity
 * and a battery level chosen from a picker of 10% to 50%. Save sends both through
 * AddPowerAlarmCallback. The care person's id arrives in onActivityResult and is kept in heartUid,
 * while the chosen level is kept only as the text of tv_select_address.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.wicket.PickerDialog;
import app.remind.api.AddPowerAlarmCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 增加低电量提醒
 */
public class ReminderPowerAddActivity extends BaseActivity<AddPowerAlarmCallback> {

    @BindView(R.id.tv_care_name)
    public TextView tvCareName;
    @BindView(R.id.tv_select_address)
    public TextView tv_select_address;
    @BindView(R.id.et_name)
    public EditText etName;


    public String heartUid;//关爱人的用户id
    public PickerDialog pickerDialog;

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
        return R.layout.activity_reminder_power_add;
    }

    @Override
    public String getTitleText() {
        return "增加电量提醒";
    }

    @Override
    public void initView() {
        pickerDialog = new PickerDialog(mContext);
        List<String> list = new ArrayList<>();
        // Five fixed levels in steps of ten; the picker reports the tapped entry's text, so
        // position 2 gives 30%.
        list.add("10%");
        list.add("20%");
        list.add("30%");
        list.add("40%");
        list.add("50%");
        pickerDialog.setData("电量选择", list);
        pickerDialog.setOnPickListener((position, text) -> {
            // The picked text replaces what the view showed, so save sends the string as
            // displayed, such as 30% with its percent sign.
            tv_select_address.setText(text);
        });
    }

    @Override
    public AddPowerAlarmCallback createPresenter() {
        return new AddPowerAlarmCallback(mContext);
    }

    @Override
    @OnClick({R.id.tv_care_name, R.id.btn_add_select, R.id.btn_save})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_care_name://关爱人
                IntentHelper.startActivityForResult(mContext, CarePeopleActivity.class, 1);
                break;

            case R.id.btn_add_select://电量选择
                pickerDialog.show();
                break;

            case R.id.btn_save://保存
                // heartUid stays null until a care person has been returned, and the level is
                // whatever tv_select_address shows at this moment.
                mPresenter.submitPowerAlarm(heartUid, tv_select_address.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the CarePeopleActivity launch above; any other result, or one
        // without data, is ignored.
        if (data != null && requestCode == 1 && resultCode == IntentHelper.RESULT_VALUE) {//关爱人
            Bundle bundle = data.getExtras();
            HomeBean.ListBean bean = (HomeBean.ListBean) bundle.getSerializable("value");
            heartUid = bean.getHeart_uid();
            tvCareName.setText(bean.getName());
        }
    }
}
