// Stand-in for the trace SDK's fence listener (com.baidu.trace.api.fence.OnFenceListener, not served by any
// registry): every callback is a no-op here, callers override what they need. Called on the main thread.
package com.baidu.trace.api.fence;

public abstract class OnFenceListener {
    public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {
    }

    public void onCreateFenceCallback(CreateFenceResponse response) {
    }

    public void onDeleteFenceCallback(DeleteFenceResponse response) {
    }

    public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {
    }

    public void onFenceListCallback(FenceListResponse response) {
    }

    public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
    }

    public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {
    }

    public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
    }

    public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
    }

    public void onUpdateFenceCallback(UpdateFenceResponse response) {
    }
}
