// Stand-in for the trace SDK's fence shapes (com.baidu.trace.api.fence.FenceShape, not served by any registry).
package com.baidu.trace.api.fence;

public enum FenceShape {
    circle,
    polygon,
    polyline,
    district
}
