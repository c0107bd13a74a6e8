// Stand-in for the map SDK's line description (com.baidu.mapapi.map.PolylineOptions, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    List<LatLng> points = new ArrayList<>();

    /** The points are copied. */
    public PolylineOptions points(List<LatLng> points) {
        // Accepts null, unlike the SDK, which throws IllegalArgumentException.
        this.points = points == null ? new ArrayList<LatLng>() : new ArrayList<>(points);
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(points);
    }
}
