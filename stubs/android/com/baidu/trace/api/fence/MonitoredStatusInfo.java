// Stand-in for the trace SDK's monitored state entry (com.baidu.trace.api.fence.MonitoredStatusInfo, not served
// by any registry).
package com.baidu.trace.api.fence;

public class MonitoredStatusInfo {
    public long fenceId;
    public MonitoredStatus monitoredStatus;

    public long getFenceId() {
        return fenceId;
    }

    public MonitoredStatus getMonitoredStatus() {
        return monitoredStatus;
    }

    @Override
    public String toString() {
        return "MonitoredStatusInfo [fenceId=" + fenceId + ", monitoredStatus=" + monitoredStatus + "]";
    }
}
