// Stand-in for the trace SDK's track listener (com.baidu.trace.api.track.OnTrackListener, not served by any
// registry): callbacks are no-ops here, callers override what they need. Called on the main thread.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onAddPointCallback(AddPointResponse response) {
    }
}
