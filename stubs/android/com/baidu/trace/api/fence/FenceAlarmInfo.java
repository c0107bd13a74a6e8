// Stand-in for the trace SDK's fence alarm entry (com.baidu.trace.api.fence.FenceAlarmInfo, not served by any
// registry): which person crossed which fence, and how.
package com.baidu.trace.api.fence;

public class FenceAlarmInfo {
    public long fenceId;
    public String fenceName;
    public String monitoredPerson;
    public MonitoredStatus monitoredStatus;

    @Override
    public String toString() {
        return "FenceAlarmInfo [fenceId=" + fenceId + ", fenceName=" + fenceName + ", monitoredPerson=" + monitoredPerson
                + ", monitoredStatus=" + monitoredStatus + "]";
    }
}
