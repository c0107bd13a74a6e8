/*
 * isInvalidPoint filters out points the trace service gives for no position. toMapLatLng turns a
 * trace-SDK coordinate into the map SDK's LatLng type with the same latitude and longitude.
 * drawTrack puts an already converted list on a map. drawTrack is an instance method, while the
 * two helpers are static.
 */
package shared.frame.library.core.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** History track on the map. */
public class TrackUtils {

    /** A point the trace service gives for "no position": (0,0) or out of range. */
    public static boolean isInvalidPoint(double latitude, double longitude) {
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) return true;
        // Both values within 1e-6 of zero count as the (0,0) placeholder, e.g. (0.0000004, 0) is
        // rejected while (0.00001, 0) passes.
        if (Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6) return true;
        // Latitude beyond ±90 or longitude beyond ±180 is no point on Earth.
        return Math.abs(latitude) > 90 || Math.abs(longitude) > 180;
    }

    /** Trace coordinates to map coordinates (both bd09ll). */
    public static LatLng toMapLatLng(com.baidu.trace.model.LatLng point) {
        return new LatLng(point.latitude, point.longitude);
    }

    /**
     * Clears the map and draws points as one line with a marker at its start and its end, then
     * centres the map on the end. points are in sortType order (asc: oldest first). An empty list
     * only clears the map.
     */
    public void drawTrack(BaiduMap baiduMap, List<LatLng> points, SortType sortType) {
        if (baiduMap == null) return;
        baiduMap.clear();
        if (points == null || points.isEmpty()) return;
        // Works on a copy, so the reverse below never changes the caller's list.
        List<LatLng> ordered = new ArrayList<>(points);
        // A null sortType is treated like asc. Any other order is reversed so that ordered always
        // runs oldest to newest, e.g. a desc list [C, B, A] becomes [A, B, C], with start A and
        // end C.
        if (sortType != null && sortType != SortType.asc) Collections.reverse(ordered);
        LatLng start = ordered.get(0);
        LatLng end = ordered.get(ordered.size() - 1);
        // A polyline needs at least two points, so a single point gets only the start marker.
        if (ordered.size() >= 2) {
            baiduMap.addOverlay(new PolylineOptions().points(ordered));
        }
        MapOverlayUtils.addMarker(baiduMap, start);
        if (ordered.size() >= 2) {
            MapOverlayUtils.addMarker(baiduMap, end);
        }
        // The map always ends centred on the newest point at zoom 17, even when there is only one
        // point.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(end).zoom(17f).build()));
    }
}
