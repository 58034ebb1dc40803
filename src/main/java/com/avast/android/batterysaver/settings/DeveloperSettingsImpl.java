package com.avast.android.batterysaver.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Pair2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Developer toggles backed by the "preferences-dev" file. The defaults here apply while no value
 * has been written.
 */
@Singleton
public class DeveloperSettingsImpl implements DevSettings {

    /**
     * Read from resources once, at construction. A stored "bus_logging_enabled" value overrides
     * it.
     */
    private final boolean busLoggingDefault;
    private final SharedPreferences devPreferences;
    private final EventBus config;

    @Inject
    public DeveloperSettingsImpl(
            Context context,
            @Named("dev_preferences") SharedPreferences prefs,
            EventBus config) {
        this.devPreferences = prefs;
        this.config = config;
        this.busLoggingDefault = context.getResources().getBoolean(R.bool.bus_logging_enabled);
    }

    @Override
    public boolean isBusLoggingEnabled() {
        return devPreferences.getBoolean("bus_logging_enabled", busLoggingDefault);
    }

    @Override
    public boolean isDevMenuUnlocked() {
        return devPreferences.getBoolean("dev_menu_unlocked", false);
    }

    @Override
    public void setDevMenuUnlocked(boolean unlocked) {
        devPreferences.edit().putBoolean("dev_menu_unlocked", unlocked).apply();
    }

    @Override
    public boolean isViewServerEnabled() {
        return devPreferences.getBoolean("viewserver_enabled", false);
    }

    @Override
    public void setViewServerEnabled(boolean enabled) {
        devPreferences.edit().putBoolean("viewserver_enabled", enabled).apply();
    }

    @Override
    public boolean isPowerEventsEnabled() {
        return devPreferences.getBoolean("power_events_enabled", true);
    }

    @Override
    public boolean isNoAppsRunningPeriodEnabled() {
        return devPreferences.getBoolean("dev_no_apps_running_period_enabled", true);
    }

    @Override
    public boolean isForceStoppingOverlayEnabled() {
        return devPreferences.getBoolean("dev_force_stopping_overlay_enabled", true);
    }

    @Override
    public boolean isOverlayBackgroundEnabled() {
        return devPreferences.getBoolean("dev_overlay_background_enabled", true);
    }

    @Override
    public boolean isNoNotificationsPeriodEnabled() {
        return devPreferences.getBoolean("dev_no_notifications_period_enabled", true);
    }

    @Override
    public boolean isCustomNotifForced() {
        return devPreferences.getBoolean("dev_custom_notif_forced", true);
    }

    @Override
    public void setCustomNotifForced(boolean isChecked) {
        devPreferences.edit().putBoolean("dev_custom_notif_forced", isChecked).apply();
    }

    /**
     * -1 is returned while no value is stored; getMinProblemCount and getJunkLimit behave the same
     * way.
     */
    @Override
    public int getMinWarningCount() {
        return devPreferences.getInt("dev_min_warning_count", -1);
    }

    @Override
    public int getMinProblemCount() {
        return devPreferences.getInt("dev_min_problem_count", -1);
    }

    /**
     * Keeps at most 8 entries. When full, the entry with the smallest time is replaced, but only
     * if the new time is not older; an older time is dropped. Example: with times 1..8 stored,
     * recording 0 changes nothing and recording 9 replaces 1.
     */
    @Override
    public void recordScanTime(long timeMillis, ScanType scanType) {
        List<Pair2<Long, String>> scanTimes = loadScanTimes();

        if (scanTimes.size() >= 8) {
            // let's replace oldest
            Pair2<Long, String> oldest = scanTimes.get(0);
            // The list is built from a HashSet, so its order is arbitrary and the oldest entry
            // must be found by scanning.
            for (Pair2<Long, String> scanTime : scanTimes) {
                if (scanTime.first < oldest.first) {
                    oldest = scanTime;
                }
            }
            if (oldest.first <= timeMillis) {
                scanTimes.remove(oldest);
                scanTimes.add(new Pair2<Long, String>(timeMillis, scanType.name()));
                saveScanTimes(scanTimes);
            }
        } else {
            // just add time
            scanTimes.add(new Pair2<Long, String>(timeMillis, scanType.name()));
            saveScanTimes(scanTimes);
        }
    }

    /**
     * Each entry is stored as "<time>-<type name>", e.g. "1000-" followed by the type. Entries
     * with the same time and type collapse into one in the set.
     */
    private void saveScanTimes(List<Pair2<Long, String>> scanTimes) {
        Set<String> set = new HashSet<String>(scanTimes.size());
        for (Pair2<Long, String> scanTime : scanTimes) {
            set.add(scanTime.first + "-" + scanTime.second);
        }
        devPreferences.edit().putStringSet("dev_cleanup_job_scan_time", set).apply();
    }

    /**
     * Returns a new list in no particular order. It parses the "<time>-<type>" format written by
     * saveScanTimes.
     */
    public List<Pair2<Long, String>> loadScanTimes() {
        Set<String> set = devPreferences.getStringSet("dev_cleanup_job_scan_time", new HashSet<String>());
        List<Pair2<Long, String>> scanTimes = new ArrayList<Pair2<Long, String>>(set.size());
        for (String s : set) {
            String[] split = s.split("-");
            scanTimes.add(new Pair2<Long, String>(Long.valueOf(split[0]), split[1]));
        }
        return scanTimes;
    }

    @Override
    public float getJunkLimit() {
        return devPreferences.getFloat("dev_junk_limit", -1f);
    }
}
