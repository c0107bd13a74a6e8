// Stand-in for the map SDK's geocoder (com.baidu.mapapi.search.geocode.GeoCoder, not served by any registry).
// There is no geodata here: a reverse lookup answers with a description made from the coordinates, e.g.
// address "北纬39.90123 东经116.40123"; a missing location, one out of range, or 0,0 (what the app stores when it
// has no location) answers with an error. Address lookups always answer RESULT_NOT_FOUND.
// Answers are posted to the main looper; none are delivered after destroy().
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** @return false (and no answer) once destroyed or without an option. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) return false;
        final ReverseGeoCodeResult result = describe(option.getLocation());
        mainHandler.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    /** @return false (and no answer) once destroyed or without an option. */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) return false;
        final GeoCodeResult result = new GeoCodeResult(
                option.getAddress() == null || option.getAddress().isEmpty()
                        ? SearchResult.ERRORNO.SEARCH_OPTION_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND);
        mainHandler.post(() -> {
            if (!destroyed && listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    static ReverseGeoCodeResult describe(LatLng location) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        if (location == null) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.SEARCH_OPTION_ERROR, null, null, detail);
        }
        double lat = location.latitude;
        double lon = location.longitude;
        if (Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180 || (lat == 0 && lon == 0)) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, detail);
        }
        String latText = (lat >= 0 ? "北纬" : "南纬") + String.format(Locale.US, "%.5f", Math.abs(lat));
        String lonText = (lon >= 0 ? "东经" : "西经") + String.format(Locale.US, "%.5f", Math.abs(lon));
        // A coarse box around China; elsewhere the country stays empty.
        detail.countryName = lat >= 3.8 && lat <= 53.6 && lon >= 73.5 && lon <= 135.1 ? "中国" : "";
        // The SDK fills province, city, district and street with place names; here province holds
        // the latitude text, city the longitude text, and the rest stay empty.
        detail.province = latText;
        detail.city = lonText;
        String address = latText + " " + lonText;
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address, address + "附近", detail);
    }
}
