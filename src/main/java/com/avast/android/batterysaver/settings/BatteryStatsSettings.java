package com.avast.android.batterysaver.settings;

public interface BatteryStatsSettings {
    long getLastRunTime();

    long getNoJunkCleaningNeededPeriodStartTime();

    long getNoAppsRunningPeriodStartTime();

    boolean isVisible();

    boolean isInitialAppConsumptionMeasurementDone();

    /**
     * Boxed Boolean, so null is a possible value alongside true and false.
     */
    Boolean getOptionalFlag();

    boolean isOptimizedScreenTrackingAllowed();

    boolean isPushInitialized();

    boolean isAnalyticsEnabled();

    boolean wasTemporaryProfileSaved();

    boolean isSet();

    int getDefaultDeviceOrientationAngle();

    int getNetworkMeasurementIntervalMillis();

    long getLastRunSaveInterval();

    int getCpuMeasurementIntervalMillis();

    long getNextTime();

    boolean isAllowed();

    void setNoJunkCleaningNeededPeriodStartTime(long ts);

    /**
     * Accepts null as well as true and false, matching getOptionalFlag.
     */
    void setOptionalFlag(Boolean value);

    void setTemporaryProfileWasSaved(boolean value);

    void setDefaultDeviceOrientationAngle(int status);

    void setChargerDisconnectTime(long ts);

    void setEnabledFlag(boolean value);

    void setLastRunTime(long ts);

    void markInitialAppConsumptionMeasurementDone();

    void setActiveFlag(boolean value);

    void setNoAppsRunningPeriodStartTime(long ts);

    void setLastShowTime(long ts);

    void markPushFullyInitialized();

    void resetState();

    void allowOptimizedScreenTracking();

    String getProfileId();

    boolean isCrashReportingEnabled();

    void setCrashReportingEnabled(boolean enabled);
}
