package com.avast.android.batterysaver.settings;

import com.avast.android.batterysaver.profile.ProfileNotice;

/**
 * Persisted app state read and written across the app. Time fields hold epoch milliseconds from
 * System.currentTimeMillis().
 */
public interface Settings {
    
    String getSaverSnapshotId();
    
    String getLastSaverStateChange();
    
    boolean isCpuControlEnabled();
    
    void incrementLaunchCount();
    
    long getDrainingAppsLastCheckTime();
    
    int getDefaultProfileVersion();
    
    int getBatteryLevel();
    
    void clearLastError();
    
    String getLastError();
    
    boolean isInstantAppsEnabled();
    
    void resetStatistics();
    
    boolean isNotificationEnabled();
    
    boolean isStatusBarIconEnabled();
    
    void markFirstLaunchDone();
    
    boolean isFirstLaunch();
    
    /**
     * Set by AllLearningSnapshotsTakenSubscriber right after it starts clustering the learning
     * snapshots.
     */
    void markAllSnapshotsTaken();
    
    /**
     * SettingsProducer reads this to hand the current saver state to new bus subscribers.
     */
    boolean isSaverEnabled();
    
    /**
     * Called when the snapshot alarm is cancelled and when all 48 snapshots are collected, so
     * scheduleSnapshot stops re-arming the alarm.
     */
    void clearSnapshotSchedule();
    
    /**
     * SnapshotScheduleService sets an alarm only when this is above -1, so any value of -1 or less
     * means nothing is pending.
     */
    long getNextSnapshotTime();
    
    boolean isBackgroundTasksEnabled();
    
    boolean isLocationServicesEnabled();
    
    boolean isGoogleSyncEnabled();
    
    long getLastProfileChangeTime();
    
    boolean isUse24HourFormat();
    
    int getLaunchCount();
    
    void setDefaultProfileVersion(int defaultProfileVersion);
    
    void setBatteryLevel(int batteryLevel);
    
    boolean isAutomaticModeEnabled();
    
    boolean isTestModeEnabled();
    
    boolean isAutoTriggerEnabled();
    
    int getScreenTimeoutMinutes();
    
    long getLastChargeTime();
    
    void clearSaverEnabledTime();
    
    boolean isWallpaperControlEnabled();
    
    void clearSaverDisabledTime();
    
    int getScreenTimeoutSeconds();
    
    long getLastBatteryCheckTime();
    
    void markEulaAccepted();
    
    int getLowBatteryThreshold();
    
    void markTutorialShown();
    
    boolean isEulaAccepted();
    
    long getLearningStartTime();
    
    boolean isTutorialShown();
    
    boolean isRatingShown();
    
    boolean isChargingNotificationEnabled();
    
    /**
     * SettingsProducer reads this to hand the current value to new bus subscribers.
     */
    boolean isDrainingAppsNotificationEnabled();
    
    float getBrightness();
    
    float getMinimumBrightness();
    
    boolean isLearningEnabled();
    
    boolean isLearningFinished();
    
    boolean isProfileNoticeShown();
    
    void markRatingShown();
    
    boolean isBrightnessControlEnabled();
    
    int getRatingDialogCount();
    
    int getNotificationCount();
    
    boolean isWidgetInstalled();
    
    long getLastNotificationTime();
    
    long getLastUpdateCheckTime();
    
    void markProfileNoticeShown();
    
    long getSaverEnabledTime();
    
    long getSaverDisabledTime();
    
    void resetLearning();
    
    boolean isUpgradeShown();
    
    long getLastStatisticsResetTime();
    
    long getLastAppKillTime();
    
    long getLastFeedbackTime();
    
    void markUpgradeShown();
    
    boolean isDebugLoggingEnabled();
    
    void setSaverSnapshotId(String snapshotId);
    
    void setLastSaverStateChange(String lastSaverStateChange);
    
    void setSaverEnabledTime(Long unix);
    
    void setSaverDisabledTime(Long unix);
    
    void setBrightness(float brightness);
    
    void setMinimumBrightness(float brightness);
    
    void setBackgroundTasksEnabled(boolean backgroundTasks);
    
    void setSaverEnabled(boolean enabled);
    
    /**
     * Stores the epoch-millisecond time of the next snapshot alarm so it can be re-armed later.
     */
    void setNextSnapshotTime(long time);
    
    void setCpuControlEnabled(boolean cpu);
    
    void setLaunchCount(int count);
    
    void setScreenTimeoutMinutes(int minutes);
    
    void setLocationServicesEnabled(boolean locationServices);
    
    void setGoogleSyncEnabled(boolean syncGoogle);
    
    void setScreenTimeoutSeconds(int seconds);
    
    void setRateUsDialogDelay(long millis);
    
    void setLastProfileChangeTime(long millis);
    
    void setLastChargeTime(long millis);
    
    void setLastBatteryCheckTime(long millis);
    
    void setLearningStartTime(long millis);
    
    void setUse24HourFormat(boolean use24Format);
    
    void setLastNotificationTime(long millis);
    
    void setAutomaticModeEnabled(boolean automaticallyMode);
    
    void setLastUpdateCheckTime(long millis);
    
    void setTestModeEnabled(boolean testMode);
    
    void setLastAppKillTime(long millis);
    
    void setAutoTriggerEnabled(boolean autoTrigger);
    
    void setInstantAppsEnabled(boolean instantApps);
    
    void setLastFeedbackTime(long time);
    
    void setWallpaperControlEnabled(boolean controlWallpaper);
    
    void setNotificationEnabled(boolean enabled);
    
    void setStatusBarIconEnabled(boolean enabled);
    
    void setDrainingAppsNotificationEnabled(boolean enabled);
    
    void setProfileNotice(ProfileNotice profileNotice);
    
    void setErrorMessage(String error);
    
    /**
     * Given a built-in profile id when learning found no location cluster for that profile.
     */
    void addUnlearnedProfile(String profileId);
}
