// Stand-in for the trace SDK's latest position of an entity (com.baidu.trace.api.entity.LatestLocation, not
// served by any registry).
// An entity that has sent no point yet has location 0,0 and locTime 0 (never null, as callers chain on it).
package com.baidu.trace.api.entity;

import com.baidu.trace.model.LatLng;

/**
 * Lacks the SDK's speed, direction, height and radius.
 */
public class LatestLocation {
    public LatLng location;
    /** Seconds since the epoch; 0 = no point yet. */
    public long locTime;

    public LatestLocation(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "LatestLocation [location=" + location + ", locTime=" + locTime + "]";
    }
}
