// Stand-in for the trace SDK's entity deletion answer (com.baidu.trace.api.entity.DeleteEntityResponse, not
// served by any registry).
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseResponse;

public class DeleteEntityResponse extends BaseResponse {
    public String entityName;

    @Override
    protected String fields() {
        return ", entityName=" + entityName;
    }
}
