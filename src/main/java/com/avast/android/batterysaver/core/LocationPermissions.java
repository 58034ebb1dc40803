package com.avast.android.batterysaver.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class LocationPermissions {

    /**
     * Below API 23 permissions are granted at install time, so this returns true there without any
     * check.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return (Build.VERSION.SDK_INT < 23) || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(23)
    public static void requestLocationPermissions(Activity activity) {
        // Fine and coarse location are requested together. Request code 1 is what the activity's
        // permission result callback receives.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

}
