package com.dallavex.frame.mylibrary.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.AddPointRequest;
import com.baidu.trace.api.track.AddPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.LogUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;

/**
 * Background location, started by MainActivity's main flow once the user has consented and granted
 * the location permission. A foreground service that takes the device location from LocationManager
 * (the last known fix of the GPS and network providers at start, then their updates). For each
 * location it stores user_loc_lat, user_loc_lon, user_loc_time (ms) and the reverse-geocoded
 * user_loc_address in "user_loc_file", posts
 * rx_service_location_success, and, when logged in, reports the point to the trace service under
 * the stored serviceId and entityName.
 */
public class AdvertisingService extends Service {
    public static final String TAG = "AdvertisingService";
    public static final String CHANNEL_ID = "location_service";
    public static final int NOTIFICATION_ID = 1001;
    /** Updates at most once a minute, or after 10 m of movement. */
    public static final long MIN_TIME_MS = 60 * 1000L;
    public static final float MIN_DISTANCE_M = 10f;

    public LocationManager locationManager;
    public GeoCoder geoCoder;
    public LBSTraceClient traceClient;
    public boolean locating;

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handleLocation(location);
        }

        // Needed below API 29, where these are abstract.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startInForeground();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        traceClient = new LBSTraceClient(getApplicationContext());
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The answer belongs to the location stored last. A failed lookup drops the
                // previous address rather than show it for the new point.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && !TextUtils.isEmpty(result.getAddress())) {
                    SpUtils.getInstance("user_loc_file").put("user_loc_address", result.getAddress());
                } else {
                    SpUtils.getInstance("user_loc_file").remove("user_loc_address");
                }
                EventBus.post("rx_service_location_success");
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start (e.g. a new consent or a later grant of the permission) tries again.
        startLocating();
        return START_STICKY;
    }

    /**
     * Without a location permission nothing is requested; a later start tries again.
     */
    public void startLocating() {
        if (locating || locationManager == null || !hasLocationPermission()) {
            return;
        }
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.getAllProviders().contains(provider)) continue;
            try {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener, Looper.getMainLooper());
                locating = true;
            } catch (SecurityException | IllegalArgumentException e) {
                LogUtils.debug(TAG, "provider " + provider + ": " + e.getMessage());
            }
        }
        // The newest of the last known fixes is recorded at once, without waiting for an update.
        if (last != null) {
            handleLocation(last);
        }
    }

    public void handleLocation(Location location) {
        if (location == null) return;
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        long time = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        SpUtils sp = SpUtils.getInstance("user_loc_file");
        sp.put("user_loc_lat", latitude);
        sp.put("user_loc_lon", longitude);
        sp.put("user_loc_time", time);
        reportPoint(latitude, longitude, time);
        // rx_service_location_success is posted once the address has been looked up.
        if (!geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new com.baidu.mapapi.model.LatLng(latitude, longitude)))) {
            EventBus.post("rx_service_location_success");
        }
    }

    /**
     * Sends the point to the trace service; only when logged in with a stored service id and entity
     * name (the phone).
     */
    public void reportPoint(double latitude, double longitude, long timeMs) {
        long serviceId = SpUtils.getInstance().get("serviceId", 0L);
        String entityName = SpUtils.getInstance().get("entityName", "");
        if (!InviteUtils.isLoggedIn() || serviceId == 0L || TextUtils.isEmpty(entityName)) {
            return;
        }
        Point point = new Point(new LatLng(latitude, longitude), CoordType.bd09ll);
        point.setLocTime(timeMs / 1000);
        AddPointRequest request = new AddPointRequest(android.R.attr.tag, serviceId, entityName);
        request.setPoint(point);
        traceClient.addPoint(request, new OnTrackListener() {
            @Override
            public void onAddPointCallback(AddPointResponse response) {
                LogUtils.debug(TAG, "addPoint: " + response);
            }
        });
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Started with startForegroundService on O+, so startForeground must follow at once. Android 14
     * refuses a location foreground service without the location permission; the service then
     * stops.
     */
    public void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "位置服务", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("位置服务运行中")
                .setContentText("正在为家人记录您的位置")
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (RuntimeException e) {
            LogUtils.debug(TAG, "startForeground: " + e.getMessage());
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        locating = false;
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
