// Stand-in for the map SDK's marker on the map (com.baidu.mapapi.map.Marker, not served by any registry).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    /**
     * The position is fixed here; the SDK's Marker can be moved with setPosition.
     */
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker [position=" + position + "]";
    }
}
