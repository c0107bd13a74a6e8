// Stand-in for the trace SDK's fence alarm history answer (com.baidu.trace.api.fence.HistoryAlarmResponse, not
// served by any registry).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HistoryAlarmResponse extends BaseResponse {
    public List<FenceAlarmInfo> fenceAlarmInfos = new ArrayList<>();

    public List<FenceAlarmInfo> getFenceAlarmInfos() {
        return fenceAlarmInfos;
    }

    @Override
    protected String fields() {
        return ", fenceAlarmInfos=" + fenceAlarmInfos;
    }
}
