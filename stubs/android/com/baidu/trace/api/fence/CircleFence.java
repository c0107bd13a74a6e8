// Stand-in for the trace SDK's circle fence (com.baidu.trace.api.fence.CircleFence, not served by any registry).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

public class CircleFence {
    public long fenceId;
    public String fenceName;
    public String monitoredPerson;
    public LatLng center;
    public double radius;
    public int denoise;

    public long getFenceId() {
        return fenceId;
    }

    public String getMonitoredPerson() {
        return monitoredPerson;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getDenoise() {
        return denoise;
    }

    @Override
    public String toString() {
        return "CircleFence [fenceId=" + fenceId + ", fenceName=" + fenceName + ", monitoredPerson=" + monitoredPerson
                + ", center=" + center + ", radius=" + radius + ", denoise=" + denoise + "]";
    }
}
