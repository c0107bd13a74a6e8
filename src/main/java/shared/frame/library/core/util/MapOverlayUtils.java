/*
 * Adds a default marker overlay at one point. A null map or point adds nothing instead of failing;
 * TrackUtils.drawTrack calls it for the start and end of a track.
 */
package shared.frame.library.core.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/** Overlays on the map. */
public class MapOverlayUtils {

    /** Puts a marker at latLng. */
    public static void addMarker(BaiduMap baiduMap, LatLng latLng) {
        if (baiduMap == null || latLng == null) return;
        baiduMap.addOverlay(new MarkerOptions().position(latLng));
    }
}
