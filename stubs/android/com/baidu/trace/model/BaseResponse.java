// Stand-in for the trace SDK's response base (com.baidu.trace.model.BaseResponse, not served by any registry):
// tag, status (0 = success) and message of one answer of the trace service.
package com.baidu.trace.model;

public abstract class BaseResponse {
    protected int tag;
    protected int status;
    protected String message;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Extra fields of the subclass for toString, e.g. ", total=3". */
    protected String fields() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [tag=" + tag + ", status=" + status + ", message=" + message + fields() + "]";
    }
}
