package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Backed by the "burger" SharedPreferences file. Every write uses apply(), which updates memory at
 * once and writes to disk asynchronously.
 */
public final class BurgerPreferences implements BurgerStorage {
    private static final String PREF_FILE_NAME = "burger";

    private static final String PREF_BURGER_JOB = "burgerJob";

    private static final String PREF_BURGER_JOB_REGULAR = "burgerJobRegular";

    private static final String PREF_CONFIG_VERSION = "configVersion";

    private static final String PREF_DEVICE_INFO_DONE = "deviceInfoDone";

    private static final String PREF_DEVICE_INFO_FINGERPRINT = "deviceInfoFingerprint";

    private static final String PREF_DUPLICATE_INSTALL_REMOVAL_COMPLETE = "duplicateInstallRemovalComplete";

    private static final String PREF_FIRST_RUN = "firstRunDone";

    private static final String PREF_REFERRAL_RECEIVER = "referralReceiverEnabled";
    /**
     * Shared by all instances and used only for the job delay jitter.
     */
    private static final SecureRandom random = new SecureRandom();

    private final SharedPreferences prefs;

    /**
     * Set from the stored flag once at construction, so concurrent callers are resolved in memory
     * rather than on disk.
     */
    private final AtomicBoolean firstRunPending;

    @Inject
    public BurgerPreferences(Context context) {
        prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        boolean firstRunDone = prefs.getBoolean(PREF_FIRST_RUN, false);
        firstRunPending = new AtomicBoolean(!firstRunDone);
    }

    @Override
    public long getLongPref(String key) {
        // Returns -1 when the key is absent.
        return prefs.getLong(key, -1);
    }

    @Override
    public void putLongPref(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public String getDeviceInfoFingerprint() {
        return prefs.getString(PREF_DEVICE_INFO_FINGERPRINT, null);
    }

    @Override
    public void setDeviceInfoFingerprint(String fingerprint) {
        prefs.edit().putString(PREF_DEVICE_INFO_FINGERPRINT, fingerprint).apply();
    }

    @Override
    public boolean consumeFirstRun() {
        // compareAndSet lets at most one call per instance return true. The stored flag makes
        // later instances start as already done.
        if (firstRunPending.compareAndSet(true, false)) {
            prefs.edit().putBoolean(PREF_FIRST_RUN, true).apply();
            return true;
        }
        return false;
    }

    @Override
    public long getConfigVersion() {
        return prefs.getLong(PREF_CONFIG_VERSION, 0);
    }

    @Override
    public void setConfigVersion(long configVersion) {
        prefs.edit().putLong(PREF_CONFIG_VERSION, configVersion).apply();
    }

    @Override
    public boolean isDeviceInfoDone() {
        return prefs.getBoolean(PREF_DEVICE_INFO_DONE, false);
    }

    @Override
    public void setDeviceInfoDone() {
        prefs.edit().putBoolean(PREF_DEVICE_INFO_DONE, true).apply();
    }

    @Override
    public long getBurgerJob() {
        // A missing time is set to now and persisted. The later of the one-off and regular times
        // is returned, e.g. 1000 and 1500 gives 1500.
        long time = prefs.getLong(PREF_BURGER_JOB, -1);
        if (time == -1) {
            time = System.currentTimeMillis();
            setBurgerJob(time);
        }
        long timeRegular = getBurgerJobRegular();
        return timeRegular > time ? timeRegular : time;
    }

    private void setBurgerJob(long time) {
        prefs.edit().putLong(PREF_BURGER_JOB, time).apply();
    }

    @Override
    public void resetBurgerJob() {
        setBurgerJob(System.currentTimeMillis());
    }

    @Override
    public long getBurgerJobRegular() {
        // A missing time is set to now and persisted, so this never returns -1.
        long time = prefs.getLong(PREF_BURGER_JOB_REGULAR, -1);
        if (time == -1) {
            time = System.currentTimeMillis();
            setBurgerJobRegular(time);
        }
        return time;
    }

    private void setBurgerJobRegular(long time) {
        prefs.edit().putLong(PREF_BURGER_JOB_REGULAR, time).apply();
    }

    @Override
    public void resetBurgerJobTime() {
        // Has the same effect as resetBurgerJob.
        setBurgerJob(System.currentTimeMillis());
    }

    @Override
    public void delayBurgerJobRegular(long maxDelay) {
        // Only an existing time is delayed, by a random amount in [0, maxDelay) milliseconds.
        long time = prefs.getLong(PREF_BURGER_JOB_REGULAR, -1);
        if (time != -1) {
            time += (long) (random.nextDouble() * maxDelay);
            setBurgerJobRegular(time);
        }
    }

    @Override
    public boolean isDuplicateInstallRemovalComplete() {
        // Defaults to true when never written, and so does the referral receiver flag.
        return prefs.getBoolean(PREF_DUPLICATE_INSTALL_REMOVAL_COMPLETE, true);
    }

    @Override
    public void setDuplicateInstallRemovalComplete(boolean complete) {
        prefs.edit().putBoolean(PREF_DUPLICATE_INSTALL_REMOVAL_COMPLETE, complete).apply();
    }

    @Override
    public boolean isReferralReceiverEnabled() {
        return prefs.getBoolean(PREF_REFERRAL_RECEIVER, true);
    }

    @Override
    public void setReferralReceiverEnabled(boolean enabled) {
        prefs.edit().putBoolean(PREF_REFERRAL_RECEIVER, enabled).apply();
    }
}
