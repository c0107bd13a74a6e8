/*
 * Centres a Baidu map on the last saved user position and shows it as the current-location marker.
 * The position is read from stored preferences, not from a live fix, and the configured BaiduMap
 * is returned to the caller.
 */
package app.map.location;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dallavex.frame.mylibrary.bean.UserBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import com.dallavex.frame.mylibrary.utils.SpUtils;

public class MapLocationCallback extends PageListPresenter<ResultCallback, UserBean> {
    public MapLocationCallback(Context context) {
        super(context);
    }
    public BaiduMap initMapLocation(MapView mapView) {
        // Latitude and longitude default to 0.0 when nothing is saved. In that case the map
        // centres and places the marker at 0,0.
        double lat = SpUtils
                .getInstance("user_loc_file")
                .get("user_loc_lat", 0.0);
        double lon = SpUtils
                .getInstance("user_loc_file")
                .get("user_loc_lon", 0.0);
        BaiduMap map = mapView.getMap();
        // Turns on the location layer so that the location data set below is drawn on the map.
        map.setMyLocationEnabled(true);
        // Zoom 17 is a street-level view, and the camera targets the same point as the marker.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(new LatLng(lat, lon))
                .zoom(17f) // 设置地图缩放级别，可以根据需要调整
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        map.setMapStatus(mapStatusUpdate);
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(1f)
                .direction(100)
                .latitude(lat)
                .longitude(lon)
                .build();
        // Accuracy and direction are fixed values, not measured ones. Only latitude and longitude
        // come from storage.
        map.setMyLocationData(locData);
        // NORMAL mode leaves the camera where it was set above. false turns off direction display,
        // and null keeps the SDK's default marker icon.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false,
                null
        );
        map.setMyLocationConfiguration(config);
        return map;
    }
}
