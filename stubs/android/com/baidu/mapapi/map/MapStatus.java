// Stand-in for the map SDK's camera state (com.baidu.mapapi.map.MapStatus, not served by any registry):
// the centre and the zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only target and zoom here; the SDK's MapStatus also carries rotate and overlook.
 */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MapStatus [target=" + target + ", zoom=" + zoom + "]";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Unset parts stay unset (null target / NaN zoom): applying it keeps the map's current value there. */
        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
