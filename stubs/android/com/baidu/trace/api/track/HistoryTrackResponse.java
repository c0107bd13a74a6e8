// Stand-in for the trace SDK's history track answer (com.baidu.trace.api.track.HistoryTrackResponse, not served
// by any registry): the stored points of the entity in the time range, ascending by time.
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackResponse extends BaseResponse {
    public String entityName;
    public int total;
    public int size;
    public List<TrackPoint> trackPoints = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }

    @Override
    protected String fields() {
        return ", entityName=" + entityName + ", total=" + total + ", size=" + size + ", trackPoints=" + trackPoints;
    }
}
