package com.avast.android.batterysaver.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.avast.android.cleanercore.exception.InvalidApkFileException;

/**
 * Represents an APK file (android package) stored on the device.
 */
public class ApkFile implements ApkInfo {

    private PackageManager packageManager;
    private String apkPath;
    private PackageInfo packageInfo;

    /**
     * Parses the archive once. The constructor throws InvalidApkFileException when PackageManager
     * cannot read it, so packageInfo is never null afterwards.
     */
    public ApkFile(String apkPath, PackageManager packageManager) throws InvalidApkFileException {
        this.apkPath = apkPath;
        this.packageManager = packageManager;
        // Flags 0 request only the basic fields, which include package name and version code.
        packageInfo = this.packageManager.getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            throw new InvalidApkFileException("APK file invalid. Path: " + this.apkPath);
        }
    }

    @Override
    public String getPackageName() {
        return packageInfo.packageName;
    }

    @Override
    public int getVersionCode() {
        return packageInfo.versionCode;
    }
}
