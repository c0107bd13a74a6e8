// Stand-in for the trace SDK's fence kinds (com.baidu.trace.api.fence.FenceType, not served by any registry):
// the fences of the trace stand-in are kept by the server.
package com.baidu.trace.api.fence;

public enum FenceType {
    server
}
