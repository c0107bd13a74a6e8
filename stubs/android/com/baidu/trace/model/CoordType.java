// Stand-in for the trace SDK's coordinate systems (com.baidu.trace.model.CoordType, not served by any registry).
package com.baidu.trace.model;

public enum CoordType {
    bd09ll
}
