// Stand-in for the trace SDK's fence entry (com.baidu.trace.api.fence.FenceInfo, not served by any registry).
package com.baidu.trace.api.fence;

public class FenceInfo {
    public FenceShape fenceShape;
    public CircleFence circleFence;
    public PolygonFence polygonFence;
    public PolylineFence polylineFence;
    public DistrictFence districtFence;

    public FenceShape getFenceShape() {
        return fenceShape;
    }

    public CircleFence getCircleFence() {
        return circleFence;
    }

    public PolygonFence getPolygonFence() {
        return polygonFence;
    }

    public PolylineFence getPolylineFence() {
        return polylineFence;
    }

    public DistrictFence getDistrictFence() {
        return districtFence;
    }

    @Override
    public String toString() {
        return "FenceInfo [fenceShape=" + fenceShape + ", circleFence=" + circleFence + "]";
    }
}
