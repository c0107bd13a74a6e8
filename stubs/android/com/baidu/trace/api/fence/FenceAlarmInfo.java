// Stand-in for the trace SDK's fence alarm entry (com.baidu.trace.api.fence.FenceAlarmInfo, not served by any
// registry): which person crossed which fence, and how.
package com.baidu.trace.api.fence;

public class FenceAlarmInfo {
    public long fenceId;
    public String fenceName;
    public String monitoredPerson;
    public MonitoredStatus monitoredStatus;

    public FenceAlarmInfo(long fenceId, String fenceName, String monitoredPerson, MonitoredStatus monitoredStatus) {
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.monitoredPerson = monitoredPerson;
        this.monitoredStatus = monitoredStatus;
    }

    @Override
    public String toString() {
        return "FenceAlarmInfo [fenceId=" + fenceId + ", fenceName=" + fenceName + ", monitoredPerson=" + monitoredPerson
                + ", monitoredStatus=" + monitoredStatus + "]";
    }
}
