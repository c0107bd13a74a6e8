// Stand-in for the trace SDK's point upload answer (com.baidu.trace.api.track.AddPointResponse, not served by any
// registry).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class AddPointResponse extends BaseResponse {
    public String entityName;

    @Override
    protected String fields() {
        return ", entityName=" + entityName;
    }
}
