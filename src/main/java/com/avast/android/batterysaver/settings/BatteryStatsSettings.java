package com.avast.android.batterysaver.settings;

public interface BatteryStatsSettings {
    long getTimeValue();

    long getLastTime();

    long getElapsedTime();

    boolean isVisible();

    boolean isEnabledFlag();

    /**
     * Boxed Boolean, so null is a possible value alongside true and false.
     */
    Boolean getOptionalFlag();

    boolean isActive();

    boolean isPending();

    boolean isRunning();

    boolean isReady();

    boolean isSet();

    int getIndex();

    int getTotal();

    long getDuration();

    int getCount();

    long getNextTime();

    boolean isAllowed();

    void setShownTime(long ts);

    /**
     * Accepts null as well as true and false, matching getOptionalFlag.
     */
    void setOptionalFlag(Boolean value);

    void setFlag(boolean value);

    void setStatus(int status);

    void setScheduleTime(long ts);

    void setEnabledFlag(boolean value);

    void setLastCheckTime(long ts);

    void resetSchedule();

    void setActiveFlag(boolean value);

    void setStartTime(long ts);

    void setLastShowTime(long ts);

    void clearSchedule();

    void resetState();

    void clearState();

    String getProfileId();

    boolean isCrashReportingEnabled();

    void setCrashReportingEnabled(boolean enabled);
}
