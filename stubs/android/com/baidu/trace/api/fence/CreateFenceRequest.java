// Stand-in for the trace SDK's fence creation (com.baidu.trace.api.fence.CreateFenceRequest, not served by any
// registry): circle fences kept by the server only.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;

public class CreateFenceRequest extends BaseRequest {
    public String fenceName;
    public String monitoredPerson;
    public LatLng center;
    public double radius;
    public int denoise;

    private CreateFenceRequest(int tag, long serviceId) {
        super(tag, serviceId);
    }

    /** The coordinate type is not kept: bd09ll is the only one. */
    public static CreateFenceRequest buildServerCircleRequest(int tag, long serviceId, String fenceName, String monitoredPerson,
                                                              LatLng center, double radius, int denoise, CoordType coordType) {
        CreateFenceRequest request = new CreateFenceRequest(tag, serviceId);
        request.fenceName = fenceName;
        request.monitoredPerson = monitoredPerson;
        request.center = center;
        request.radius = radius;
        request.denoise = denoise;
        return request;
    }

    public String getFenceName() {
        return fenceName;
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
}
