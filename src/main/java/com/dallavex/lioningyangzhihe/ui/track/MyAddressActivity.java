/*
 * Shows the user's own position on a Baidu map, along with the last fix time, the address text and
 * the saved avatar. initView fills the labels from LocationUtils, reads the cached coordinates
 * from the "user_loc_file" preferences and asks the presenter to set up the map. The map view's
 * lifecycle is forwarded from onResume, onPause and onDestroy. Later fixes arrive as
 * "rx_service_location_success" events, which refresh the labels, re-read the cached coordinates,
 * animate the camera and move the location marker. A "refresh_my_location" event only re-centres,
 * and the button opens TrackActivity.
 */
package com.dallavex.lioningyangzhihe.ui.track;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.utils.ImageLoader;
import shared.frame.library.core.util.LocationUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;

import app.map.location.MapLocationCallback;

public class MyAddressActivity extends BaseActivity<MapLocationCallback> {
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.img_head)
    public CircleImageView imgHead;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * Assigned by presenter.initMapLocation in initView; onEvent uses it without a check, so it
     * relies on initView having run first.
     */
    public BaiduMap baiduMap;
    /**
     * Both coordinates are in degrees and stay 0 until initView reads the preferences, where 0.0
     * is also the fallback when nothing is stored.
     */
    public double latitude = 0;
    public double longitude = 0;

    @Override
    public String getTitleText() {
        return "我的位置";
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Both null checks let onDestroy run even if initView never assigned these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (map != null) {
            map.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView gets the activity's pause and resume so that it stops and restarts along
        // with the screen.
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @OnClick(R.id.btn_guiji)
    public void onViewClicked() {
        IntentHelper.start(context, TrackActivity.class);
    }

    @Override
    public void initView() {
        tvTime.setText(LocationUtils.getTime());
        tvAddress.setText(LocationUtils.getAddress());
        // The avatar URL is read from the default preferences under "headpic", with an empty
        // string passed when none is stored.
        ImageLoader.loadImage(context, imgHead, SpUtils.getInstance().get("headpic", ""));
        latitude = SpUtils.getInstance("user_loc_file").get("user_loc_lat", 0.0);
        longitude = SpUtils.getInstance("user_loc_file").get("user_loc_lon", 0.0);
        // The coordinates read just above are not applied in this method; the camera moves only
        // when one of the events below arrives.
        baiduMap = presenter.initMapLocation(map);
    }

    @Override
    public MapLocationCallback createPresenter() {
        return new MapLocationCallback(context);
    }

    @Override
    public void onEvent(EventMessage message) {
        // The coordinates are re-read from preferences rather than taken from the message, so the
        // new fix must be written there before this event is posted.
        if(message.getTag().equals("rx_service_location_success")){
            tvTime.setText(LocationUtils.getTime());
            tvAddress.setText(LocationUtils.getAddress());
            latitude = SpUtils.getInstance("user_loc_file").get("user_loc_lat", 0.0);
            longitude = SpUtils.getInstance("user_loc_file").get("user_loc_lon", 0.0);
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 17.0 is the same level the refresh branch uses, so both paths frame the point
            // alike.
            builder.target(latLng).zoom(17.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //设置个人图标到定位位置
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(1)
                    .direction(100)
                    .latitude(latitude)
                    .longitude(longitude).build();
            // The accuracy radius of 1 and the heading of 100 are fixed values, not taken from the
            // fix itself.
            baiduMap.setMyLocationData(locData);
            // NORMAL mode leaves the camera where it is when the data changes, false turns off the
            // direction arrow, and null keeps the SDK's default marker icon.
            MyLocationConfiguration configuration =
                    new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
            baiduMap.setMyLocationConfiguration(configuration);
        }
        // Re-centres on the coordinates last read in initView or in a success event. It does not
        // re-read preferences.
        if(message.getTag().equals("refresh_my_location")){
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(17.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }
}
