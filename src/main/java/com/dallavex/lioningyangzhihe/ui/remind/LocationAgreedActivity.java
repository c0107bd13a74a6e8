/*
 * Collects the inputs for a location fence and writes each into LocationFencePresenter fields as
 * it arrives. The monitored person comes from CarePeopleActivity (request code 1). The place comes
 * from FenceToChooseActivity (request code 2), and the fence name is typed into etName. Save only
 * turns the two checkboxes into a mode string before calling createFence, so everything else must
 * already sit in the presenter. Save stops with a toast when neither checkbox is ticked.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.trace.model.LatLng;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.AddressBean;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.SimpleTextWatcher;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.remind.api.LocationFencePresenter;

public class LocationAgreedActivity
  extends BaseActivity<LocationFencePresenter>
{
  @BindView(R.id.tv_care_name)
  public TextView tvCareName;
  @BindView(R.id.et_name)
  public EditText etName;
  @BindView(R.id.tv_select_address)
  public TextView tvSelectAddress;
  @BindView(R.id.cb_type1)
  public CheckBox cbType1;
  @BindView(R.id.cb_type2)
  public CheckBox cbType2;
  /**
   * The last AddressBean returned by the place picker; null until one is chosen.
   */
  public AddressBean selectedAddress;
  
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
    return "添加位置";
  }
  
  @Override
  @OnClick({R.id.tv_care_name, R.id.btn_add_select, R.id.btn_save})
  public void onViewClicked(View view)
  {
    super.onViewClicked(view);
    switch (view.getId())
    {
    case R.id.tv_care_name: 
      // Request code 1 is matched in onActivityResult to read the chosen care person.
      IntentHelper.startActivityForResult(this.context, CarePeopleActivity.class, 1);
      break;
    case R.id.btn_add_select: 
      // Request code 2 is matched in onActivityResult to read the chosen place.
      IntentHelper.startActivityForResult(this.context, FenceToChooseActivity.class, 2);
      break;
    case R.id.btn_save: 
      // At least one reminder type is required; otherwise a toast is shown and no fence is
      // created.
      if ((!this.cbType1.isChecked()) && (!this.cbType2.isChecked()))
      {
        ToastUtils.show(this.context, "请选择提醒设置！");
        return;
      }
      // both checked -> "3", only the first -> "1", only the second -> "2"
      if ((this.cbType1.isChecked()) && (this.cbType2.isChecked())) {
        this.presenter.mode = "3";
      } else if (this.cbType1.isChecked()) {
        this.presenter.mode = "1";
      } else {
        this.presenter.mode = "2";
      }
      this.presenter.createFence();
      break;
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // picked care person
    if ((data != null) && (requestCode == 1) && (resultCode == IntentHelper.RESULT_VALUE))
    {
      // The care picker returns a HomeBean.ListBean under "value".
      Bundle bundle = data.getExtras();
      HomeBean.ListBean bean = (HomeBean.ListBean)bundle.getSerializable("value");
      // entityName gets the heart uid and monitoredPerson the phone number.
      this.presenter.entityName = bean.getHeart_uid();
      this.presenter.monitoredPerson = bean.getTel();
      // Baidu_sid must be a decimal number, or Long.parseLong throws NumberFormatException.
      this.presenter.serviceId = Long.parseLong(bean.getBaidu_sid());
      tvCareName.setText(bean.getName());
    }
    // picked fence location
    if ((data != null) && (requestCode == 2) && (resultCode == IntentHelper.RESULT_VALUE))
    {
      Bundle bundle = data.getExtras();
      // The picked latitude and longitude are copied into a trace LatLng. The address text is sent
      // with the appointment and shown as the label.
      this.selectedAddress = ((AddressBean)bundle.getSerializable("value"));
      this.presenter.location = new LatLng(this.selectedAddress.getLatitude(), this.selectedAddress.getLongitude());
      this.presenter.address = this.selectedAddress.getAddress();
      tvSelectAddress.setText(this.presenter.address);
    }
  }
  
  @Override
  public void initView()
  {
    // presenter.fenceName is updated after every edit, so it matches the field's text when save is
    // pressed.
    this.etName.addTextChangedListener(new SimpleTextWatcher()
    {
      @Override
      public void afterTextChanged(Editable editable)
      {
        LocationAgreedActivity.this.presenter.fenceName = editable.toString();
      }
    });
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.activity_location_agreed;
  }
  
  @Override
  public LocationFencePresenter createPresenter()
  {
    return new LocationFencePresenter(this.context);
  }
}
