// Stand-in for the trace SDK's district fence (com.baidu.trace.api.fence.DistrictFence, not served by any
// registry). The trace stand-in keeps circle fences only, so none is ever built from its answers.
package com.baidu.trace.api.fence;

public class DistrictFence {
    public String district;

    public String getDistrict() {
        return district;
    }
}
