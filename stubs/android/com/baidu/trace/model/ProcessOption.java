// Stand-in for the trace SDK's track processing options (com.baidu.trace.model.ProcessOption, not served by
// any registry). Kept with the request; the trace stand-in returns the stored points unprocessed.
package com.baidu.trace.model;

public class ProcessOption {
    public boolean needDenoise;
    public boolean needVacuate;
    public boolean needMapMatch;
    public int radiusThreshold;
    public TransportMode transportMode = TransportMode.auto;

    public ProcessOption setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
        return this;
    }

    public ProcessOption setNeedVacuate(boolean needVacuate) {
        this.needVacuate = needVacuate;
        return this;
    }

    public ProcessOption setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
        return this;
    }

    public ProcessOption setRadiusThreshold(int radiusThreshold) {
        this.radiusThreshold = radiusThreshold;
        return this;
    }

    public ProcessOption setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
        return this;
    }
}
