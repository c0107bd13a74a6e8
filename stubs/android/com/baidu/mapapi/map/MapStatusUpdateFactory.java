// Stand-in for the map SDK's camera change factory (com.baidu.mapapi.map.MapStatusUpdateFactory, not served by
// any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only two factories here; the SDK also offers newLatLngZoom, zoomTo and zoomIn.
 */
public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status == null ? new MapStatus.Builder().build() : status);
    }

    /** Moves the centre, keeps the zoom. */
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(new MapStatus.Builder().target(target).build());
    }
}
