// Stand-in for the trace SDK's fence deletion answer (com.baidu.trace.api.fence.DeleteFenceResponse, not served
// by any registry): the ids the trace service deleted.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class DeleteFenceResponse extends BaseResponse {
    public List<Long> fenceIds = new ArrayList<>();

    public List<Long> getFenceIds() {
        return fenceIds;
    }

    @Override
    protected String fields() {
        return ", fenceIds=" + fenceIds;
    }
}
