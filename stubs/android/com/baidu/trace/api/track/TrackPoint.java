// Stand-in for the trace SDK's point of a history track (com.baidu.trace.api.track.TrackPoint, not served by any
// registry): a location with its time, as an entity's latest location.
package com.baidu.trace.api.track;

import com.baidu.trace.api.entity.LatestLocation;
import com.baidu.trace.model.LatLng;

public class TrackPoint extends LatestLocation {

    public TrackPoint(LatLng location, long locTime) {
        super(location, locTime);
    }
}
