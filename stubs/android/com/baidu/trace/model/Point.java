// Stand-in for the trace SDK's track point to upload (com.baidu.trace.model.Point, not served by any registry).
package com.baidu.trace.model;

public class Point {
    public LatLng location;
    public CoordType coordType;
    /** Seconds since the epoch; 0 = not set (the client then sends the current time). */
    public long locTime;

    public Point(LatLng location, CoordType coordType) {
        this.location = location;
        this.coordType = coordType;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    @Override
    public String toString() {
        return "Point [location=" + location + ", coordType=" + coordType + ", locTime=" + locTime + "]";
    }
}
