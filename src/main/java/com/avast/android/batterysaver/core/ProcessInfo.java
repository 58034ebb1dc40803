package com.avast.android.batterysaver.core;

/**
 * Implementations supply every value. This interface fixes no time units.
 */
public interface ProcessInfo {

    long getCpuTimeConsumedMillis();

    long getMeasurementLengthMillis();

    boolean isForeground();

    String getName();

    String[] getPackageNames();

    boolean isSystemApp();

}
