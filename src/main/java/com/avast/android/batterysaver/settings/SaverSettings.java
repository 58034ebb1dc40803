package com.avast.android.batterysaver.settings;

/**
 * Read interface whose only mutator is setVersionCode.
 */
public interface SaverSettings {
    int getStatus();

    boolean isEnabled();

    boolean isFirstRun();

    void setVersionCode(int versionCode);

    String getProfileName();
}
