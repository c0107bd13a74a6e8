// Stand-in for the map SDK's own-location display settings (com.baidu.mapapi.map.MyLocationConfiguration, not
// served by any registry).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;
    /** null = the default marker. */
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    /**
     * Only NORMAL exists here; the SDK's LocationMode also has FOLLOWING and COMPASS.
     */
    public enum LocationMode {
        /** The camera stays where it was set. */
        NORMAL
    }
}
