package com.avast.android.batterysaver.settings;

/**
 * Developer toggles and limits, kept apart from the user's settings. Implemented by
 * DeveloperSettingsImpl over the "preferences-dev" file.
 */
public interface DevSettings {

    /**
     * The kinds of junk scans whose times recordScanTime keeps.
     */
    enum ScanType {
        DELAYED,
        PERIODIC
    }

    boolean isBusLoggingEnabled();

    boolean isViewServerEnabled();

    void setViewServerEnabled(boolean enabled);

    boolean isPowerEventsEnabled();

    boolean isNoAppsRunningPeriodEnabled();

    boolean isForceStoppingOverlayEnabled();

    boolean isNoNotificationsPeriodEnabled();

    boolean isCustomNotifForced();

    void setCustomNotifForced(boolean isChecked);

    int getMinWarningCount();

    int getMinProblemCount();

    void recordScanTime(long timeMillis, ScanType scanType);

    float getJunkLimit();
}
