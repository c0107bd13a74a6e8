// Stand-in for the trace SDK's request base (com.baidu.trace.model.BaseRequest, not served by any registry):
// the tag and the trace service id every trace request carries.
package com.baidu.trace.model;

public abstract class BaseRequest {
    protected int tag;
    protected long serviceId;

    protected BaseRequest(int tag, long serviceId) {
        this.tag = tag;
        this.serviceId = serviceId;
    }

    public int getTag() {
        return tag;
    }

    public long getServiceId() {
        return serviceId;
    }
}
