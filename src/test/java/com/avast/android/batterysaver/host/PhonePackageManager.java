package com.avast.android.batterysaver.host;

import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * The phone's package manager answers an icon for every installed app, as Android does: one set for it, else the
 * one its manifest names (the app's own @mipmap/ic_launcher), else the default icon (Robolectric answers only those set).
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PhonePackageManager extends ShadowApplicationPackageManager {

    @RealObject
    private PackageManager packages;

    @Implementation
    @Override
    protected Drawable getApplicationIcon(String packageName) throws NameNotFoundException {
        try {
            return super.getApplicationIcon(packageName);
        } catch (NameNotFoundException e) {
            return packages.getApplicationInfo(packageName, 0).loadIcon(packages);
        }
    }
}
