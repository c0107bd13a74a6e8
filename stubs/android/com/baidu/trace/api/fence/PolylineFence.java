// Stand-in for the trace SDK's polyline fence (com.baidu.trace.api.fence.PolylineFence, not served by any registry).
// The trace stand-in keeps circle fences only, so none is ever built from its answers.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineFence {
    public List<LatLng> vertexes = new ArrayList<>();

    public List<LatLng> getVertexes() {
        return vertexes;
    }
}
