// Stand-in for the trace SDK's answer type com.baidu.trace.api.fence.UpdateFenceResponse (not served by any registry).
// Only its type is used: the listener declares a callback for it; no call of the stand-in client answers with it.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

public class UpdateFenceResponse extends BaseResponse {
}
