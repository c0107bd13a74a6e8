// Stand-in for the trace SDK's transport mode of track processing (com.baidu.trace.model.TransportMode,
// not served by any registry).
package com.baidu.trace.model;

public enum TransportMode {
    auto
}
