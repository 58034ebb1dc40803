package com.avast.android.batterysaver.scanner.cpu.measurement;

/**
 * Interface CPU measurements have to implement. Measurements contain CPU time consumed by some entity (process,
 * application, ...).
 */
public interface CpuMeasurement {

    /**
     * Get process name of the entity during which the measurement has been taken.
     *
     * @return Measured process name.
     */
    public String getProcessName();

    /**
     * Get package names belonging to the process.
     *
     * @return Measured app packages.
     */
    public String[] getPackageNames();

    /**
     * Check if the process is an Android application.
     *
     * @return true if the process is an Android application, false otherwise.
     */
    public boolean isAndroidApp();

    /**
     * Get CPU time in milliseconds consumed by the process during the measurement.
     *
     * @return CPU time consumed by the process.
     */
    public long getCpuTimeConsumedMillis();

    /**
     * Get length of the measurement, to relate CPU time consumed with real world time.
     *
     * @return Length of the measurement in milliseconds.
     */
    public long getMeasurementLengthMillis();

    /**
     * Check if the process has been in the foreground during the measurement.
     *
     * @return true if the process has been in the foreground, false if it hasn't.
     */
    public boolean isForeground();

}
