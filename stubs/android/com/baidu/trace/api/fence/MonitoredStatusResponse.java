// Stand-in for the trace SDK's monitored state answer (com.baidu.trace.api.fence.MonitoredStatusResponse, not
// served by any registry).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MonitoredStatusResponse extends BaseResponse {
    public List<MonitoredStatusInfo> monitoredStatusInfos = new ArrayList<>();

    public List<MonitoredStatusInfo> getMonitoredStatusInfos() {
        return monitoredStatusInfos;
    }

    @Override
    protected String fields() {
        return ", monitoredStatusInfos=" + monitoredStatusInfos;
    }
}
