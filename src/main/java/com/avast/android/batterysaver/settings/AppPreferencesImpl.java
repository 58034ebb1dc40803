package com.avast.android.batterysaver.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Surface;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application state kept in the secure preferences file. The defaults returned here stand in for
 * values that were never written.
 */
@Singleton
public class AppPreferencesImpl implements BatteryStatsSettings {

    private static final long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final SharedPreferences securePrefs;
    private final SaverSettings generalSettings;

    @Inject
    public AppPreferencesImpl(@Named("secure_preferences") SharedPreferences securePrefs,
                              SaverSettings generalSettings) {
        this.securePrefs = securePrefs;
        this.generalSettings = generalSettings;
    }

    /**
     * Synchronized so concurrent first calls store a single guid. When the secure file has no guid
     * and hasGuid() reports true, the guid from general settings is copied over. Otherwise a
     * new random UUID is stored.
     */
    @Override
    public synchronized String getProfileId() {
        String profileName = securePrefs.getString("guid", null);

        if (TextUtils.isEmpty(profileName) && generalSettings.hasGuid()) {
            // old profile exists -> use its guid as profileId
            profileName = generalSettings.getGuid();
            securePrefs.edit().putString("guid", profileName).apply();
        } else if (TextUtils.isEmpty(profileName)) {
            // first run -> we are going to store new guid
            profileName = UUID.randomUUID().toString();
            securePrefs.edit().putString("guid", profileName).apply();
        }

        return profileName;
    }

    @Override
    public void setChargerDisconnectTime(long time) {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putLong("charger_disconnect_time", time);
        editor.apply();
    }

    @Override
    public boolean isInitialAppConsumptionMeasurementDone() {
        return securePrefs.getBoolean("initial_app_consumption_measurement_done", false);
    }

    @Override
    public void markInitialAppConsumptionMeasurementDone() {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putBoolean("initial_app_consumption_measurement_done", true);
        editor.apply();
    }

    /**
     * Stored as int milliseconds. 30000 here and 60000 below are returned until a value is
     * written.
     */
    @Override
    public int getCpuMeasurementIntervalMillis() {
        return securePrefs.getInt("cpu_measurement_interval_millis", 30000);
    }

    @Override
    public int getNetworkMeasurementIntervalMillis() {
        return securePrefs.getInt("network_measurement_interval_millis", 60000);
    }

    @Override
    public void setLastRunTime(long time) {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putLong("last_run_time", time);
        editor.apply();
    }

    @Override
    public long getLastRunTime() {
        return securePrefs.getLong("last_run_time", -1);
    }

    @Override
    public long getLastRunSaveInterval() {
        return securePrefs.getLong("last_run_save_interval", FIVE_MINUTES_MILLIS);
    }

    @Override
    public void setTemporaryProfileWasSaved(boolean wasSaved) {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putBoolean("temporary_profile_was_saved", wasSaved);
        editor.apply();
    }

    @Override
    public boolean wasTemporaryProfileSaved() {
        return securePrefs.getBoolean("temporary_profile_was_saved", false);
    }

    @Override
    public long getNoAppsRunningPeriodStartTime() {
        return securePrefs.getLong("no_apps_running_period_start_time", -1);
    }

    @Override
    public void setNoAppsRunningPeriodStartTime(long time) {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putLong("no_apps_running_period_start_time", time);
        editor.apply();
    }

    @Override
    public long getNoJunkCleaningNeededPeriodStartTime() {
        return securePrefs.getLong("no_junk_cleaning_needed_period_start_time", -1);
    }

    @Override
    public void setNoJunkCleaningNeededPeriodStartTime(long time) {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putLong("no_junk_cleaning_needed_period_start_time", time);
        editor.apply();
    }

    /**
     * Only the four Surface rotation constants are stored. Any other value is silently ignored and
     * the previous value is kept.
     */
    @Override
    public void setDefaultDeviceOrientationAngle(int status) {
        if (status == Surface.ROTATION_0 ||
                status == Surface.ROTATION_90 ||
                status == Surface.ROTATION_180 ||
                status == Surface.ROTATION_270) {
            SharedPreferences.Editor editor = securePrefs.edit();
            editor.putInt("default_device_orientation_angle", status);
            editor.apply();
        }
    }

    @Override
    public int getDefaultDeviceOrientationAngle() {
        // -1 until a valid rotation has been stored.
        return securePrefs.getInt("default_device_orientation_angle", -1);
    }

    @Override
    public boolean isOptimizedScreenTrackingAllowed() {
        return securePrefs.getBoolean("optimized_screen_tracking_allowed", false);
    }

    @Override
    public void allowOptimizedScreenTracking() {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putBoolean("optimized_screen_tracking_allowed", true);
        editor.apply();
    }

    /**
     * True once either flag is set; markPushFullyInitialized sets only the second one.
     */
    @Override
    public boolean isPushInitialized() {
        return securePrefs.getBoolean("push_notifications_enabled", false) || securePrefs.getBoolean("avast_push_fully_initialized", false);
    }

    @Override
    public void markPushFullyInitialized() {
        securePrefs.edit().putBoolean("avast_push_fully_initialized", true).apply();
    }

    @Override
    public void setLastShowTime(long time) {
        securePrefs.edit().putLong("last_interstitial_remove_ads_seen", time).apply();
    }

    @Override
    public long getNextTime() {
        return securePrefs.getLong("last_interstitial_remove_ads_seen", -1);
    }

    /**
     * Three states: null when the key is absent, otherwise the stored boolean. The default true is
     * never returned because the key is known to exist.
     */
    @SuppressFBWarnings
    private Boolean readOptionalFlag(String key) {
        return (securePrefs.contains(key)) ? securePrefs.getBoolean(key, true) : null;
    }

    /**
     * Passing null removes the key, which puts readOptionalFlag back in its null state.
     */
    private void writeOptionalFlag(String key, Boolean value) {
        if (value == null) {
            securePrefs.edit().remove(key).apply();
        } else {
            securePrefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * An unset analytics flag counts as running; only an explicit false returns false.
     */
    @Override
    public boolean isAnalyticsEnabled() {
        Boolean isStateRunning = getOptionalFlag();
        return isStateRunning == null || isStateRunning.booleanValue();
    }

    @Override
    public Boolean getOptionalFlag() {
        return readOptionalFlag("analytics_enabled");
    }

    @Override
    public void setOptionalFlag(Boolean setting) {
        writeOptionalFlag("analytics_enabled", setting);
    }

    /**
     * Crash reports are sent unless the user turned them off.
     */
    @Override
    public boolean isCrashReportingEnabled() {
        return securePrefs.getBoolean("crash_reporting_enabled", true);
    }

    @Override
    public void setCrashReportingEnabled(boolean enabled) {
        securePrefs.edit().putBoolean("crash_reporting_enabled", enabled).apply();
    }

    @Override
    public boolean isSet() {
        return securePrefs.getBoolean("key_consent_initialized_for_premium", false);
    }

    @Override
    public void resetState() {
        securePrefs.edit().putBoolean("key_consent_initialized_for_premium", true).apply();
    }

    @Override
    public boolean isVisible() {
        return securePrefs.getBoolean("key_ad_consent", false);
    }

    @Override
    public void setEnabledFlag(boolean isAdConsent) {
        securePrefs.edit().putBoolean("key_ad_consent", isAdConsent).apply();
    }

    @Override
    public boolean isAllowed() {
        return securePrefs.getBoolean("key_gdpr_new_user", false);
    }

    @Override
    public void setActiveFlag(boolean isActive) {
        securePrefs.edit().putBoolean("key_gdpr_new_user", isActive).apply();
    }
}
