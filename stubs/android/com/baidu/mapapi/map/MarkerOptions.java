// Stand-in for the map SDK's marker description (com.baidu.mapapi.map.MarkerOptions, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * No check here; the SDK throws when a marker is added without a position or icon.
     */
    @Override
    Overlay newOverlay() {
        return new Marker(position);
    }
}
