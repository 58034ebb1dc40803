package com.avast.android.batterysaver.settings;

import android.content.Intent;
import android.util.Pair;

import com.avast.android.batterysaver.profile.ProfileNotice;
import com.avast.android.batterysaver.service.notification.StatusIconType;

public interface Settings2 {
    /**
     * True until markFirstLaunch has stored a timestamp.
     */
    boolean isFirstLaunch();

    /**
     * Records the current time only on the first call; later calls keep the original value.
     */
    void markFirstLaunch();

    /**
     * -1 until markFirstLaunch has run.
     */
    long getFirstLaunchTime();

    /**
     * -1 when no version code has been stored.
     */
    int getLastVersionCode();

    void setLastVersionCode(int lastVersionCode);

    /**
     * Stores the platform SDK level of the running device, not a caller-supplied value.
     */
    void storeLastSdkVersion();

    boolean isEulaAccepted();

    /**
     * Whether the FFL2 cloud identity may be used for device control and the charging screen.
     */
    boolean isCloudEnabled();

    void setEulaAccepted(boolean eulaAccepted);

    /**
     * Gets the time the EULA was first accepted, -1 before.
     */
    long getEulaAcceptedTime();

    /**
     * Gets the time the Mobile Security promotion was shown after an install, -1 if never.
     */
    long getInstallPromoShownTime();

    void setInstallPromoShownTime(long time);

    /**
     * Gets the time the Cleanup promotion was shown after an uninstall, -1 if never.
     */
    long getUninstallPromoShownTime();

    void setUninstallPromoShownTime(long time);

    /**
     * Whether the permanent notification is visible.
     */
    boolean isPermanentNotificationVisible();

    /**
     * What kind of information is displayed on the status icon.
     */
    void setPermanentNotificationIconType(StatusIconType iconType);

    /**
     * What kind of information is displayed on the status icon.
     */
    StatusIconType getPermanentNotificationIconType();

    /**
     * Returns an empty string until an id is stored.
     */
    String getActiveProfileId();

    void setActiveProfileId(String profileId);

    boolean isCheckTrafficAfterScreenOff();

    void setCheckTrafficAfterScreenOff(boolean check);

    int getFeedShownTotal();

    void incrementFeedShownTotal();

    /**
     * States if we should show notification about draining apps.
     *
     * @return true if the notification should be shown
     */
    boolean isShowDrainingAppsNotification();

    /**
     * Sets boolean flag whether a notification about draining apps should be shown.
     *
     * @param show         true if the notification should be shown, false otherwise
     * @param callListener if true a state change will be broadcasted
     */
    void setShowDrainingAppsNotification(boolean show, boolean callListener);

    /**
     * States if we should show notification about running apps.
     *
     * @return true if the notification should be shown
     */
    boolean isShowRunningAppsNotification();

    /**
     * Sets boolean flag whether a notification about running apps should be shown.
     *
     * @param show         true if the notification should be shown, false otherwise
     * @param callListener if true a state change will be broadcasted
     */
    void setShowRunningAppsNotification(boolean show, boolean callListener);

    /**
     * Gets time when checking draining apps is scheduled.
     *
     * @return The time in which checking draining apps should take place
     */
    long getDrainingAppsCheckScheduleTime();

    /**
     * States if the battery temperature notification is enabled.
     */
    boolean isBatteryTemperatureNotificationEnabled();

    /**
     * Sets the battery temperature limit in degrees Celsius; -1 turns the temperature alert off.
     */
    void setBatteryTemperatureLimit(float batteryTempLimit);

    /**
     * Gets the battery temperature limit in degrees Celsius, 45 by default.
     */
    float getBatteryTemperatureLimit();

    /**
     * Sets the share of the measured consumption from which an app counts as draining (0.05 for 5 %).
     */
    void setDrainingAppsPercentageLimit(float percentLimit);

    /**
     * Gets the share of the measured consumption from which an app counts as draining, 0.05 by default.
     */
    float getDrainingAppsPercentageLimit();

    /**
     * Gets the interval the app detail screen shows the usage for, in milliseconds (one day by default).
     */
    long getAppDetailInterval();

    void setAppDetailInterval(long interval);

    /**
     * Sets time when checking draining apps is scheduled.
     *
     * @param time time in which checking draining apps should take place
     */
    void setDrainingAppsCheckScheduleTime(long time);

    /**
     * Restores the "not scheduled" state: afterwards getDrainingAppsCheckScheduleTime returns -1,
     * the same as before any schedule was set.
     */
    void resetDrainingAppsCheckSchedule();

    /**
     * Gets last time draining apps were checked.
     *
     * @return Last time of check
     */
    long getDrainingAppsLastCheckTime();

    /**
     * Sets last time draining apps were checked.
     *
     * @param time Last time of check
     */
    void setDrainingAppsLastCheckTime(long time);

    /**
     * Gets the time when charger was disconnected.
     *
     * @return Time when charger was disconnected from phone
     */
    long getChargerDisconnectTime();

    void setChargerDisconnectTime(long time);

    /**
     * Adds given value to the historic data of draining times.
     *
     * @param addedDrainingTime Added draining time to total draining time
     */
    void addHistoricDataDrainingTime(Long addedDrainingTime);

    /**
     * Gets sum of historic draining times.
     *
     * @return Sum of all the draining times
     */
    long getHistoricDataDrainingTimeSum();

    /**
     * Increments count of draining times.
     */
    void incrementHistoricDataDrainingCount();

    /**
     * Gets count of historic draining times.
     *
     * @return Count of the draining times
     */
    int getHistoricDataDrainingCount();

    /**
     * Adds given value to the historic data of charging times.
     *
     * @param addedChargingTime Added charging time to total charging time
     */
    void addHistoricDataChargingTime(Long addedChargingTime);

    /**
     * Gets sum of historic charging times.
     *
     * @return Sum of all the charging times
     */
    long getHistoricDataChargingTimeSum();

    /**
     * Increments count of charging times.
     */
    void incrementHistoricDataChargingCount();

    /**
     * Gets count of historic charging times.
     *
     * @return Count of the charging times
     */
    int getHistoricDataChargingCount();

    /**
     * Gets number of times user has viewed the apps killed feed.
     *
     * @return number of views
     */
    int getAppsKilledFeedViewCount();

    /**
     * Called when user viewed the apps killed feed.
     */
    void incrementAppsKilledFeedViewCount();

    /**
     * Gets number of times user has viewed the apps stopped feed.
     *
     * @return number of views
     */
    int getAppsStoppedFeedViewCount();

    /**
     * Checks if user has set wifi trigger before for provided profile.
     */
    boolean hasSetWifiTriggerBefore(String profileId);

    /**
     * Marks that user set wifi trigger for provided profile.
     */
    void setWifiTriggerSetBefore(String profileId);

    /**
     * Checks if user has set gps trigger before for provided profile.
     */
    boolean hasSetGpsTriggerBefore(String profileId);

    /**
     * Marks that user set gps trigger for provided profile.
     */
    void setGpsTriggerSetBefore(String profileId);

    /**
     * @return time of the last tracked open UI event
     */
    long getLastOpenUiTrackedEventTime();

    /**
     * Sets the time of the last tracked open UI event.
     */
    void setLastOpenUiTrackedEventTime(long value);

    /**
     * Sets if battery sound is enabled.
     *
     * @param soundEnabled Whether battery sound is enabled
     */
    void setBatterySoundEnabled(boolean soundEnabled);

    /**
     * Returns true if battery sound is enabled, false otherwise.
     *
     * @return true if battery sound is enabled, false otherwise
     */
    boolean isBatterySoundEnabled();

    /**
     * One-way marker; this interface offers no way to clear it or read it back.
     */
    void setSmartProfileManuallyChanged();

    /**
     * One-way marker; this interface offers no way to clear it or read it back.
     */
    void setNightProfileManuallyChanged();

    boolean isJunkDataNotificationEnabled();

    void setJunkDataNotificationEnabled(boolean notificationEnabled);

    void setChargingBoosterNotificationEnabled(boolean notificationEnabled);

    /**
     * While unset, the result depends on an experiment variant; once set, it is the stored value.
     */
    boolean isChargingBoosterNotificationEnabled();

    void setChargingBoosterNotificationShown(long time);

    /**
     * -1 until a show time is stored.
     */
    long getChargingBoosterNotificationShown();

    boolean isChargingBoosterTaskKillerEnabled();

    void setChargingBoosterTaskKillerEnabled(boolean enabled);

    /**
     * One-way: after this call isChargingBoosterWasEnabled stays true.
     */
    void setChargingBoosterWasEnabled();

    boolean isChargingBoosterWasEnabled();

    /**
     * -1 until a show time is stored.
     */
    long getInterstitialLastShowTime();

    void setInterstitialLastShowTime(long time);

    /**
     * -1 until a show time of the interstitial after a cleaning is stored.
     */
    long getCleaningInterstitialLastShowTime();

    /**
     * Adds one to the stored count; an unset count becomes 1.
     */
    void incrementInterstitialCanceledCount();

    int getInterstitialCanceledCount();

    void setProfilesEnabled(boolean enabled);

    boolean isProfilesEnabled();

    /**
     * True unless a false is stored; while false the notification library runs in debug mode.
     */
    boolean isProductionMode();

    /**
     * True when the preference is unset or true; false only after an explicit false.
     */
    boolean isMarketingMessagingEnabled();

    /**
     * null when never set, otherwise the stored choice.
     */
    Boolean getMarketingMessagingEnabled();

    /**
     * Passing null removes the stored choice, so getMarketingMessagingEnabled returns null again.
     */
    void setMarketingMessagingEnabled(Boolean enabled);

    /**
     * Time of the next learning snapshot (epoch millis), or -1 when none is scheduled.
     */
    long getNextSnapshotTime();

    void setNextSnapshotTime(long time);

    /**
     * Forgets the next snapshot time: nothing is scheduled afterwards.
     */
    void clearSnapshotSchedule();

    /**
     * Id of the snapshot taken when the saver was last turned on (the one a restore goes back to), or null.
     */
    String getSaverSnapshotId();

    /**
     * All learning snapshots are taken: the learning is finished.
     */
    void markAllSnapshotsTaken();

    /**
     * Records a profile (by id) that the learning could not set up, newest first, each id once.
     */
    void addUnlearnedProfile(String profileId);

    /**
     * Keeps the pending check of the learned profiles (the receiver intent and its time), so that it can be set again.
     */
    void saveProfileActivationCheck(Intent activateProfileIntent, long activationTimestamp);

    /**
     * The saved check, or null when none is saved or its intent does not parse.
     */
    Pair<Intent, Long> getProfileActivationCheck();

    void clearProfileActivationCheck();

    /**
     * The learning starts: its start time is kept and the learning mode is on.
     */
    void markLearningStarted();

    /**
     * The learning is skipped (locations are set by hand): the learning mode is off.
     */
    void markLearningSkipped();

    boolean isLearningStarted();

    boolean isLearningSkipped();

    /**
     * True once all learning snapshots are taken.
     */
    boolean isLearningFinished();

    /**
     * True while the learning runs: started, neither skipped nor finished.
     */
    boolean isLearningMode();

    /**
     * Keeps a notice about a profile (newest first, each notice once) for the profile screens to show.
     */
    void setProfileNotice(ProfileNotice profileNotice);

}
