// Stand-in for the trace SDK's entity filter (com.baidu.trace.api.entity.FilterCondition, not served by any
// registry): only the entity names are filtered on.
package com.baidu.trace.api.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the SDK's activeTime and column filters.
 */
public class FilterCondition {
    public List<String> entityNames = new ArrayList<>();

    public List<String> getEntityNames() {
        return entityNames;
    }

    public void setEntityNames(List<String> entityNames) {
        this.entityNames = entityNames == null ? new ArrayList<String>() : entityNames;
    }
}
