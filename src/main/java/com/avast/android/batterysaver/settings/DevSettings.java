package com.avast.android.batterysaver.settings;

/**
 * Developer toggles and limits, kept apart from the user's settings. Implemented by
 * DeveloperSettingsImpl over the "preferences-dev" file.
 */
public interface DevSettings {

    /**
     * The outcomes of the background cleanup check (CheckCleanupStateJob) that recordScanTime keeps
     * with their times.
     */
    enum ScanType {
        NOTIFICATION_DISABLED,
        CLEANUP_INSTALLED,
        SCAN_SUCCESS,
        SCAN_FAIL,
        MISSING_PERMISSION
    }

    boolean isBusLoggingEnabled();

    /**
     * Whether the developer home screen's options menu was unlocked (its code was entered once).
     */
    boolean isDevMenuUnlocked();

    void setDevMenuUnlocked(boolean unlocked);

    boolean isViewServerEnabled();

    void setViewServerEnabled(boolean enabled);

    boolean isPowerEventsEnabled();

    boolean isNoAppsRunningPeriodEnabled();

    boolean isForceStoppingOverlayEnabled();

    /**
     * Whether the force-stop overlay gets the battery-state background.
     */
    boolean isOverlayBackgroundEnabled();

    boolean isNoNotificationsPeriodEnabled();

    boolean isCustomNotifForced();

    void setCustomNotifForced(boolean isChecked);

    int getMinWarningCount();

    int getMinProblemCount();

    void recordScanTime(long timeMillis, ScanType scanType);

    float getJunkLimit();
}
