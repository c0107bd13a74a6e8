// Stand-in for the trace SDK's fence list answer (com.baidu.trace.api.fence.FenceListResponse, not served by any
// registry).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FenceListResponse extends BaseResponse {
    public List<FenceInfo> fenceInfos = new ArrayList<>();

    public int getSize() {
        return fenceInfos.size();
    }

    public List<FenceInfo> getFenceInfos() {
        return fenceInfos;
    }

    @Override
    protected String fields() {
        return ", size=" + getSize() + ", fenceInfos=" + fenceInfos;
    }
}
