/*
 * Lets the user pick a place by panning a Baidu map. When a pan or zoom ends, the map centre
 * becomes the chosen coordinate and is reverse-geocoded into a readable description shown in
 * tvAddress. Latitude, longitude and address start from the stored user location and keep those
 * values until a map movement finishes. The geocoder is created with the activity, gets its
 * listener in initView and is destroyed in onDestroy along with the MapView. The OK button packs
 * the current coordinate and address into an AddressBean and returns it as the activity result.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.AddressBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.LogUtils;
import app.core.frame.lib.util.NetworkUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.remind.api.RemindUserPresenter;
import app.map.location.MapLocationCallback;

public class FenceToChooseActivity
  extends BaseActivity<RemindUserPresenter>
{
  @BindView(R.id.img_loc)
  public ImageView imgLoc;
  @BindView(R.id.map)
  public MapView map;
  @BindView(R.id.tv_address)
  public TextView tvAddress;
  /**
   * Comes from MapLocationCallback in initView and stays null until then, which is why onDestroy
   * checks it.
   */
  public BaiduMap baiduMap;
  public String address;
  /**
   * Set from the stored location in initView (default 0.0), then replaced by the map centre each
   * time a movement finishes.
   */
  public double latitude = 0.0D;
  public double longitude = 0.0D;
  /**
   * Created during field initialisation, so it exists before initView attaches its listener and is
   * never null in onDestroy.
   */
  public GeoCoder geoCoder = GeoCoder.newInstance();
  
  @Override
  public boolean isFullScreen()
  {
    return true;
  }
  
  @Override
  public boolean useEventBus()
  {
    return false;
  }
  
  @Override
  public String getTitleText()
  {
    return null;
  }
  
  @Override
  public void initView()
  {
    // baiduMap only exists after this call, so it must come before the status-change listener is
    // registered on it.
    this.baiduMap = new MapLocationCallback(this.context).initMapLocation(this.map);
    // start from the last stored user location
    this.latitude = SpUtils.getInstance("user_loc_file").get("user_loc_lat", 0.0);
    this.longitude = SpUtils.getInstance("user_loc_file").get("user_loc_lon", 0.0);
    this.address = SpUtils.getInstance("user_loc_file").get("user_loc_address", "");
    this.baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener()
    {
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus) {}
      
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {}
      
      @Override
      public void onMapStatusChangeFinish(MapStatus mapStatus)
      {
        // The centre is read from the map's current status, not from the mapStatus argument. It is
        // stored even when offline, so OK can then return a new coordinate with the address text
        // of an earlier lookup.
        LatLng center = FenceToChooseActivity.this.baiduMap.getMapStatus().target;
        FenceToChooseActivity.this.latitude = center.latitude;
        FenceToChooseActivity.this.longitude = center.longitude;
        // Reverse geocoding needs the network; offline only a toast appears and address keeps its
        // previous text.
        if (!NetworkUtils.isConnected(FenceToChooseActivity.this.context))
        {
          ToastUtils.show(FenceToChooseActivity.this.context, "网络异常！请检查您的网络连接。");
        }
        else
        {
          FenceToChooseActivity.this.reverseGeocode(center);
        }
      }
      
      @Override
      public void onMapStatusChange(MapStatus mapStatus) {}
    });
    this.geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener()
    {
      @Override
      public void onGetGeoCodeResult(GeoCodeResult result)
      {
        // Only failures are acted on here, with a toast.
        if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR))
        {
          Toast.makeText(FenceToChooseActivity.this, "找不到该地址!", Toast.LENGTH_SHORT).show();
          return;
        }
      }
      
      @Override
      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
      {
        // On failure, address and tvAddress keep their previous values.
        if ((result == null) || (result.error != SearchResult.ERRORNO.NO_ERROR))
        {
          Toast.makeText(FenceToChooseActivity.this, "找不到该地址!", Toast.LENGTH_SHORT).show();
          return;
        }
        LogUtils.debug("latlngToAddress-->", "---" + result.getAddressDetail().countryName + "---" + result.getAddressDetail().province + "---" + result.getAddressDetail().city + "---" + result.getAddressDetail().district + "---" + result.getAddressDetail().street + "---" + result.getAddressDetail().streetNumber + "---" + result.getSematicDescription());
        // The semantic description, not the structured fields logged above, becomes the address
        // returned on OK.
        FenceToChooseActivity.this.address = result.getSematicDescription();
        FenceToChooseActivity.this.tvAddress.setText(FenceToChooseActivity.this.address);
      }
    });
  }
  
  private void reverseGeocode(LatLng ptCenter)
  {
    // The call is asynchronous; the answer arrives in onGetReverseGeoCodeResult.
    this.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
  }
  
  private void geocodeAddress(String addrCity, String addressName)
  {
    this.geoCoder.geocode(new GeoCodeOption().city(addrCity).address(addressName));
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (this.baiduMap != null) {
      // Location display is switched off before the MapView itself is destroyed.
      this.baiduMap.setMyLocationEnabled(false);
    }
    if (this.map != null) {
      this.map.onDestroy();
    }
    this.geoCoder.destroy();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // The MapView has to follow the activity lifecycle, so pause and resume are forwarded to it.
    this.map.onPause();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    this.map.onResume();
  }
  
  @Override
  @OnClick({R.id.btn_back, R.id.btn_ok})
  public void onViewClicked(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_back: 
      finish();
      break;
    case R.id.btn_ok: 
      AddressBean bean = new AddressBean();
      bean.setLatitude(this.latitude);
      bean.setLongitude(this.longitude);
      bean.setAddress(this.address);
      // The caller that started this screen for request code 2 reads the bean back as an
      // AddressBean.
      IntentHelper.returnResult(this.context, bean);
      break;
    }
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.activity_fence_to_choose;
  }
  
  @Override
  public RemindUserPresenter createPresenter()
  {
    return new RemindUserPresenter(this.context);
  }
}
