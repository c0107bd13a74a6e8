// Stand-in for the trace SDK's entity entry (com.baidu.trace.api.entity.EntityInfo, not served by any registry).
package com.baidu.trace.api.entity;

/**
 * Lacks the SDK's entityDesc, createTime and custom columns.
 */
public class EntityInfo {
    public String entityName;
    /** "yyyy-MM-dd HH:mm:ss" as the trace service sends it. */
    public String modifyTime;
    public LatestLocation latestLocation;

    public EntityInfo(String entityName, String modifyTime, LatestLocation latestLocation) {
        this.entityName = entityName;
        this.modifyTime = modifyTime;
        this.latestLocation = latestLocation;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public LatestLocation getLatestLocation() {
        return latestLocation;
    }

    @Override
    public String toString() {
        return "EntityInfo [entityName=" + entityName + ", modifyTime=" + modifyTime + ", latestLocation=" + latestLocation + "]";
    }
}
