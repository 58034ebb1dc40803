package com.avast.android.batterysaver.core;

/**
 * Implementations supply every value. This interface fixes no time units.
 */
public interface ProcessInfo {

    long getStartTime();

    long getTotalTime();

    boolean isForeground();

    String getName();

    String[] getPermissions();

    boolean isSystemApp();

}
