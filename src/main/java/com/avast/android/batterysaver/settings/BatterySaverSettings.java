package com.avast.android.batterysaver.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.profile.ProfileNotice;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton wrapper over one private SharedPreferences file. Method names often differ from the
 * keys they use, and several keys are shared by two methods, so the key strings decide which
 * values are linked. Keys must stay spelled exactly as they are, or values already stored become
 * unreachable.
 */
@Singleton
public class BatterySaverSettings implements Settings {

    private static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long fourDaysMillis = TimeUnit.DAYS.toMillis(4);

    private SharedPreferences preferences;
    private boolean tablet;

    @Inject
    public BatterySaverSettings(Context context) {
        // Every value lives in the file "prefs". apply() updates the in-memory map at once and
        // writes to disk later, so a read right after a setter sees the new value.
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        tablet = context.getResources().getBoolean(R.bool.tablet);
    }

    /**
     * Empty and missing are both treated as absent, and a fresh random UUID is stored under
     * "guid". No other method here writes "guid", so once set it is returned unchanged on every
     * later call.
     */
    @Override
    public synchronized String getGuid() {
        // this method has to be synchronized to prevent multiple generation of UUID etc
        String activeProfileUuid = preferences.getString("guid", null);
        if (TextUtils.isEmpty(activeProfileUuid)) {
            activeProfileUuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("guid", activeProfileUuid);
            editor.apply();
        }
        return activeProfileUuid;
    }

    /**
     * Shares the key "active_profile_id" with getActiveProfileId, which returns "" when nothing
     * was stored.
     */
    @Override
    public void setActiveProfileId(String uuid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("active_profile_id", uuid);
        editor.apply();
    }

    @Override
    public String getActiveProfileId() {
        return preferences.getString("active_profile_id", "");
    }

    @Override
    public void setInitialSnapshotUuid(String uuid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("initial_snapshot_uuid", uuid);
        editor.apply();
    }

    /**
     * The key contains a space and must match getSaverSnapshotId character for character.
     * SaverStateHelper writes the snapshot UUID here when the saver is enabled.
     */
    @Override
    public void setSaverSnapshotId(String snapshotUuid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key_last_snapshot_befero_saver_enabled_ uuid", snapshotUuid);
        editor.apply();
    }

    @Override
    public String getSaverSnapshotId() {
        return preferences.getString("key_last_snapshot_befero_saver_enabled_ uuid", "");
    }

    /**
     * Shares "last_version_code" with setLastVersionCode; -1 means never stored.
     */
    @Override
    public int getLastVersionCode() {
        return preferences.getInt("last_version_code", -1);
    }

    @Override
    public void setLastVersionCode(int percentage) {
        preferences.edit().putInt("last_version_code", percentage).apply();
    }

    @Override
    public long getFirstLaunchTime() {
        return preferences.getLong("first_launch", -1);
    }

    /**
     * Returns the SDK level saved by storeLastSdkVersion, or -1 if storeLastSdkVersion never ran.
     */
    @Override
    public int getLastSdkVersion() {
        return preferences.getInt("last_sdk_version", -1);
    }

    @Override
    public void storeLastSdkVersion() {
        preferences.edit().putInt("last_sdk_version", Build.VERSION.SDK_INT).apply();
    }

    @Override
    public boolean isPermanentNotificationEnabled() {
        return preferences.getBoolean("permanent_notification_enabled", true); // default
        // true
    }

    @Override
    public void setPermanentNotificationEnabled(boolean isShown) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("permanent_notification_enabled", isShown);
        editor.apply();
    }

    @Override
    public boolean isBatteryTemperatureNotificationTemporarilyDisabled() {
        return preferences.getBoolean("battery_temperature_notification_temporarily_disabled", false);
    }

    @Override
    public boolean isEulaAccepted() {
        return preferences.getBoolean("eula_accepted", false);
    }

    /**
     * The flag and the time go into one editor, so one apply() stores both. A reader never sees
     * the flag without the time.
     */
    @Override
    public void markEulaAcceptedAt(long alarmTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("eula_accepted", true);
        editor.putLong("eula_accepted_time", alarmTime);
        editor.apply();
    }

    @Override
    public long getEulaAcceptedTime() {
        return preferences.getLong("eula_accepted_time", -1);
    }

    @Override
    public boolean isUsageStatsPermissionDialogShown() {
        return preferences.getBoolean("usage_stats_permission_dialog_shown", false);
    }

    @Override
    public void markUsageStatsPermissionDialogShown() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("usage_stats_permission_dialog_shown", true);
        editor.apply();
    }

    @Override
    public long getMusicNotificationShownTime() {
        return preferences.getLong("music_notification_shown", -1);
    }

    @Override
    public void setMusicNotificationShownTime(long snapshotTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("music_notification_shown", snapshotTime);
        editor.apply();
    }

    @Override
    public long getInstallPromoShownTime() {
        return preferences.getLong("install_promo_shown", -1);
    }

    @Override
    public void setInstallPromoShownTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("install_promo_shown", time);
        editor.apply();
    }

    @Override
    public long getUninstallPromoShownTime() {
        return preferences.getLong("uninstall_promo_shown", -1);
    }

    @Override
    public void setUninstallPromoShownTime(long time) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("uninstall_promo_shown", time);
        editor.apply();
    }

    @Override
    public boolean isAccessibilityGuideShown() {
        return preferences.getBoolean("draining_apps_accessibility_guide_shown", false);
    }

    @Override
    public void markAccessibilityGuideShown() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("draining_apps_accessibility_guide_shown", true);
        editor.apply();
    }

    /**
     * Shares "charger_disconnect_time" with setChargerDisconnectTime; 0, not -1, means unset.
     */
    @Override
    public long getChargerDisconnectTime() {
        return preferences.getLong("charger_disconnect_time", 0);
    }

    @Override
    public void setChargerDisconnectTime(long disconnectTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("charger_disconnect_time", disconnectTime);
        editor.apply();
    }

    /**
     * Shares "draning_apps_last_check_time" with getDrainingAppsLastCheckTime, default 0.
     */
    @Override
    public void setDrainingAppsLastCheckTime(long snapshotTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("draning_apps_last_check_time", snapshotTime);
        editor.apply();
    }

    @Override
    public long getDrainingAppsLastCheckTime() {
        return preferences.getLong("draning_apps_last_check_time", 0);
    }

    /**
     * Stores -1, the same value getDrainingAppsCheckScheduleTime returns when the key was never written, so
     * "cleared" and "never set" look alike.
     */
    @Override
    public void resetDrainingAppsCheckSchedule() {
        setDrainingAppsCheckScheduleTime(-1);
    }

    @Override
    public void setDrainingAppsCheckScheduleTime(long snapshotTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("draning_apps_check_schedule_time", snapshotTime);
        editor.apply();
    }

    @Override
    public long getDrainingAppsCheckScheduleTime() {
        return preferences.getLong("draning_apps_check_schedule_time", -1);
    }

    /**
     * Default is one day, 86,400,000 ms.
     */
    @Override
    public long getAppDetailInterval() {
        return preferences.getLong("key_app_detail_interval", oneDayMillis);
    }

    @Override
    public void setAppDetailInterval(long interval) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("key_app_detail_interval", interval);
        editor.apply();
    }

    @Override
    public boolean isShowTooltipAtRatingOverview() {
        return preferences.getBoolean("show_tooltip_at_rating_overview", true);
    }

    @Override
    public void setShowTooltipAtRatingOverview(boolean show) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_tooltip_at_rating_overview", show);
        editor.apply();
    }

    /**
     * Stored in milliseconds under the network interval key; default 60000 ms is one minute.
     * setNetworkMeasurementIntervalMillis writes the same key.
     */
    @Override
    public int getNetworkMeasurementIntervalMillis() {
        return preferences.getInt("network_measurement_interval_millis", 60000);
    }

    @Override
    public void setNetworkMeasurementIntervalMillis(int intervalMillis) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("network_measurement_interval_millis", intervalMillis);
        editor.apply();
    }

    /**
     * Default 30000 ms is 30 seconds; setCpuMeasurementIntervalMillis writes the same key.
     */
    @Override
    public int getCpuMeasurementIntervalMillis() {
        return preferences.getInt("cpu_measurement_interval_millis", 30000);
    }

    @Override
    public void setCpuMeasurementIntervalMillis(int intervalMillis) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("cpu_measurement_interval_millis", intervalMillis);
        editor.apply();
    }

    @Override
    public boolean isAutomaticProfileSwitchingEnabled() {
        return preferences.getBoolean("automatic_profile_switching_enabled", true);
    }

    @Override
    public void setAutomaticProfileSwitchingEnabled(boolean set) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("automatic_profile_switching_enabled", set);
        editor.apply();
    }

    /**
     * Only ever sets the flag to true; nothing in this class sets it back to false.
     */
    @Override
    public void markInitialAppConsumptionMeasurementDone() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("initial_app_consumption_measurement_done", true);
        editor.apply();
    }

    @Override
    public boolean isInitialAppConsumptionMeasurementDone() {
        return preferences.getBoolean("initial_app_consumption_measurement_done", false);
    }

    @Override
    public void setBatteryTemperatureNotificationEnabled(boolean firstRunFinished) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("battery_temperature_notification_enabled", firstRunFinished);
        editor.apply();
    }

    @Override
    public boolean isBatteryTemperatureNotificationEnabled() {
        return preferences.getBoolean("battery_temperature_notification_enabled", false);
    }

    @Override
    public void setBatteryTemperatureNotificationTemporarilyDisabled(boolean alert) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("battery_temperature_notification_temporarily_disabled", alert);
        editor.apply();
    }

    @Override
    public void setBatteryTemperatureLimit(float batteryTempLimit) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("battery_temperature_limit", batteryTempLimit);
        editor.apply();
    }

    @Override
    public float getBatteryTemperatureLimit() {
        return preferences.getFloat("battery_temperature_limit", 45f); // default device
        // temperature limit
    }

    @Override
    public void setDrainingAppsPercentageLimit(float percentLimit) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("draining_apps_percentage_limit", percentLimit);
        editor.apply();
    }

    @Override
    public float getDrainingAppsPercentageLimit() {
        return preferences.getFloat("draining_apps_percentage_limit", 0.05f);
    }

    @Override
    public boolean isSaverEnabled() {
        return preferences.getBoolean("saver_state_enabled", false);
    }

    @Override
    public void setSaverEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("saver_state_enabled", enabled);
        editor.apply();
    }

    @Override
    public void setDrainingAppsNotificationEnabled(boolean enableIdleAware) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_draining_apps_notification", enableIdleAware);
        editor.apply();
    }

    @Override
    public boolean isDrainingAppsNotificationEnabled() {
        return preferences.getBoolean("show_draining_apps_notification", true);
    }

    /**
     * Read, add one, write back. With no stored value the first call stores 1.
     */
    @Override
    public void incrementHistoricDataDrainingCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("historic_data_draining_count", getHistoricDataDrainingCount() + 1);
        editor.apply();
    }

    @Override
    public int getHistoricDataDrainingCount() {
        return preferences.getInt("historic_data_draining_count", 0);
    }

    @Override
    public boolean isShowForegroundConsumptionsAtRatingOverview() {
        return preferences.getBoolean("show_foreground_consumptions_at_rating_overview", false);
    }

    @Override
    public void setShowForegroundConsumptionsAtRatingOverview(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_foreground_consumptions_at_rating_overview", enabled);
        editor.apply();
    }

    /**
     * Reports only whether the key was ever written, whatever its value; isShowSystemAppsAtRatingOverview reads
     * the value itself.
     */
    @Override
    public boolean hasShowSystemAppsAtRatingOverview() {
        return preferences.contains("show_system_apps_at_rating_overview");
    }

    @Override
    public void setShowSystemAppsAtRatingOverview(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_system_apps_at_rating_overview", enabled);
        editor.apply();
    }

    @Override
    public long getHistoricDataChargingTimeSum() {
        return preferences.getLong("historic_data_charging_time_sum", 0);
    }

    /**
     * Adds ms to the stored sum instead of replacing it. ms is unboxed, so a null argument throws
     * NullPointerException.
     */
    @Override
    public void addHistoricDataChargingTime(Long ms) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("historic_data_charging_time_sum", getHistoricDataChargingTimeSum() + ms);
        editor.apply();
    }

    @Override
    public int getHistoricDataChargingCount() {
        return preferences.getInt("history_data_charging_count", 0);
    }

    /**
     * Increments from 0, so the first call stores 1.
     */
    @Override
    public void incrementHistoricDataChargingCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("history_data_charging_count", getHistoricDataChargingCount() + 1);
        editor.apply();
    }

    @Override
    public int getForceStopOverlayOpacity() {
        return preferences.getInt("force_stop_overlay_opacity", 0);
    }

    @Override
    public void setForceStopOverlayOpacity(int counter) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("force_stop_overlay_opacity", counter);
        editor.apply();
    }

    @Override
    public long getHistoricDataDrainingTimeSum() {
        return preferences.getLong("historic_data_draining_time_sum", 0);
    }

    /**
     * Accumulates like addHistoricDataChargingTime, into "historic_data_draining_time_sum"; a null ms throws
     * on unboxing.
     */
    @Override
    public void addHistoricDataDrainingTime(Long ms) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("historic_data_draining_time_sum", getHistoricDataDrainingTimeSum() + ms);
        editor.apply();
    }

    @Override
    public boolean isPowerEventsEnabled() {
        return preferences.getBoolean("power_events_enabled", true);
    }

    @Override
    public void setPowerEventsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("power_events_enabled", enabled);
        editor.apply();
    }

    /**
     * The Intent is flattened with toUri(0) so it fits in a string preference.
     * getProfileActivationCheck rebuilds it with parseUri using the same flags.
     */
    public void saveProfileActivationCheck(Intent activateProfileIntent, long activationTimestamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("profile_activation_check_uri", activateProfileIntent.toUri(0));
        editor.putLong("profile_activation_check_trigger_time", activationTimestamp);
        editor.apply();
    }

    /**
     * The trigger time marks whether a check is saved. If it is absent or stored as -1, null is
     * returned. Null is also returned when the stored URI does not parse; the stored entries are
     * kept in that case.
     */
    public Pair<Intent, Long> getProfileActivationCheck() {
        long triggerTime = preferences.getLong("profile_activation_check_trigger_time", -1);
        if (triggerTime != -1) {
            String checkIntentUriString = preferences.getString("profile_activation_check_uri", "");
            Intent checkIntent;
            try {
                checkIntent = Intent.parseUri(checkIntentUriString, 0);
            } catch (URISyntaxException e) {
                Alfs.common.e(e, "Bad URI syntax - " + checkIntentUriString + ".");
                return null;
            }
            return new Pair<Intent, Long>(checkIntent, triggerTime);
        } else {
            return null;
        }
    }

    /**
     * Removes both keys in one apply(), so the URI and its trigger time disappear together.
     */
    public void clearProfileActivationCheck() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("profile_activation_check_uri");
        edit.remove("profile_activation_check_trigger_time");
        edit.apply();
    }

    @Override
    public void setDeveloperOptionsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("developer_options", enabled);
        editor.apply();
    }

    @Override
    public boolean isDeveloperOptionsEnabled() {
        return preferences.getBoolean("developer_options", false);
    }

    /**
     * Writes the current time only while "first_launch" is unset (isFirstLaunch is true only at
     * -1). The first call fixes the value and later calls do nothing. getFirstLaunchTime reads it.
     */
    @Override
    public void markFirstLaunch() {
        if (isFirstLaunch()) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("first_launch", System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Starts learning: records the start time and turns learning mode on in one apply().
     */
    @Override
    public void markLearningStarted() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("learning_started", System.currentTimeMillis());
        editor.putBoolean("learning_mode", true);
        editor.apply();
    }

    @Override
    public void markInitialEnableDone() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("initial_enable_done", true);
        editor.apply();
    }

    /**
     * True once a positive start time is stored, which markLearningStarted does.
     */
    @Override
    public boolean isLearningStarted() {
        return preferences.getLong("learning_started", -1) > 0;
    }

    @Override
    public boolean isFirstLaunch() {
        return preferences.getLong("first_launch", -1) == -1;
    }

    @Override
    public boolean isLearningFinished() {
        return preferences.getBoolean("learning_finished", false);
    }

    @Override
    public boolean isLearningMode() {
        return preferences.getBoolean("learning_mode", false);
    }

    /**
     * Finishing learning also clears learning mode; markLearningSkipped does the same for the skipped
     * case.
     */
    @Override
    public void markAllSnapshotsTaken() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("learning_finished", true);
        editor.putBoolean("learning_mode", false);
        editor.apply();
    }

    @Override
    public boolean isLearningSkipped() {
        return preferences.getBoolean("learning_skipped", false);
    }

    @Override
    public void markLearningSkipped() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("learning_skipped", true);
        editor.putBoolean("learning_mode", false);
        editor.apply();
    }

    @Override
    public boolean isInitialEnableDone() {
        return preferences.getBoolean("initial_enable_done", false);
    }

    /**
     * -1 is also the default of getNextSnapshotTime, so a cancelled alarm reads the same as one
     * never set.
     */
    @Override
    public void clearSnapshotSchedule() {
        setNextSnapshotTime(-1);
    }

    @Override
    public long getNextSnapshotTime() {
        return preferences.getLong("next_snapshot_time", -1);
    }

    @Override
    public void setNextSnapshotTime(long alarmTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("next_snapshot_time", alarmTime);
        editor.apply();
    }

    @Override
    public boolean isShowSystemAppsAtRatingOverview() {
        return preferences.getBoolean("show_system_apps_at_rating_overview", false);
    }

    @Override
    public boolean isDeveloperHomeUnlocked() {
        return preferences.getBoolean("developer_home_unlocked", false);
    }

    @Override
    public void setDeveloperHomeUnlocked(boolean developerHome) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("developer_home_unlocked", developerHome);
        editor.apply();
    }

    @Override
    public void setBusLoggingEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("bus_logging_enabled", enabled);
        editor.apply();
    }

    @Override
    public boolean isBusLoggingEnabled() {
        return preferences.getBoolean("bus_logging_enabled", false);
    }

    @Override
    public void markRateUsDialogShown() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rate_us_dialog_shown", true);
        editor.apply();
    }

    @Override
    public boolean isRateUsDialogShown() {
        return preferences.getBoolean("rate_us_dialog_shown", false);
    }

    @Override
    public boolean isTrafficCheckAfterScreenOffEnabled() {
        return preferences.getBoolean("check_traffic_after_screen_off", true);
    }

    @Override
    public void setTrafficCheckAfterScreenOffEnabled(boolean enabled) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("check_traffic_after_screen_off", enabled);
        editor.apply();
    }

    @Override
    public void setRateUsDialogDelay(long installTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("show_rate_us_dialog_delay", installTime);
        editor.apply();
    }

    /**
     * Default delay is four days, 345,600,000 ms.
     */
    @Override
    public long getRateUsDialogDelay() {
        return preferences.getLong("show_rate_us_dialog_delay", fourDaysMillis);
    }

    /**
     * Any value outside -2..2 is dropped without error and the previous value stays.
     * getOngoingNotificationPriority returns 0 when none was stored.
     */
    @Override
    public void setOngoingNotificationPriority(int snapshotCount) {
        // only the notification priority values from -2 to 2 are stored
        if (snapshotCount == 2 || snapshotCount == 1
                || snapshotCount == 0 || snapshotCount == -1
                || snapshotCount == -2) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("ongoing_notification_priority", snapshotCount);
            editor.apply();

        }
    }

    @Override
    public int getOngoingNotificationPriority() {
        return preferences.getInt("ongoing_notification_priority", 0);
    }

    /**
     * Empty pieces are dropped, so a missing key gives an empty, modifiable list.
     */
    public Collection<String> getUnlearnedProfiles() {
        String unlearnedProfilesStr = preferences.getString("unlearned_profiles", "");
        return splitStrings(unlearnedProfilesStr, ";", false);
    }

    /**
     * Entries that are empty, or that ProfileNotice.parse returns null for, are skipped.
     */
    public Collection<ProfileNotice> getNewProfileNotices() {
        String value = preferences.getString("new_profile_notices", "");
        return parseProfileNotices(value, ";");
    }

    /**
     * Moves the notice to the front. remove uses equals, so an equal entry already stored is not
     * kept twice, and the newest is first. A notice's toString must not contain ";", or it splits
     * into separate entries on reload.
     */
    @Override
    public void setProfileNotice(ProfileNotice newProfileNotice) {
        Collection<ProfileNotice> notices = getNewProfileNotices();

        List<ProfileNotice> newNotices = new ArrayList<>(notices.size() + 1);
        newNotices.addAll(notices);
        newNotices.remove(newProfileNotice);
        newNotices.add(0, newProfileNotice);
        SharedPreferences.Editor editor = preferences.edit();
        String joined = joinProfileNotices(newNotices, ";");
        editor.putString("new_profile_notices", joined);
        editor.apply();
    }

    /**
     * Same move-to-front rule for UUID strings: at most one copy, newest first. A value containing
     * ";" would come back as several entries.
     */
    @Override
    public void addUnlearnedProfile(String uuid) {
        Collection<String> unlearnedProfiles = getUnlearnedProfiles();

        List<String> newUnlearnedProfiles = new ArrayList<>(unlearnedProfiles.size() + 1);
        newUnlearnedProfiles.addAll(unlearnedProfiles);
        newUnlearnedProfiles.remove(uuid);
        newUnlearnedProfiles.add(0, uuid);

        SharedPreferences.Editor editor = preferences.edit();
        String joined = joinStrings(newUnlearnedProfiles, ";");
        editor.putString("unlearned_profiles", joined);
        editor.apply();
    }

    private List<ProfileNotice> parseProfileNotices(String value, String separator) {
        // split takes a regular expression, and ";" has no special meaning in one. Splitting ""
        // gives one empty piece, which the isEmpty check drops.
        String[] split = value.split(separator);
        List<ProfileNotice> notices = new ArrayList<>();
        for (String personalityStr : split) {
            if (!personalityStr.isEmpty() && ProfileNotice.parse(personalityStr) != null) {
                notices.add(ProfileNotice.parse(personalityStr));
            }
        }
        return notices;
    }

    /**
     * Example: notices a and b give "a;b;", trimmed to "a;b". An empty list gives "".
     */
    private String joinProfileNotices(List<ProfileNotice> newNotices, String separator) {
        StringBuilder strBuilder = new StringBuilder();
        for (ProfileNotice profileNotice : newNotices) {
            strBuilder.append(profileNotice.toString()).append(separator);
        }
        // trim the trailing separator as we wouldn't need it after the last value
        return strBuilder.length() > separator.length() ? strBuilder.substring(0, strBuilder.length() - separator.length()) : strBuilder.toString();
    }

    /**
     * Example: ["x"] gives "x;", length 2 > 1, trimmed to "x".
     */
    private String joinStrings(List<String> personalities, String separator) {
        StringBuilder strBuilder = new StringBuilder();
        for (String personality : personalities) {
            strBuilder.append(personality).append(separator);
        }
        // trim the trailing separator as we wouldn't need it after the last value
        return strBuilder.length() > separator.length() ? strBuilder.substring(0, strBuilder.length() - separator.length()) : strBuilder.toString();
    }

    /**
     * With convertToList true, the result is a fixed-size Arrays.asList view that keeps empty
     * pieces. With false, it is a new ArrayList holding only the non-empty ones.
     */
    private List<String> splitStrings(String notClearedStr, String separator, boolean convertToList) {
        String[] notCleared = notClearedStr.split(separator);
        List<String> uuids = convertToList ? Arrays.asList(notCleared) : new ArrayList<String>();
        if (!convertToList) {
            for (String uuid : notCleared) {
                if (!uuid.isEmpty()) {
                    uuids.add(uuid);
                }
            }
        }

        return uuids;
    }

}
