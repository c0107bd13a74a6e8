// Stand-in for the trace SDK's gap filling mode of a history track (com.baidu.trace.api.track.SupplementMode,
// not served by any registry).
package com.baidu.trace.api.track;

public enum SupplementMode {
    no_supplement
}
