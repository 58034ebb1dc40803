package com.avast.android.batterysaver.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.avast.android.batterysaver.Experiments;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.RunningAppsNotificationSettingsChangeEvent;
import com.avast.android.batterysaver.core.ShowDrainingAppsNotificationSettingsChangeEvent;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ProfileNotice;
import com.avast.android.batterysaver.service.notification.StatusIconType;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Singleton Settings2 store backed by one SharedPreferences instance. Every write uses apply(),
 * which updates the in-memory values at once and writes to disk in the background, so a read right
 * after a set sees the new value. The key strings are the persisted names; changing one makes the
 * stored value read as its default.
 */
@Singleton
public class SharedPreferencesSettings implements Settings2 {

    private final static String KEY_FIRST_LAUNCH = "first_launch";
    private final static String KEY_LAST_VERSION = "last_version_code";
    private final static String KEY_LAST_SDK_VERSION = "last_sdk_version";
    private final static String KEY_EULA_ACCEPTED = "eula_accepted";
    private final static String KEY_CLOUD_ENABLED = "cloud_enabled";

    private final static String KEY_ACTIVE_PROFILE_ID = "active_profile_id";
    private final static String KEY_CHECK_TRAFFIC_AFTER_SCREEN_OFF = "check_traffic_after_screen_off";
    private final static String KEY_NEXT_SNAPSHOT_TIME = "next_snapshot_time";
    private final static String KEY_SAVER_SNAPSHOT_ID = "saver_snapshot_id";
    private final static String KEY_LEARNING_FINISHED = "learning_finished";
    private final static String KEY_LEARNING_STARTED = "learning_started";
    private final static String KEY_LEARNING_SKIPPED = "learning_skipped";
    private final static String KEY_PROFILE_NOTICES = "new_profile_notices";
    private final static String KEY_LEARNING_MODE = "learning_mode";
    private final static String KEY_UNLEARNED_PROFILES = "unlearned_profiles";
    private final static String KEY_PROFILE_ACTIVATION_CHECK_URI = "profile_activation_check_uri";
    private final static String KEY_PROFILE_ACTIVATION_CHECK_TIME = "profile_activation_check_trigger_time";
    private final static String KEY_FEED_SHOWN_TOTAL = "feed_shown_total";
    private final static String KEY_SHOW_DRAINING_APPS_NOTIFICATION = "show_draining_apps_notification";
    private final static String KEY_SHOW_RUNNING_APPS_NOTIFICATION = "show_running_apps_notification";
    private final static String KEY_DRAINING_APPS_CHECK_SCHEDULE = "draning_apps_check_schedule_time";
    private final static String KEY_DRAINING_APPS_LAST_CHECK_TIME = "draning_apps_last_check_time";
    private final static String KEY_CHARGER_DISCONNECT_TIME = "charger_disconnect_time";

    private final static String KEY_HISTORIC_DATA_DRAINING_TIME_SUM = "historic_data_draining_time_sum";
    private final static String KEY_HISTORIC_DATA_DRAINING_COUNT = "historic_data_draining_count";
    private final static String KEY_HISTORIC_DATA_CHARGING_TIME_SUM = "historic_data_charging_time_sum";
    private final static String KEY_HISTORIC_DATA_CHARGING_COUNT = "history_data_charging_count";

    private final static String KEY_APPS_KILLED_FEED_VIEW_COUNT = "apps_killed_feed_view_count";
    private final static String KEY_APPS_STOPPED_FEED_VIEW_COUNT = "apps_stopped_feed_view_count";

    private static final String KEY_SHOW_PERMANENT_NOTIFICATION = "permanent_notification_icon_type";
    private static final String KEY_LAST_OPEN_UI_EVENT_TIME = "last_open_ui_tracked_event_time";

    /**
     * Prefixes only. The profile id is appended to form one key per profile.
     */
    private static final String KEY_USER_HAS_SET_WIFI_TRIGGER_BEFORE = "user_has_set_wifi_trigger_before_";
    private static final String KEY_USER_HAS_SET_GPS_TRIGGER_BEFORE = "user_has_set_gps_trigger_before_";

    private static final String PREF_KEY_BATTERY_SOUND_ENABLED = "battery_sound_enabled";
    private static final String PREF_KEY_SMART_PROFILE_MANUALLY_CHANGED = "smart_profile_manually_changed";
    private static final String PREF_KEY_NIGHT_PROFILE_MANUALLY_CHANGED = "night_profile_manually_changed";
    private static final String PREF_KEY_JUNK_DATA_NOTIFICATION_ENABLED = "junk_data_notification_enabled";
    private static final String PREF_KEY_CHARGING_BOOSTER_NOTIFICATION_ENABLED = "charging_booster_notification_enabled";
    private static final String PREF_KEY_CHARGING_BOOSTER_TASK_KILLER_ENABLED = "charging_booster_task_killer_enabled";
    private static final String PREF_KEY_CHARGING_BOOSTER_WAS_ENABLED = "charging_booster_was_enabled";
    private static final String PREF_KEY_CHARGING_BOOSTER_NOTIFICATION_SHOWN = "charging_booster_notification_shown";
    private static final String PREF_KEY_MARKETING_MESSAGING_ENABLED = "marketing_messaging_enabled";

    private final static String PREF_KEY_INTERSTITIAL_LAST_SHOW_TIME = "interstitial_last_show_time";
    private static final String PREF_KEY_INTERSTITIAL_CANCELED_COUNT = "interstitial_canceled_count";
    private final static String PREF_KEY_CLEANING_INTERSTITIAL_LAST_SHOW_TIME = "cleaning_interstitial_last_show_time";

    private static final String KEY_PROFILES_ENABLED = "profiles_enabled";
    private static final String KEY_PRODUCTION_MODE = "production_mode";

    private final SharedPreferences preferences;
    private final EventBus eventBus;

    @Inject
    public SharedPreferencesSettings(@Named("preferences") SharedPreferences preferences,
        EventBus eventBus) {
        this.preferences = preferences;
        this.eventBus = eventBus;
    }

    @Override
    public boolean isFirstLaunch() {
        // -1 is the "never launched" sentinel and matches the default in getFirstLaunchTime, so a
        // stored -1 would also count as a first launch.
        return preferences.getLong(KEY_FIRST_LAUNCH, -1) == -1;
    }

    @Override
    public void markFirstLaunch() {
        // The guard keeps the first recorded timestamp; later calls write nothing.
        if (isFirstLaunch()) {
            preferences.edit().putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public long getFirstLaunchTime() {
        return preferences.getLong(KEY_FIRST_LAUNCH, -1);
    }

    @Override
    public int getLastVersionCode() {
        // -1 when no version code was ever stored.
        return preferences.getInt(KEY_LAST_VERSION, -1);
    }

    @Override
    public void setLastVersionCode(int versionCode) {
        preferences.edit().putInt(KEY_LAST_VERSION, versionCode).apply();
    }

    @Override
    public void storeLastSdkVersion() {
        preferences.edit().putInt(KEY_LAST_SDK_VERSION, Build.VERSION.SDK_INT).apply();
    }

    @Override
    public boolean isEulaAccepted() {
        return preferences.getBoolean(KEY_EULA_ACCEPTED, false);
    }

    @Override
    public boolean isCloudEnabled() {
        return preferences.getBoolean(KEY_CLOUD_ENABLED, false);
    }

    @Override
    public void setEulaAccepted(boolean isEulaAccepted) {
        SharedPreferences.Editor editor = preferences.edit().putBoolean(KEY_EULA_ACCEPTED, isEulaAccepted);
        // the time of the first acceptance, which the cross-promotion waits on
        if (isEulaAccepted && !preferences.contains("eula_accepted_time")) {
            editor.putLong("eula_accepted_time", System.currentTimeMillis());
        }
        editor.apply();
    }

    @Override
    public long getEulaAcceptedTime() {
        return preferences.getLong("eula_accepted_time", -1);
    }

    @Override
    public long getInstallPromoShownTime() {
        return preferences.getLong("install_promo_shown", -1);
    }

    @Override
    public void setInstallPromoShownTime(long time) {
        preferences.edit().putLong("install_promo_shown", time).apply();
    }

    @Override
    public long getUninstallPromoShownTime() {
        return preferences.getLong("uninstall_promo_shown", -1);
    }

    @Override
    public void setUninstallPromoShownTime(long time) {
        preferences.edit().putLong("uninstall_promo_shown", time).apply();
    }

    @Override
    public boolean isPermanentNotificationVisible() {
        // Every icon type except DISABLED counts as visible, including the unset default
        // BATTERY_PERCENTAGE.
        return getPermanentNotificationIconType() != StatusIconType.DISABLED;
    }

    @Override
    public void setPermanentNotificationIconType(StatusIconType iconType) {
        // Stored as the enum ordinal, so reordering or removing StatusIconType constants changes
        // what already saved values mean.
        preferences.edit().putInt(KEY_SHOW_PERMANENT_NOTIFICATION, iconType.ordinal()).apply();
    }

    @Override
    public StatusIconType getPermanentNotificationIconType() {
        int permanentNotificationSettingInt = preferences.getInt(
            KEY_SHOW_PERMANENT_NOTIFICATION, StatusIconType.BATTERY_PERCENTAGE.ordinal());
        // An ordinal outside values(), for example one saved before constants were removed, throws
        // ArrayIndexOutOfBoundsException here.
        return StatusIconType.values()[permanentNotificationSettingInt];
    }

    @Override
    public String getActiveProfileId() {
        return preferences.getString(KEY_ACTIVE_PROFILE_ID, "");
    }

    @Override
    public void setActiveProfileId(String id) {
        preferences.edit().putString(KEY_ACTIVE_PROFILE_ID, id).apply();
    }

    @Override
    public void markLearningStarted() {
        preferences.edit().putLong(KEY_LEARNING_STARTED, System.currentTimeMillis()).putBoolean(KEY_LEARNING_MODE, true).apply();
    }

    @Override
    public void markLearningSkipped() {
        preferences.edit().putBoolean(KEY_LEARNING_SKIPPED, true).putBoolean(KEY_LEARNING_MODE, false).apply();
    }

    @Override
    public boolean isLearningStarted() {
        return preferences.getLong(KEY_LEARNING_STARTED, -1) > 0;
    }

    @Override
    public boolean isLearningSkipped() {
        return preferences.getBoolean(KEY_LEARNING_SKIPPED, false);
    }

    @Override
    public boolean isLearningFinished() {
        return preferences.getBoolean(KEY_LEARNING_FINISHED, false);
    }

    @Override
    public boolean isLearningMode() {
        return preferences.getBoolean(KEY_LEARNING_MODE, false);
    }

    @Override
    public void setProfileNotice(ProfileNotice profileNotice) {
        List<String> notices = new ArrayList<>();
        for (String notice : preferences.getString(KEY_PROFILE_NOTICES, "").split(";")) {
            if (!notice.isEmpty() && ProfileNotice.parse(notice) != null && !ProfileNotice.parse(notice).equals(profileNotice)) {
                notices.add(notice);
            }
        }
        notices.add(0, profileNotice.toString());
        preferences.edit().putString(KEY_PROFILE_NOTICES, TextUtils.join(";", notices)).apply();
    }

    @Override
    public void markAllSnapshotsTaken() {
        preferences.edit().putBoolean(KEY_LEARNING_FINISHED, true).putBoolean(KEY_LEARNING_MODE, false).apply();
    }

    @Override
    public void addUnlearnedProfile(String profileId) {
        List<String> unlearned = new ArrayList<>();
        for (String id : preferences.getString(KEY_UNLEARNED_PROFILES, "").split(";")) {
            if (!id.isEmpty() && !id.equals(profileId)) {
                unlearned.add(id);
            }
        }
        unlearned.add(0, profileId);
        preferences.edit().putString(KEY_UNLEARNED_PROFILES, TextUtils.join(";", unlearned)).apply();
    }

    @Override
    public void saveProfileActivationCheck(Intent activateProfileIntent, long activationTimestamp) {
        preferences.edit().putString(KEY_PROFILE_ACTIVATION_CHECK_URI, activateProfileIntent.toUri(0))
                .putLong(KEY_PROFILE_ACTIVATION_CHECK_TIME, activationTimestamp).apply();
    }

    @Override
    public Pair<Intent, Long> getProfileActivationCheck() {
        long triggerTime = preferences.getLong(KEY_PROFILE_ACTIVATION_CHECK_TIME, -1);
        if (triggerTime == -1) {
            return null;
        }
        try {
            return new Pair<>(Intent.parseUri(preferences.getString(KEY_PROFILE_ACTIVATION_CHECK_URI, ""), 0), triggerTime);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public void clearProfileActivationCheck() {
        preferences.edit().remove(KEY_PROFILE_ACTIVATION_CHECK_URI).remove(KEY_PROFILE_ACTIVATION_CHECK_TIME).apply();
    }

    @Override
    public long getNextSnapshotTime() {
        return preferences.getLong(KEY_NEXT_SNAPSHOT_TIME, -1);
    }

    @Override
    public void setNextSnapshotTime(long time) {
        preferences.edit().putLong(KEY_NEXT_SNAPSHOT_TIME, time).apply();
    }

    @Override
    public void clearSnapshotSchedule() {
        preferences.edit().remove(KEY_NEXT_SNAPSHOT_TIME).apply();
    }

    @Override
    public String getSaverSnapshotId() {
        return preferences.getString(KEY_SAVER_SNAPSHOT_ID, null);
    }

    @Override
    public boolean isCheckTrafficAfterScreenOff() {
        return preferences.getBoolean(KEY_CHECK_TRAFFIC_AFTER_SCREEN_OFF, true);
    }

    @Override
    public void setCheckTrafficAfterScreenOff(boolean check) {
        preferences.edit().putBoolean(KEY_CHECK_TRAFFIC_AFTER_SCREEN_OFF, check).apply();
    }

    @Override
    public int getFeedShownTotal() {
        return preferences.getInt(KEY_FEED_SHOWN_TOTAL, 0);
    }

    @Override
    public void incrementFeedShownTotal() {
        // The read and the write are separate steps: a stored 4 becomes 5, and an unset total
        // becomes 1.
        preferences.edit().putInt(KEY_FEED_SHOWN_TOTAL, getFeedShownTotal() + 1).apply();
    }

    @Override
    public boolean isShowDrainingAppsNotification() {
        return preferences.getBoolean(KEY_SHOW_DRAINING_APPS_NOTIFICATION, true);
    }

    @Override
    public void setShowDrainingAppsNotification(boolean show, boolean callListener) {
        // The current value is read before writing. The event is then posted only when
        // callListener is true and the value really changed, for example true to false. The write
        // itself always happens.
        boolean currentState = isShowDrainingAppsNotification();
        preferences.edit().putBoolean(KEY_SHOW_DRAINING_APPS_NOTIFICATION, show).apply();

        if (callListener && (currentState != show)) {
            eventBus.post(new ShowDrainingAppsNotificationSettingsChangeEvent(show));
        }
    }

    @Override
    public boolean isShowRunningAppsNotification() {
        return preferences.getBoolean(KEY_SHOW_RUNNING_APPS_NOTIFICATION, true);
    }

    @Override
    public void setShowRunningAppsNotification(boolean show, boolean callListener) {
        // Same rule as for draining apps: the event is posted only on a real change and only with
        // callListener.
        boolean currentState = isShowRunningAppsNotification();
        preferences.edit().putBoolean(KEY_SHOW_RUNNING_APPS_NOTIFICATION, show).apply();

        if (callListener && (currentState != show)) {
            eventBus.post(new RunningAppsNotificationSettingsChangeEvent(show));
        }
    }

    @Override
    public long getDrainingAppsCheckScheduleTime() {
        return preferences.getLong(KEY_DRAINING_APPS_CHECK_SCHEDULE, -1);
    }

    @Override
    public boolean isBatteryTemperatureNotificationEnabled() {
        return preferences.getBoolean("battery_temperature_notification_enabled", false);
    }

    @Override
    public void setBatteryTemperatureLimit(float batteryTempLimit) {
        preferences.edit().putFloat("battery_temperature_limit", batteryTempLimit).apply();
    }

    @Override
    public float getBatteryTemperatureLimit() {
        return preferences.getFloat("battery_temperature_limit", 45f); // default device temperature limit
    }

    @Override
    public void setDrainingAppsPercentageLimit(float percentLimit) {
        preferences.edit().putFloat("draining_apps_percentage_limit", percentLimit).apply();
    }

    @Override
    public float getDrainingAppsPercentageLimit() {
        return preferences.getFloat("draining_apps_percentage_limit", 0.05f);
    }

    @Override
    public long getAppDetailInterval() {
        return preferences.getLong("key_app_detail_interval", TimeUnit.DAYS.toMillis(1));
    }

    @Override
    public void setAppDetailInterval(long interval) {
        preferences.edit().putLong("key_app_detail_interval", interval).apply();
    }

    @Override
    public void setDrainingAppsCheckScheduleTime(long time) {
        preferences.edit().putLong(KEY_DRAINING_APPS_CHECK_SCHEDULE, time).apply();
    }

    @Override
    public void resetDrainingAppsCheckSchedule() {
        // -1 equals the getter's default, so a reset schedule reads the same as one that was never
        // set.
        setDrainingAppsCheckScheduleTime(-1);
    }

    @Override
    public long getDrainingAppsLastCheckTime() {
        return preferences.getLong(KEY_DRAINING_APPS_LAST_CHECK_TIME, 0);
    }

    @Override
    public void setDrainingAppsLastCheckTime(long time) {
        preferences.edit().putLong(KEY_DRAINING_APPS_LAST_CHECK_TIME, time).apply();
    }

    @Override
    public long getChargerDisconnectTime() {
        return preferences.getLong(KEY_CHARGER_DISCONNECT_TIME, 0);
    }

    @Override
    public void setChargerDisconnectTime(long time) {
        preferences.edit().putLong(KEY_CHARGER_DISCONNECT_TIME, time).apply();
    }

    @Override
    public void addHistoricDataDrainingTime(Long time) {
        SharedPreferences.Editor editor = preferences.edit();
        // The stored sum grows by time, e.g. 3000 plus 500 gives 3500. A null time throws
        // NullPointerException while unboxing, before anything is applied.
        editor.putLong(KEY_HISTORIC_DATA_DRAINING_TIME_SUM, getHistoricDataDrainingTimeSum() + time);
        editor.apply();
    }

    @Override
    public long getHistoricDataDrainingTimeSum() {
        return preferences.getLong(KEY_HISTORIC_DATA_DRAINING_TIME_SUM, 0);
    }

    @Override
    public void incrementHistoricDataDrainingCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_HISTORIC_DATA_DRAINING_COUNT, getHistoricDataDrainingCount() + 1);
        editor.apply();
    }

    @Override
    public int getHistoricDataDrainingCount() {
        return preferences.getInt(KEY_HISTORIC_DATA_DRAINING_COUNT, 0);
    }

    @Override
    public void addHistoricDataChargingTime(Long time) {
        SharedPreferences.Editor editor = preferences.edit();
        // Same as the draining sum: a null time throws during unboxing and nothing is written.
        editor.putLong(KEY_HISTORIC_DATA_CHARGING_TIME_SUM, getHistoricDataChargingTimeSum() + time);
        editor.apply();
    }

    @Override
    public long getHistoricDataChargingTimeSum() {
        return preferences.getLong(KEY_HISTORIC_DATA_CHARGING_TIME_SUM, 0);
    }

    @Override
    public void incrementHistoricDataChargingCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_HISTORIC_DATA_CHARGING_COUNT, getHistoricDataChargingCount() + 1);
        editor.apply();
    }

    @Override
    public int getHistoricDataChargingCount() {
        return preferences.getInt(KEY_HISTORIC_DATA_CHARGING_COUNT, 0);
    }

    @Override
    public int getAppsKilledFeedViewCount() {
        // Starts at 1, not 0. Before any increment this returns 1, and the first increment stores
        // 2.
        return preferences.getInt(KEY_APPS_KILLED_FEED_VIEW_COUNT, 1);
    }

    @Override
    public void incrementAppsKilledFeedViewCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_APPS_KILLED_FEED_VIEW_COUNT, getAppsKilledFeedViewCount() + 1);
        editor.apply();
    }

    @Override
    public int getAppsStoppedFeedViewCount() {
        // Also defaults to 1 while unset.
        return preferences.getInt(KEY_APPS_STOPPED_FEED_VIEW_COUNT, 1);
    }

    @Override
    public boolean hasSetWifiTriggerBefore(String profileId) {
        // A null profileId becomes the text "null" in the key, so all null ids share one flag.
        return preferences.getBoolean(KEY_USER_HAS_SET_WIFI_TRIGGER_BEFORE + profileId, false);
    }

    @Override
    public void setWifiTriggerSetBefore(String profileId) {
        SharedPreferences.Editor editor = preferences.edit();
        // Only ever written as true; nothing here clears it.
        editor.putBoolean(KEY_USER_HAS_SET_WIFI_TRIGGER_BEFORE + profileId, true);
        editor.apply();
    }

    @Override
    public boolean hasSetGpsTriggerBefore(String profileId) {
        return preferences.getBoolean(KEY_USER_HAS_SET_GPS_TRIGGER_BEFORE + profileId, false);
    }

    @Override
    public void setGpsTriggerSetBefore(String profileId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_USER_HAS_SET_GPS_TRIGGER_BEFORE + profileId, true);
        editor.apply();
    }

    @Override
    public long getLastOpenUiTrackedEventTime() {
        return preferences.getLong(KEY_LAST_OPEN_UI_EVENT_TIME, 0L);
    }

    @Override
    public void setLastOpenUiTrackedEventTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(KEY_LAST_OPEN_UI_EVENT_TIME, time);
        editor.apply();
    }

    @Override
    public void setBatterySoundEnabled(boolean soundEnabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREF_KEY_BATTERY_SOUND_ENABLED, soundEnabled);
        editor.apply();
    }

    @Override
    public boolean isBatterySoundEnabled() {
        return preferences.getBoolean(PREF_KEY_BATTERY_SOUND_ENABLED, true);
    }

    @Override
    public void setSmartProfileManuallyChanged() {
        // One-way flag: set to true and never cleared by this class.
        preferences.edit()
            .putBoolean(PREF_KEY_SMART_PROFILE_MANUALLY_CHANGED, true)
            .apply();
    }

    @Override
    public void setNightProfileManuallyChanged() {
        preferences.edit()
            .putBoolean(PREF_KEY_NIGHT_PROFILE_MANUALLY_CHANGED, true)
            .apply();
    }

    @Override
    public boolean isJunkDataNotificationEnabled() {
        return preferences.getBoolean(PREF_KEY_JUNK_DATA_NOTIFICATION_ENABLED, true);
    }

    @Override
    public void setJunkDataNotificationEnabled(boolean notificationEnabled) {
        preferences.edit()
            .putBoolean(PREF_KEY_JUNK_DATA_NOTIFICATION_ENABLED, notificationEnabled)
            .apply();
    }

    @Override
    public void setChargingBoosterNotificationEnabled(boolean notificationEnabled) {
        preferences.edit()
            .putBoolean(PREF_KEY_CHARGING_BOOSTER_NOTIFICATION_ENABLED, notificationEnabled)
            .apply();
    }

    @Override
    public boolean isChargingBoosterNotificationEnabled() {
        // The default comes from the CHARGING_SCREEN_NOTIFICATION experiment and applies only
        // while the key is unset. Once a value has been stored, it wins. The experiment is queried
        // and logged on every call.
        boolean enableByDefault = Experiments.isVariantEnabled(Experiments.TestFeature.CHARGING_SCREEN_NOTIFICATION, Experiments.Variant.B);
        LogTags.CHARGING.debug("Charging Screen notification is enabled by default? " + enableByDefault);
        return preferences.getBoolean(PREF_KEY_CHARGING_BOOSTER_NOTIFICATION_ENABLED, enableByDefault);
    }

    @Override
    public void setChargingBoosterNotificationShown(long time) {
        preferences.edit()
            .putLong(PREF_KEY_CHARGING_BOOSTER_NOTIFICATION_SHOWN, time)
            .apply();
    }

    @Override
    public long getChargingBoosterNotificationShown() {
        // -1 until a show time is stored.
        return preferences.getLong(PREF_KEY_CHARGING_BOOSTER_NOTIFICATION_SHOWN, -1);
    }

    @Override
    public boolean isChargingBoosterTaskKillerEnabled() {
        return preferences.getBoolean(PREF_KEY_CHARGING_BOOSTER_TASK_KILLER_ENABLED, true);
    }

    @Override
    public void setChargingBoosterTaskKillerEnabled(boolean taskKillerEnabled) {
        preferences.edit()
            .putBoolean(PREF_KEY_CHARGING_BOOSTER_TASK_KILLER_ENABLED, taskKillerEnabled)
            .apply();
    }

    @Override
    public void setChargingBoosterWasEnabled() {
        // One-way flag: nothing here resets it to false.
        preferences.edit()
            .putBoolean(PREF_KEY_CHARGING_BOOSTER_WAS_ENABLED, true)
            .apply();
    }

    @Override
    public boolean isChargingBoosterWasEnabled() {
        return preferences.getBoolean(PREF_KEY_CHARGING_BOOSTER_WAS_ENABLED, false);
    }

    @Override
    public long getInterstitialLastShowTime() {
        // -1 until a show time is stored.
        return preferences.getLong(PREF_KEY_INTERSTITIAL_LAST_SHOW_TIME, -1);
    }

    @Override
    public void setInterstitialLastShowTime(long time) {
        preferences.edit()
            .putLong(PREF_KEY_INTERSTITIAL_LAST_SHOW_TIME, time)
            .apply();
    }

    @Override
    public long getCleaningInterstitialLastShowTime() {
        return preferences.getLong(PREF_KEY_CLEANING_INTERSTITIAL_LAST_SHOW_TIME, -1);
    }

    @Override
    public void incrementInterstitialCanceledCount() {
        preferences.edit()
            .putInt(PREF_KEY_INTERSTITIAL_CANCELED_COUNT, getInterstitialCanceledCount() + 1)
            .apply();
    }

    @Override
    public int getInterstitialCanceledCount() {
        return preferences.getInt(PREF_KEY_INTERSTITIAL_CANCELED_COUNT, 0);
    }

    @Override
    public void setProfilesEnabled(boolean enabled) {
        preferences.edit()
            .putBoolean(KEY_PROFILES_ENABLED, enabled)
            .apply();
    }

    @Override
    public boolean isProfilesEnabled() {
        return preferences.getBoolean(KEY_PROFILES_ENABLED, true);
    }

    /**
     * Three-state read: null when the key is absent, otherwise the stored boolean. The true passed
     * to getBoolean is never returned for a missing key, because contains() is checked first.
     */
    @SuppressFBWarnings
    private Boolean readOptionalBoolean(String key) {
        return preferences.contains(key) ? preferences.getBoolean(key, true) : null;
    }

    /**
     * A null value removes the key, so readOptionalBoolean returns null again rather than a stored
     * false.
     */
    private void writeOptionalBoolean(String key, Boolean value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    @Override
    public boolean isProductionMode() {
        return preferences.getBoolean(KEY_PRODUCTION_MODE, true);
    }

    @Override
    public boolean isMarketingMessagingEnabled() {
        Boolean v = getMarketingMessagingEnabled();
        // Unset counts as enabled; only an explicit false disables messaging.
        return v == null || v; // Messaging enabled by default
    }

    @Override
    public Boolean getMarketingMessagingEnabled() {
        // null means no choice was ever stored, as distinct from an explicit true or false.
        return readOptionalBoolean(PREF_KEY_MARKETING_MESSAGING_ENABLED);
    }

    @Override
    public void setMarketingMessagingEnabled(Boolean enabled) {
        writeOptionalBoolean(PREF_KEY_MARKETING_MESSAGING_ENABLED, enabled);
    }

}
