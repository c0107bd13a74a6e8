// Stand-in for the trace SDK's fence creation answer (com.baidu.trace.api.fence.CreateFenceResponse, not served
// by any registry): the new fence id from the trace service.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

public class CreateFenceResponse extends BaseResponse {
    public long fenceId;
    public String fenceName;
    public FenceShape fenceShape = FenceShape.circle;
    public FenceType fenceType = FenceType.server;
    /** Only district fences have one; circle fences answer null. */
    public String district;

    public long getFenceId() {
        return fenceId;
    }

    public FenceShape getFenceShape() {
        return fenceShape;
    }

    public FenceType getFenceType() {
        return fenceType;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    protected String fields() {
        return ", fenceId=" + fenceId + ", fenceName=" + fenceName + ", fenceShape=" + fenceShape + ", fenceType=" + fenceType;
    }
}
