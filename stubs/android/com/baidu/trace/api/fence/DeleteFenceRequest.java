// Stand-in for the trace SDK's fence deletion (com.baidu.trace.api.fence.DeleteFenceRequest, not served by any
// registry). An empty id list deletes all fences of the monitored person.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class DeleteFenceRequest extends BaseRequest {
    public String monitoredPerson;
    public List<Long> fenceIds = new ArrayList<>();

    private DeleteFenceRequest(int tag, long serviceId) {
        super(tag, serviceId);
    }

    public static DeleteFenceRequest buildServerRequest(int tag, long serviceId, String monitoredPerson, List<Long> fenceIds) {
        DeleteFenceRequest request = new DeleteFenceRequest(tag, serviceId);
        request.monitoredPerson = monitoredPerson;
        if (fenceIds != null) {
            request.fenceIds = fenceIds;
        }
        return request;
    }

    public String getMonitoredPerson() {
        return monitoredPerson;
    }

    public List<Long> getFenceIds() {
        return fenceIds;
    }
}
