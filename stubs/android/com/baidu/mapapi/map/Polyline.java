// Stand-in for the map SDK's line on the map (com.baidu.mapapi.map.Polyline, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

/**
 * Keeps only the points; the SDK's Polyline also has color and width.
 */
public class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = Collections.unmodifiableList(points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return "Polyline [points=" + points.size() + "]";
    }
}
