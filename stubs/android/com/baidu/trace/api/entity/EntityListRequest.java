// Stand-in for the trace SDK's entity list query (com.baidu.trace.api.entity.EntityListRequest, not served by
// any registry).
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.CoordType;

public class EntityListRequest extends BaseRequest {
    public FilterCondition filterCondition;
    /**
     * Never sent by this stub's client; the SDK converts output coordinates to it.
     */
    public CoordType coordTypeOutput;
    public int pageIndex;
    public int pageSize;

    public EntityListRequest(int tag, long serviceId, FilterCondition filterCondition, CoordType coordTypeOutput,
                             int pageIndex, int pageSize) {
        super(tag, serviceId);
        this.filterCondition = filterCondition;
        this.coordTypeOutput = coordTypeOutput;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public FilterCondition getFilterCondition() {
        return filterCondition;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }
}
