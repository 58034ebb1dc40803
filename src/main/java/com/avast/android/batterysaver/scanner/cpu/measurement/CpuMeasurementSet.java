package com.avast.android.batterysaver.scanner.cpu.measurement;

import java.util.List;

/**
 * A set of CPU measurements taken in a short period of time.
 * <p/>
 * The measurements are being taken from measurement start until the moment it's being requested using
 * {@link CpuMeasurementProvider#takeMeasurementSet(boolean)}.
 */
public class CpuMeasurementSet {

    private List<CpuMeasurement> measurements;

    private long timestamp;

    /**
     * The list is stored by reference, so later changes made by the caller show through
     * getMeasurements.
     */
    public CpuMeasurementSet(long timestamp, List<CpuMeasurement> measurements) {
        this.timestamp = timestamp;
        this.measurements = measurements;
    }

    public List<CpuMeasurement> getMeasurements() {
        return measurements;
    }

}
