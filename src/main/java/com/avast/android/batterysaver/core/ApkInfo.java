package com.avast.android.batterysaver.core;

/**
 * Package identity shared by installed packages and APK files.
 */
public interface ApkInfo {

    /**
     * @return android package name
     */
    public String getPackageName();

    /**
     * @return android version code of the package
     */
    public int getVersionCode();
}
