// Stand-in for the map SDK's reverse lookup parameters (com.baidu.mapapi.search.geocode.ReverseGeoCodeOption, not
// served by any registry).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Location only; the SDK also takes radius, paging.
 */
public class ReverseGeoCodeOption {
    private LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
