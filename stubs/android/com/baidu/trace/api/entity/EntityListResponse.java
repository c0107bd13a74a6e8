// Stand-in for the trace SDK's entity list answer (com.baidu.trace.api.entity.EntityListResponse, not served by
// any registry). The list is empty, never null, when the status is not 0.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class EntityListResponse extends BaseResponse {
    public int total;
    public int size;
    public List<EntityInfo> entities = new ArrayList<>();

    public List<EntityInfo> getEntities() {
        return entities;
    }

    @Override
    protected String fields() {
        return ", total=" + total + ", size=" + size + ", entities=" + entities;
    }
}
