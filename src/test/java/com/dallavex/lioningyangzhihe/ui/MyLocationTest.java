/*
 * Tests the location path from AdvertisingService to storage, events, the trace backend and the
 * map screen. The service reads fixes from LocationManager and writes lat, lon, time and a
 * formatted address into the user_loc_file SpUtils store. It then posts
 * rx_service_location_success and sends points that trace/gethistory later returns.
 * MyAddressActivity reads that store on creation and follows later fixes and the
 * refresh_my_location event.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.service.AdvertisingService;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.MainActivity;
import com.dallavex.lioningyangzhihe.ui.track.MyAddressActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyLocationTest extends AppTest {

    /**
     * Builds a GPS-provider Location with only position and time set, leaving accuracy, speed and
     * bearing at their defaults.
     */
    private static Location fix(double lat, double lon, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        return location;
    }

    @Test
    public void serviceRecordsTheFixPostsTheEventAndReportsTheTrace() throws Exception {
        String phone = newPhone();
        login(phone);
        List<String> events = events();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // One minute back leaves room for the second fix, at +30 s, to stay before now, which is
        // the end_time of the history query.
        long time = System.currentTimeMillis() - 60_000;
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(31.2, 121.5, time));
        SpUtils loc = SpUtils.getInstance("user_loc_file");

        // With consent stored but without the permission, a start of the app starts no service.
        SpUtils.getInstance("user_data_file").put("is_show_service", 1);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedService());

        // Once it is granted, the next start of the app starts the service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A second MainActivity is built so that startup runs again with the permissions granted.
        Intent started = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedService();
        assertEquals(AdvertisingService.class.getName(), started.getComponent().getClassName());
        // The service is built from the intent the activity started and given one start command.
        // The assertions right after it expect the last known GPS fix to be stored already.
        Robolectric.buildService(AdvertisingService.class, started).create().startCommand(0, 1);
        assertEquals(31.2, loc.get("user_loc_lat", 0.0), 1e-9);
        assertEquals(121.5, loc.get("user_loc_lon", 0.0), 1e-9);
        assertEquals(time, (long) loc.get("user_loc_time", 0L));
        waitUntil("address", () -> events.contains("rx_service_location_success"));
        // The address is formatted from the coordinates with five decimals, so 31.2 becomes
        // 北纬31.20000 and 121.5 becomes 东经121.50000.
        assertEquals("北纬31.20000 东经121.50000", loc.get("user_loc_address", ""));

        // A later fix comes through the location updates.
        shadowOf(manager).simulateLocation(fix(31.3, 121.6, time + 30_000));
        // The wait ends only when the later fix has overwritten the stored latitude.
        waitUntil("update recorded", () -> loc.get("user_loc_lat", 0.0) == 31.3);

        // The trace is queried under the stored serviceId, with the phone number as the entity
        // name.
        String sid = String.valueOf(SpUtils.getInstance().get("serviceId", 0L));
        // end_time is in seconds, like loc_time, so the milliseconds are divided by 1000.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        waitUntil("two points on the trace service", () -> {
            try {
                return post("trace/gethistory", "service_id", sid, "entity_name", phone, "start_time", "0",
                        "end_time", now).optInt("total") == 2;
            } catch (Exception e) {
                // A failed request just counts as not done yet, and the wait carries on.
                return false;
            }
        });
        JSONObject first = post("trace/gethistory", "service_id", sid, "entity_name", phone, "start_time", "0",
                "end_time", now).getJSONArray("points").getJSONObject(0);
        assertEquals(31.2, first.getDouble("latitude"), 1e-9);
        // The first point keeps the first fix's time converted to seconds, 60 s before the test
        // began.
        assertEquals(time / 1000, first.getLong("loc_time"));
    }

    @Test
    public void myAddressShowsTheStoredLocationAndFollowsTheService() {
        SpUtils loc = SpUtils.getInstance("user_loc_file");
        loc.put("user_loc_lat", 39.9);
        loc.put("user_loc_lon", 116.4);
        // A fixed millisecond timestamp. The expected text below uses the same pattern in the
        // default time zone, so the check does not depend on the zone.
        loc.put("user_loc_time", 1704162600000L);
        loc.put("user_loc_address", "北纬39.90000 东经116.40000");
        MyAddressActivity activity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        assertEquals(39.9, activity.baiduMap.getMapStatus().target.latitude, 1e-9);
        // The centre is read from the map status and the position from the location overlay data,
        // and both must match the store.
        assertEquals(116.4, activity.baiduMap.getLocationData().longitude, 1e-9);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1704162600000L)),
                activity.tvTime.getText().toString());
        assertEquals("北纬39.90000 东经116.40000", activity.tvAddress.getText().toString());

        // A new fix from the location service moves the map and the texts.
        Application app = RuntimeEnvironment.getApplication();
        // Only coarse permission is granted here, and the new fix sits on the network provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(22.5, 114.1, 1704170000000L));
        // This service is built without an intent; the open screen follows it through the new fix.
        Robolectric.buildService(AdvertisingService.class).create().startCommand(0, 1);
        waitUntil("moved", () -> activity.tvAddress.getText().toString().equals("北纬22.50000 东经114.10000"));
        assertEquals(22.5, activity.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(114.1, activity.baiduMap.getLocationData().longitude, 1e-9);

        // Panned away, refresh_my_location centres the map on the own location again.
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(10, 10)));
        EventBus.post("refresh_my_location");
        waitUntil("centred", () -> activity.baiduMap.getMapStatus().target.latitude == 22.5);
        // A tolerance of zero means the centre must equal the stored longitude exactly.
        assertEquals(114.1, activity.baiduMap.getMapStatus().target.longitude, 0);
    }
}
