package com.avast.android.batterysaver.settings;

/**
 * Read interface whose only mutator is setLastVersionCode.
 */
public interface SaverSettings {
    int getLastVersionCode();

    boolean isEulaAccepted();

    boolean hasGuid();

    void setLastVersionCode(int versionCode);

    String getGuid();
}
