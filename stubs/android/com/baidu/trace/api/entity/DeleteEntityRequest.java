// Stand-in for the trace SDK's entity deletion (com.baidu.trace.api.entity.DeleteEntityRequest, not served by
// any registry).
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseRequest;

public class DeleteEntityRequest extends BaseRequest {
    public String entityName;

    public DeleteEntityRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId);
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
