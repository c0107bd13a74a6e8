// Stand-in for the trace SDK's monitored state of a person against a fence
// (com.baidu.trace.api.fence.MonitoredStatus, not served by any registry).
package com.baidu.trace.api.fence;

public enum MonitoredStatus {
    in,
    out,
    unknown
}
