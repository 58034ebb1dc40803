package com.avast.android.batterysaver.scanner.cpu.measurement;

/**
 * Class implementing this interface is responsible for taking CPU measurements and providing the measurement sets it took
 * on request.
 */
public interface CpuMeasurementProvider {

    /**
     * Get a measurement set containing measurements of CPU time consumed by entities.
     *
     * @param startIfNeeded Measurement is started if such has not been yet started.
     * @return The measurement set.
     */
    public CpuMeasurementSet takeMeasurementSet(boolean startIfNeeded);

    /**
     * Reset the measurements. Next measurement taken will be considered as the first one, therefore time consumed by
     * processes from the beginning of time to the time take measurement has been called will be considered.
     */
    public void reset();

}
