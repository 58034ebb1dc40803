package com.avast.android.batterysaver.core;

/**
 * Persistent scheduling times and one-time setup flags.
 */
public interface BurgerStorage {
    long getLongPref(String key);

    void putLongPref(String key, long value);

    String getDeviceInfoFingerprint();

    void setDeviceInfoFingerprint(String fingerprint);

    /**
     * Returns true only for the first call after a fresh install; later calls return false.
     */
    boolean consumeFirstRun();

    long getConfigVersion();

    void setConfigVersion(long configVersion);

    boolean isDeviceInfoDone();

    void setDeviceInfoDone();

    long getBurgerJob();

    void resetBurgerJob();

    long getBurgerJobRegular();

    void resetBurgerJobTime();

    /**
     * Moves the regular job time later by a random amount below delay, and only if a time is
     * already stored.
     */
    void delayBurgerJobRegular(long delay);

    boolean isDuplicateInstallRemovalComplete();

    void setDuplicateInstallRemovalComplete(boolean complete);

    boolean isReferralReceiverEnabled();

    void setReferralReceiverEnabled(boolean enabled);
}
