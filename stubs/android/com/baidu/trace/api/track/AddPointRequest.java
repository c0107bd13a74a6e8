// Stand-in for the trace SDK's upload of one point (com.baidu.trace.api.track.AddPointRequest, not served by any
// registry), used by the location service.
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.Point;

public class AddPointRequest extends BaseRequest {
    public String entityName;
    public Point point;

    public AddPointRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId);
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }
}
